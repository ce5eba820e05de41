package com.dravefen.tapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravefen.tapi.cmd.SetBuzzerCmd;
import com.dravefen.tapi.cmd.SetLedCmd;
import com.dravefen.tapi.crypto.DefaultKeyStore;
import com.dravefen.tapi.crypto.FileKeyStore;
import com.dravefen.tapi.crypto.RandomKeyStore;
import com.dravefen.tapi.exception.TerminalInfException;
import com.dravefen.tapi.generated.Entry;
import com.dravefen.tapi.generated.Setting;
import com.dravefen.tapi.generated.Settings;
import com.dravefen.tapi.generated.SettingsGroup;
import com.dravefen.tapi.generated.Versions;
import com.dravefen.tapi.msg.TerminalResultMsg;
import com.dravefen.tapi.phy.PhysicalInf;
import com.dravefen.util.EfrFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The blocking calls over TCP against the terminal's stand-in.
 */
public class SyncGenericTerminalInfTest {
    private static StandInTerminal standIn;
    private PhysicalInf inf;
    private SyncGenericTerminalInf terminal;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startStandIn() throws IOException {
        standIn = new StandInTerminal();
    }

    @AfterClass
    public static void stopStandIn() {
        standIn.stop();
    }

    @Before
    public void connect() throws TerminalInfException {
        inf = standIn.connect();
        terminal = new SyncGenericTerminalInf(inf, 10);
    }

    @After
    public void close() throws TerminalInfException {
        // Resets the key store because a test may leave a RandomKeyStore or FileKeyStore active.
        TerminalApi.setActiveKeyStore(new DefaultKeyStore());
        inf.closeInterface();
    }

    private static void assertRefused(String status, Call call) throws Exception {
        try {
            call.run();
            // fail throws an AssertionError, which the catch below does not take, so a call that
            // returns normally fails the test.
            fail("expected a " + status + " reply");
        } catch (TerminalInfException e) {
            // Only the end of the message is compared, so any text before the status is allowed.
            assertTrue(e.getMessage(), e.getMessage().endsWith(status));
        }
    }

    private interface Call {
        void run() throws Exception;
    }

    @Test
    public void echoComesBackAndCloseEndsTheReadThread() throws Exception {
        byte[] bytes = {1, 2, 3, 0, (byte) 0xFF};
        assertArrayEquals(bytes, terminal.sendEcho(bytes).getEchoData());
        // Closing must end the read thread. The casts rely on the PhysicalInf from connectIP also
        // being a Thread.
        inf.closeInterface();
        ((Thread) inf).join(5000);
        assertFalse(((Thread) inf).isAlive());
    }

    @Test
    public void versionCarriesTheTerminalsValues() throws Exception {
        Versions versions = terminal.getTerminalVersion().getVersions();
        assertEquals("P45", versions.getProduct().getType());
        assertTrue(versions.getProduct().isRelease());
        assertEquals(1, versions.getApplications().getApplication().size());
        assertEquals(Long.valueOf(0), versions.getApplications().getApplication().get(0).getAid());
    }

    @Test
    public void serialNumberAndMacShowInTheVersion() throws Exception {
        terminal.setSerialNumber("SN-0042");
        terminal.setMacAddress(TerminalApi.convertMacStringToByteArray("00-1A-2B-3C-4D-FE"));
        Versions.Product product = terminal.getTerminalVersion().getVersions().getProduct();
        assertEquals("SN-0042", product.getSerialnr());
        assertEquals("00-1A-2B-3C-4D-FE", product.getMacaddr());
    }

    @Test
    public void clockRunsOnFromTheTimeSet() throws Exception {
        terminal.setTimestamp(1700000000L);
        Thread.sleep(1100);
        long now = terminal.getTimestamp().getTimestamp();
        assertTrue(String.valueOf(now), now >= 1700000001L && now <= 1700000003L);
    }

    @Test
    public void settingsSetForAnAidComeBack() throws Exception {
        Setting setting = new Setting();
        setting.setName("Tunz Login");
        setting.setValue("shop-7");
        SettingsGroup group = new SettingsGroup();
        group.setName("PingPing");
        group.getSetting().add(setting);
        Settings settings = new Settings();
        // Settings are stored per aid: 1537 returns the group set here, and 1793, which no test
        // sets, returns no groups.
        settings.setAid(1537);
        settings.getSettingsGroup().add(group);
        terminal.setTerminalSettings(settings);

        Settings back = terminal.getTerminalSettings(1537).getSettings();
        assertEquals(1537, back.getAid());
        assertEquals("PingPing", back.getSettingsGroup().get(0).getName());
        assertEquals("Tunz Login", back.getSettingsGroup().get(0).getSetting().get(0).getName());
        assertEquals("shop-7", back.getSettingsGroup().get(0).getSetting().get(0).getValue());
        assertTrue(terminal.getTerminalSettings(1793).getSettings().getSettingsGroup().isEmpty());
    }

    /**
     * Builds a file with a 16-byte little-endian header followed by imageSize payload bytes. Byte
     * 1 holds the hardware code, bytes 4 to 7 the creation time in seconds and bytes 8 to 11 the
     * declared application size. Payload byte i is the low eight bits of i.
     */
    private EfrFile writeEfr(String name, int hardware, int applicationSize, int imageSize) throws IOException {
        File file = folder.newFile(name);
        ByteBuffer image = ByteBuffer.allocate(16 + imageSize).order(ByteOrder.LITTLE_ENDIAN);
        image.put(1, (byte) hardware).putInt(4, 1600000000).putInt(8, applicationSize);
        for (int i = 16; i < image.capacity(); i++) {
            image.put(i, (byte) i);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image.array());
        }
        return new EfrFile(file.getPath());
    }

    private void sendFirmware(EfrFile efr) throws Exception {
        byte[] image = java.nio.file.Files.readAllBytes(efr.toPath());
        // Sends the file in blocks of up to 1024 bytes at their offsets, so a 3016-byte image goes
        // as two full blocks and a last block of 968 bytes.
        for (int offset = 0; offset < image.length; offset += 1024) {
            int len = Math.min(1024, image.length - offset);
            byte[] block = new byte[len];
            System.arraycopy(image, offset, block, 0, len);
            terminal.sendFwBlock(offset, block, len);
        }
    }

    @Test
    public void firmwareImageIsReadSentAndManifested() throws Exception {
        EfrFile efr = writeEfr("valid.efr", 1, 3000, 3000);
        assertTrue(efr.isValidEfr());
        assertEquals(EfrFile.EfrHardwareVersion.P45, efr.getHardwareVersion());
        assertEquals(3000, efr.getApplicationSize());
        // The header's 1600000000 seconds comes back as 1600000000000 milliseconds in the Date.
        assertEquals(1600000000000L, efr.getCreationDate().getTime());
        sendFirmware(efr);
        terminal.manifestFw();

        // This file declares 3000 application bytes but holds only 2000, so manifestFw is refused
        // with NOK.
        sendFirmware(writeEfr("short.efr", 1, 3000, 2000));
        assertRefused("NOK", () -> terminal.manifestFw());
    }

    @Test
    public void unknownHardwareMakesTheFileInvalid() throws Exception {
        // Hardware code 7 matches no known version, so the file is invalid; a file that does not
        // exist is also reported invalid rather than raising an error.
        EfrFile efr = writeEfr("other.efr", 7, 10, 10);
        assertFalse(efr.isValidEfr());
        assertEquals(EfrFile.EfrHardwareVersion.UNKNOWN, efr.getHardwareVersion());
        assertFalse(new EfrFile(new File(folder.getRoot(), "missing.efr").getPath()).isValidEfr());
    }

    @Test
    public void logIsFilteredAndOrdered() throws Exception {
        // The log is shared with earlier tests, so the ids to check start just after the newest
        // entry now present, or at 1 when the log is empty.
        List<Entry> before = terminal.getLog(0, 0, 0, 0, (short) 0, true).getLog().getEntry();
        long first = before.isEmpty() ? 1 : before.get(before.size() - 1).getId() + 1;
        terminal.sendEcho(new byte[] {7});
        // From first, three entries follow: the getLog call above, the echo, and this refused
        // display call, in that order.
        assertRefused("PAR", () -> terminal.SetLCDPattern((byte) 9, (byte) 0));

        List<Entry> all = terminal.getLog(0, 0, first, 0, (short) 0, true).getLog().getEntry();
        assertEquals(3, all.size());
        assertEquals("0x05", all.get(0).getSrc());
        assertEquals("0x01", all.get(1).getSrc());
        assertEquals("PAR", all.get(2).getRet());

        // With 2 as the fifth argument, only the refused call's entry is left, and its id is first
        // + 2.
        List<Entry> errors = terminal.getLog(0, 0, first, 0, (short) 2, true).getLog().getEntry();
        assertEquals(1, errors.size());
        assertEquals(first + 2, errors.get(0).getId());

        // Limiting ids to first through first + 1, with false as the last argument, returns them
        // newest first.
        List<Entry> descending = terminal.getLog(0, 0, first, first + 1, (short) 0, false).getLog().getEntry();
        assertEquals(first + 1, descending.get(0).getId());
        assertEquals(first, descending.get(1).getId());

        // A first argument 100000 past the newest entry's time matches no entry.
        long late = all.get(2).getTim() + 100000;
        assertTrue(terminal.getLog(late, 0, 0, 0, (short) 0, true).getLog().getEntry().isEmpty());
    }

    @Test
    public void restartAnnouncesItselfToTheSpontaneousListener() throws Exception {
        WaitForCompletionListener<TerminalResultMsg> spontaneous = new WaitForCompletionListener<>();
        // The restart notice comes with sequence number 0 to the spontaneous listener, not as the
        // reply to the waiting call.
        inf.setSpontaniousListner(spontaneous);
        terminal.restart();
        assertEquals(0, spontaneous.waitForResult(5, TimeUnit.SECONDS).getSequenceNum());
        // The reply and the unsolicited message came in one write; the next call must still match.
        assertArrayEquals(new byte[] {9}, terminal.sendEcho(new byte[] {9}).getEchoData());
        terminal.restart(false, true);
    }

    @Test
    public void signalsAreAcceptedAndABadDisplayRefused() throws Exception {
        terminal.SetLed(new SetLedCmd.LedPattern[] {new SetLedCmd.LedPattern(0x0F, 500), new SetLedCmd.LedPattern(0, 200)});
        terminal.SetBuzzer(new SetBuzzerCmd.BuzzerPattern[] {new SetBuzzerCmd.BuzzerPattern(2000, 100)});
        terminal.SetLCDPattern((byte) 2, (byte) 0x55);
        assertRefused("PAR", () -> terminal.SetLCDPattern((byte) 3, (byte) 0x55));
    }

    @Test
    public void samPowersOnWithItsHistoricalBytes() throws Exception {
        byte[] historical = terminal.SAMPowerOn((byte) 1, (byte) 3).getHistChars();
        assertTrue(historical.length > 0);
        terminal.SAMPowerOff((byte) 1);
        // Slot 4 on power-on and slot -1 on power-off are both refused with PAR, while slot 1
        // works.
        assertRefused("PAR", () -> terminal.SAMPowerOn((byte) 4, (byte) 3));
        assertRefused("PAR", () -> terminal.SAMPowerOff((byte) -1));
    }

    @Test
    public void eepromReadsBackWhatWasWritten() throws Exception {
        byte[] data = {10, 20, 30, 40, 50};
        terminal.EepromWrite(100, data.length, data);
        assertArrayEquals(data, terminal.EepromRead(100, data.length).getData());
        // Four bytes at offset 4094 are refused with PAR, while five bytes at offset 100 read back
        // unchanged.
        assertRefused("PAR", () -> terminal.EepromRead(4094, 4));
    }

    @Test
    public void moduleTestsGiveTheTerminalsVerdict() throws Exception {
        terminal.NfcTest((byte) 2);
        terminal.ExtFlashTest();
        terminal.GprsTest();
        terminal.MDBTest();
        // No key is pressed, so the reply comes as the one-second scan ends.
        terminal.KeypadScan(5, 1);
        assertRefused("PAR", () -> terminal.NfcTest((byte) 3));
    }

    /**
     * Copies bytes from one socket to the other on a thread of its own until end of stream or an
     * IOException, then closes both sockets. One pipe for each direction makes a two-way relay.
     */
    private static void pipe(Socket from, Socket to) {
        new Thread(() -> {
            try (Socket in = from; Socket out = to) {
                byte[] buffer = new byte[1500];
                for (int n; (n = in.getInputStream().read(buffer)) > 0; ) {
                    out.getOutputStream().write(buffer, 0, n);
                }
            } catch (IOException e) {
                // either side closed
            }
        }).start();
    }

    @Test
    public void theReadThreadReconnectsALinkTheTerminalDropped() throws Exception {
        try (ServerSocket relay = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread terminalSide = new Thread(() -> {
                try {
                    relay.accept().close();
                    Socket again = relay.accept();
                    Socket standInLink = new Socket(InetAddress.getLoopbackAddress(), standIn.getPort());
                    pipe(again, standInLink);
                    pipe(standInLink, again);
                } catch (IOException e) {
                    // the test fails on the echo below
                }
            });
            terminalSide.start();
            PhysicalInf dropped = TerminalApi.connectIP(InetAddress.getLoopbackAddress(), relay.getLocalPort());
            try {
                // Waits for the relay to accept the reconnection, so the echo below must travel
                // over the new link.
                terminalSide.join(5000);
                assertArrayEquals(new byte[] {6}, new SyncGenericTerminalInf(dropped, 5).sendEcho(new byte[] {6}).getEchoData());
            } finally {
                dropped.closeInterface();
            }
        }
    }

    @Test
    public void noReplyInTimeIsAnError() throws Exception {
        // The test never accepts or reads this socket, so no reply can come and the call must fail
        // with a message starting with Timeout.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            PhysicalInf quiet = TerminalApi.connectIP(InetAddress.getLoopbackAddress(), silent.getLocalPort());
            try {
                new SyncGenericTerminalInf(quiet, 1).sendEcho(new byte[] {1});
                fail("expected a timeout");
            } catch (TerminalInfException e) {
                assertTrue(e.getMessage().startsWith("Timeout"));
            } finally {
                quiet.closeInterface();
            }
        }
    }

    @Test
    public void aKeyTheTerminalLacksGivesEnc() throws Exception {
        TerminalApi.setActiveKeyStore(new RandomKeyStore());
        assertRefused("ENC", () -> terminal.SetLed(new SetLedCmd.LedPattern[] {new SetLedCmd.LedPattern(1, 1)}));
        // Clear commands are not touched by the key store.
        terminal.sendEcho(new byte[] {1});
    }

    @Test
    public void aFileKeyStoreMatchesTheTerminalsKey() throws Exception {
        String key = "0F-1E-2D-3C-4B-5A-69-78-87-96-A5-B4-C3-D2-E1-F0";
        StandInTerminal keyed = new StandInTerminal("1", key, "14", key);
        PhysicalInf keyedInf = keyed.connect();
        try {
            SyncGenericTerminalInf keyedTerminal = new SyncGenericTerminalInf(keyedInf, 10);
            assertRefused("ENC", () -> keyedTerminal.SAMPowerOn((byte) 0, (byte) 1));

            FileKeyStore store = new FileKeyStore(new File(folder.getRoot(), "keys.dat"));
            store.putKeyForId(1, key);
            store.putKeyForId(14, key);
            TerminalApi.setActiveKeyStore(store);
            assertTrue(keyedTerminal.SAMPowerOn((byte) 0, (byte) 1).getHistChars().length > 0);
            keyedTerminal.setSerialNumber("KEYED-1");
            // Key 0 stays the default on both sides.
            terminal.getTimestamp();
        } finally {
            keyedInf.closeInterface();
            keyed.stop();
        }
    }

    @Test
    public void sequenceNumbersWrapAndKeepMatching() throws Exception {
        // Three hundred calls are enough to make the sequence numbers wrap. Because each payload
        // is different, a reply matched to the wrong request fails the comparison.
        for (int i = 0; i < 300; i++) {
            byte[] bytes = {(byte) i, (byte) (i >> 8)};
            assertArrayEquals(bytes, terminal.sendEcho(bytes).getEchoData());
        }
    }
}
