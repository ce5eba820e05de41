package com.dravefen.tapi.phy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravefen.tapi.StandInTerminal;
import com.dravefen.tapi.SyncGenericTerminalInf;
import com.dravefen.tapi.TerminalApi;
import com.dravefen.tapi.exception.TerminalInfException;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The serial link, over a pty that socat bridges to the terminal's stand-in, and the USB link with
 * no terminal on the bus.
 */
public class SerialAndUsbTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void serialLinkCarriesCommandsAndReplies() throws Exception {
        StandInTerminal standIn = new StandInTerminal();
        File tty = new File(folder.getRoot(), "ttyTERM");
        Process socat = new ProcessBuilder("socat", "pty,link=" + tty + ",raw,echo=0",
                "tcp:127.0.0.1:" + standIn.getPort()).redirectErrorStream(true).start();
        try {
            // Checks up to 100 times, 50 ms apart, for socat to create the pty link. The test goes
            // on either way and fails at connect if the link never appears.
            for (int i = 0; i < 100 && !tty.exists(); i++) {
                Thread.sleep(50);
            }
            // gnu.io only opens the ports that this property names, read when it is first used.
            System.setProperty("gnu.io.rxtx.SerialPorts", tty.getPath());
            PhysicalInf inf = TerminalApi.connectSERIAL(tty.getPath(), 115200, 8, 1, 0, 0);
            SyncGenericTerminalInf terminal = new SyncGenericTerminalInf(inf, 10);
            assertArrayEquals(new byte[] {4, 5, 6}, terminal.sendEcho(new byte[] {4, 5, 6}).getEchoData());
            assertEquals("P45", terminal.getTerminalVersion().getVersions().getProduct().getType());
            inf.closeInterface();
            // With no join before this check, the test expects closeInterface to have ended the
            // read thread by the time it returns.
            assertFalse(((Thread) inf).isAlive());

            try {
                TerminalApi.connectSERIAL(new File(folder.getRoot(), "ttyNONE").getPath(), 115200, 8, 1, 0, 0);
                throw new AssertionError("expected TerminalInfException");
            } catch (TerminalInfException e) {
                assertTrue(e.getMessage().startsWith("Cannot connect"));
            }
        } finally {
            socat.destroy();
            standIn.stop();
        }
    }

    @Test
    public void usbWithNoTerminalOnTheBusIsATerminalError() {
        try {
            TerminalApi.connectUSB();
            throw new AssertionError("expected TerminalInfException");
        } catch (TerminalInfException e) {
            assertEquals("Failed to connect to terminal", e.getMessage());
        }
    }
}
