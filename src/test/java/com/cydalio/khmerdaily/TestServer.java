/*
 * One StubServer lives in a static field shared by every test in the JVM. start replaces it and
 * clears two library statics that would otherwise carry one test's state into the next. await lets
 * a test wait for replies by idling the main looper again and again instead of sleeping a fixed
 * time.
 */
package com.cydalio.khmerdaily;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.util.Map;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test helper: runs the server stand-in (stubserver) on this machine for the app under test and
 * waits for its replies. Robolectric creates MyApplication before @Before but after @BeforeClass,
 * so point the app at the stand-in in @BeforeClass; for fresh seeded state in every test, start
 * it again in @Before (it restarts on the same port, so the app keeps reaching it):
 *
 * <pre>
 *   &#64;BeforeClass public static void pointApp() { TestServer.start(); }
 *   &#64;Before public void freshServer() { server = TestServer.start(); }
 * </pre>
 */
public final class TestServer {

    /** How long await waits for a reply. */
    private static final long TIMEOUT_MS = 10000;

    private static StubServer sServer;

    private TestServer() {
    }

    /**
     * Starts the stand-in with fresh state and sets the system property khmerdaily.server to its
     * address. The first call takes a free port; later calls stop the running one and start anew
     * on the same port.
     */
    public static synchronized StubServer start() {
        // FileProvider keeps the folders it resolved in a static cache, and each test has new ones.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Butterknife blocks taps until the main looper runs after one; a test may end before that.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Port 0 on the first start asks for a free port; later starts reuse the old one, read
        // from the end of baseUrl (a url ending in :41234 gives 41234), so the address the app
        // holds stays valid. baseUrl must end in the port with no trailing slash, or parseInt
        // throws.
        int port = 0;
        if (sServer != null) {
            port = Integer.parseInt(sServer.baseUrl().substring(sServer.baseUrl().lastIndexOf(':') + 1));
            // The old server is stopped before the new one starts, since both use the same port.
            sServer.stop();
        }
        sServer = StubServer.start(port);
        System.setProperty("khmerdaily.server", sServer.baseUrl());
        return sServer;
    }

    /** The running stand-in. */
    public static StubServer server() {
        return sServer;
    }

    /**
     * Idles the main looper (where replies are delivered) until the condition holds; fails the
     * test when it does not within ten seconds.
     */
    public static void await(BooleanSupplier condition) {
        // The deadline is fixed once. The condition is checked after each idle, so one that
        // already holds returns without sleeping, and the 10 ms sleep gives other threads time to
        // post their replies.
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no reply within " + TIMEOUT_MS + " ms");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
