/*
 * Exercises three helpers from app.support and app.pool: the crash handler installed as the
 * default uncaught-exception handler, the object pool with its release verifier, and the system
 * trust manager. Each test drives its helper directly and checks the effects. For the crash
 * handler these are a forwarded throwable, a toast and a log file under the cache directory. For
 * the pool they are which object acquire returns and when checkReleased throws. For the trust
 * manager it is a refused certificate.
 */
package com.ixmedex.scaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.util.Pools;

import app.pool.PoolFactory;
import app.pool.ReleaseVerifier;
import app.support.CrashHandler;
import app.support.SystemTrustManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    /**
     * PEM text of a certificate that the test expects the system trust store to refuse.
     */
    static final String UNTRUSTED = "-----BEGIN CERTIFICATE-----\n"
            + "MIIBUTCB96ADAgECAghD22L0Il6ChzAKBggqhkjOPQQDAjAcMRowGAYDVQQDExF1\n"
            + "bnRydXN0ZWQuZXhhbXBsZTAgFw0yNjEyMTUxNjM4NDFaGA8yMTI2MTEyMTE2Mzg0\n"
            + "MVowHDEaMBgGA1UEAxMRdW50cnVzdGVkLmV4YW1wbGUwWTATBgcqhkjOPQIBBggq\n"
            + "hkjOPQMBBwNCAAS1+77xsBjqkmKUJmNEsxgotCt8v/ncEDBrSmMAAI00Pa2g6R+j\n"
            + "LxPC6ErEreYWILL/C5ytF00ibrJkAHDM9Ur7oyEwHzAdBgNVHQ4EFgQUsp6QRAN4\n"
            + "HcHaHYBV0pOzFAnvZC4wCgYIKoZIzj0EAwIDSQAwRgIhALzzxzTOjv0bkmxxoBPn\n"
            + "7q+M3DCwRE0+KYT/z5Zdw6IcAiEA3M7fS3Tk1SIf5OlB3Vlz6pYXRNLvw09zg2Qr\n"
            + "dCGF6zo=\n"
            + "-----END CERTIFICATE-----\n";

    /**
     * Pool element carrying its own verifier; the test expects release to mark it released and
     * acquire to clear that mark.
     */
    static class Item implements PoolFactory.Poolable {
        final ReleaseVerifier verifier = new ReleaseVerifier.VerifierImpl();

        @Override
        public ReleaseVerifier getVerifier() {
            return verifier;
        }
    }

    @Test
    public void crashIsLoggedToastedAndPassedOn() throws Exception {
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        // The application started for this test must already have installed CrashHandler.instance
        // as the default handler.
        assertSame(CrashHandler.instance, installed);
        Throwable[] passedOn = new Throwable[1];
        // Capturing what the handler passes on keeps the throwable from reaching whatever handler
        // the field held before.
        CrashHandler.instance.defaultHandler = (thread, e) -> passedOn[0] = e;
        RuntimeException crash = new RuntimeException("崩溃了", new IllegalStateException("原因"));
        installed.uncaughtException(Thread.currentThread(), crash);
        // Runs anything the handler posted to the main thread, such as its toast, before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(crash, passedOn[0]);
        // The toast shows the top throwable's own message, not its cause's.
        assertEquals("崩溃了", ShadowToast.getTextOfLatestToast());
        File[] logs = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crash").listFiles();
        // Exactly one file, so this single crash wrote one log.
        assertEquals(1, logs.length);
        // Name shape: crash-, a four-digit field, five two-digit fields, then a run of digits, and
        // .log.
        assertTrue(logs[0].getName().matches("crash-\\d{4}(-\\d\\d){5}-\\d+\\.log"));
        String log = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
        // The log holds app version fields and Build fields, then the stack trace including the
        // Caused by chain.
        assertTrue(log.contains("versionName=1.0\n"));
        assertTrue(log.contains("MODEL="));
        assertTrue(log.contains("java.lang.RuntimeException: 崩溃了"));
        assertTrue(log.contains("Caused by: java.lang.IllegalStateException: 原因"));
    }

    @Test
    public void poolReusesReleasedObjectsAndVerifiesThem() {
        // Pool holding at most one free object; Item::new supplies an object when acquire finds
        // the pool empty.
        Pools.Pool<Item> pool = PoolFactory.create(1, Item::new);
        Item item = pool.acquire();
        item.getVerifier().checkReleased();
        // The single slot is free, so release accepts the item and marks it released.
        assertTrue(pool.release(item));
        assertThrows(IllegalStateException.class, item.getVerifier()::checkReleased);
        Item extra = new Item();
        // The slot is already taken by item, so extra is refused, yet its verifier is still marked
        // released.
        assertFalse(pool.release(extra));
        assertThrows(IllegalStateException.class, extra.getVerifier()::checkReleased);

        // acquire hands back the pooled item and clears its mark; the following acquire finds the
        // pool empty and makes a new Item.
        assertSame(item, pool.acquire());
        item.getVerifier().checkReleased();
        assertNotSame(item, pool.acquire());
    }

    @Test
    public void untrustedCertificateIsRefused() throws Exception {
        X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(UNTRUSTED.getBytes(StandardCharsets.US_ASCII)));
        // A chain made only of this certificate must be refused with a CertificateException for
        // auth type ECDHE_ECDSA.
        assertThrows(CertificateException.class,
                () -> new SystemTrustManager().checkServerTrusted(new X509Certificate[]{certificate}, "ECDHE_ECDSA"));
    }
}
