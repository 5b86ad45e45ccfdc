/*
 * deliver posts to the main looper a call to exactly one of the callback's methods; a non-null
 * error wins over any result.
 */
package app.ocr.http.net;

import android.os.Handler;
import android.os.Looper;

import app.ocr.http.ResultCallback;

import com.baidu.ocr.sdk.exception.OCRError;

/**
 * Hands each outcome to its callback on the main thread.
 */
public class HttpHelper {
    private static final HttpHelper instance = new HttpHelper();

    public static HttpHelper getInstance() {
        return instance;
    }

    public void deliver(final ResultCallback callback, final Object result, final OCRError error) {
        // Because it always posts, even on the main thread the callback never runs inside deliver
        // itself.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onError(error);
                } else {
                    callback.onResult(result);
                }
            }
        });
    }
}
