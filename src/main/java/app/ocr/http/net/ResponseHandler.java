/*
 * Links HttpTask to HttpHelper: parsing runs on the worker thread, and only the outcome is posted
 * to the callback.
 */
package app.ocr.http.net;

import app.ocr.http.ResultCallback;

import com.baidu.ocr.sdk.exception.OCRError;

public class ResponseHandler {
    public final HttpHelper helper;
    public final ResultCallback callback;
    public final HttpOptions options;

    public ResponseHandler(HttpHelper helper, ResultCallback callback, HttpOptions options) {
        this.helper = helper;
        this.callback = callback;
        this.options = options;
    }

    public void onResponse(String body) {
        try {
            // An OCRError from parse is delivered as the error; other exceptions from parse
            // propagate back to HttpTask, which reports them through onFailure.
            helper.deliver(callback, options.parse(body), null);
        } catch (OCRError error) {
            helper.deliver(callback, null, error);
        }
    }

    public void onFailure(Exception e) {
        helper.deliver(callback, null, new OCRError("网络请求失败: " + e.getMessage()));
    }
}
