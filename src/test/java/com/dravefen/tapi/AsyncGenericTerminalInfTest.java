package com.dravefen.tapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravefen.tapi.cmd.SetLedCmd;
import com.dravefen.tapi.crypto.DefaultKeyStore;
import com.dravefen.tapi.crypto.RandomKeyStore;
import com.dravefen.tapi.msg.SetLedMsg;
import com.dravefen.tapi.msg.TerminalGetVersionMsg;
import com.dravefen.tapi.msg.TerminalMsg;
import com.dravefen.tapi.msg.TerminalMsgStatus;
import com.dravefen.tapi.msg.TerminalResultMsg;
import com.dravefen.tapi.phy.PhysicalInf;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The asynchronous calls over TCP against the terminal's stand-in.
 */
public class AsyncGenericTerminalInfTest {
    private static StandInTerminal standIn;
    private PhysicalInf inf;
    private AsyncGenericTerminalInf terminal;

    /** Records which of its two methods the framework called. */
    private static class Recorder<T extends TerminalMsg> implements AsyncCompletionListener<T> {
        /**
         * A count of one lets await return after the first callback of either kind; a later
         * callback only leaves the latch at zero.
         */
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * Volatile because a callback sets these fields and the test thread reads them after
         * await.
         */
        volatile T result;
        volatile TerminalResultMsg genericResult;

        @Override
        public void handleResult(T result) {
            this.result = result;
            done.countDown();
        }

        @Override
        public void handleGenericResult(TerminalResultMsg result) {
            this.genericResult = result;
            done.countDown();
        }

        Recorder<T> await() throws InterruptedException {
            // Fails the test instead of hanging when no callback comes within ten seconds.
            assertTrue("no reply", done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = new StandInTerminal();
    }

    @AfterClass
    public static void stopStandIn() {
        standIn.stop();
    }

    @Before
    public void connect() throws Exception {
        inf = standIn.connect();
        terminal = new AsyncGenericTerminalInf(inf);
    }

    @After
    public void close() throws Exception {
        // Puts the default key store back, so a RandomKeyStore set by one test does not carry into
        // the next.
        TerminalApi.setActiveKeyStore(new DefaultKeyStore());
        inf.closeInterface();
    }

    @Test
    public void aTypedReplyReachesHandleResult() throws Exception {
        Recorder<TerminalGetVersionMsg> recorder = new Recorder<>();
        terminal.getTerminalVersion(recorder);
        assertEquals("P45", recorder.await().result.getVersions().getProduct().getType());
    }

    @Test
    public void aListenerThatThrowsLeavesTheReadThreadReading() throws Exception {
        // The exception thrown here must not end the read thread; the second request passes only
        // if its reply is still dispatched.
        terminal.getTerminalVersion(new Recorder<TerminalGetVersionMsg>() {
            @Override
            public void handleResult(TerminalGetVersionMsg result) {
                throw new IllegalStateException("listener failed");
            }
        });
        Recorder<TerminalGetVersionMsg> next = new Recorder<>();
        terminal.getTerminalVersion(next);
        assertTrue(next.await().result != null);
    }

    @Test
    public void aGenericErrorReplyReachesHandleGenericResult() throws Exception {
        TerminalApi.setActiveKeyStore(new RandomKeyStore());
        Recorder<SetLedMsg> recorder = new Recorder<>();
        terminal.setLed(new SetLedCmd.LedPattern[] {new SetLedCmd.LedPattern(1, 100)}, recorder);
        assertEquals(TerminalMsgStatus.ENC, recorder.await().genericResult.getMsgStatus());
        assertEquals(null, recorder.result);

        // The read thread lives on after it.
        TerminalApi.setActiveKeyStore(new DefaultKeyStore());
        Recorder<TerminalGetVersionMsg> next = new Recorder<>();
        terminal.getTerminalVersion(next);
        assertTrue(next.await().result != null);
    }
}
