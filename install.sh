#!/usr/bin/env bash
# Installs what tApi needs beside the JDK, as root on a Debian machine: Maven, Debian's libusb-java
# (ch.ntb.usb) with its native library, and socat, which bridges a pty to the terminal's stand-in.
# The Maven Central dependencies come with the first Maven build. It may run again.
set -euo pipefail
export DEBIAN_FRONTEND=noninteractive
apt-get update
apt-get install -y maven libusb-java libusb-java-lib socat
# On amd64 the libusb-java loader asks for libusbJava64.so, a name that Debian does not ship.
if [ "$(dpkg --print-architecture)" = amd64 ]; then
    ln -sf /usr/lib/libusbJava.so.0.8 /usr/lib/libusbJava64.so
fi
