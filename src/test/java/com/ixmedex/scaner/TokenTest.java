/*
 * Checks how MainActivity reacts to OCR token replies. Starting the activity and idling the looper
 * is expected to produce the licence-failure toast. The second test then feeds JSON bodies
 * straight into a ResponseHandler, bypassing the network. An error body must show the same toast,
 * and an access_token body must set the activity's hasToken flag.
 */
package com.ixmedex.scaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ocr.http.net.HttpHelper;
import app.ocr.http.net.HttpOptions;
import app.ocr.http.net.ResponseHandler;
import app.setup.listener.OcrErrorHandler;

import com.ixmedex.scaner.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TokenTest {
    @Test
    public void licenceRefusalToasts() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the startup token request's result reach the UI before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("自定义文件路径licence方式获取token失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tokenReplySetsFlagAndRefusalToasts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the startup toast so the next assertion sees only the toast caused by the error
        // reply.
        ShadowToast.reset();
        reply(activity, "{\"error\":\"invalid_client\",\"error_description\":\"licence refused\"}");
        assertEquals("自定义文件路径licence方式获取token失败", ShadowToast.getTextOfLatestToast());
        // expires_in is in seconds: 2592000 / 86400 = 30 days.
        reply(activity, "{\"access_token\":\"token-from-test\",\"expires_in\":2592000}");
        assertTrue(activity.hasToken);
    }

    /**
     * Handles the body as if the HTTP call had returned it, with a new OcrErrorHandler bound to
     * the activity, then idles the looper so posted UI work runs.
     */
    static void reply(MainActivity activity, String body) {
        new ResponseHandler(HttpHelper.getInstance(), new OcrErrorHandler(activity), new HttpOptions()).onResponse(body);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
