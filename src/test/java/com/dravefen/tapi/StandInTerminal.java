package com.dravefen.tapi;

import com.dravefen.tapi.exception.TerminalInfException;
import com.dravefen.tapi.phy.PhysicalInf;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the terminal's stand-in from stubs/ as its own process on a free loopback port.
 */
public class StandInTerminal {
    private final Process process;
    private final int port;

    /**
     * @param keyArgs key id and dash-hex key pairs that replace the stand-in's default keys
     */
    public StandInTerminal(String... keyArgs) throws IOException {
        List<String> command = new ArrayList<>(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(), "stubs/TerminalStandIn.java", "0"));
        command.addAll(Arrays.asList(keyArgs));
        // Merging stderr into stdout means a startup error becomes the first line read, and it
        // ends up in the exception message.
        process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        if (line == null || !line.contains("127.0.0.1:")) {
            process.destroy();
            throw new IOException("Stand-in did not start: " + line);
        }
        port = Integer.parseInt(line.substring(line.lastIndexOf(':') + 1));
    }

    public int getPort() {
        return port;
    }

    public PhysicalInf connect() throws TerminalInfException {
        return TerminalApi.connectIP(InetAddress.getLoopbackAddress(), port);
    }

    public void stop() {
        process.destroy();
    }
}
