/*
 * Receives the result of the OCR token request for the main activity. A success marks the activity
 * as holding a token. A failure prints the error and hands a token source built from the activity
 * to the license error handler on the main thread.
 */
package app.setup.listener;

import app.ocr.http.ResultCallback;
import app.ocr.http.model.AccessToken;

import com.baidu.ocr.sdk.exception.OCRError;
import com.ixmedex.scaner.activity.MainActivity;

import app.license.LicenseErrorConsumer;
import app.license.LicenseTokenSource;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * OCR获取token结果监听
 */
public class OcrErrorHandler implements ResultCallback {
    public final MainActivity activity;

    public OcrErrorHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(OCRError ocrError) {
        // On error, emits one TokenCallback, observed on the main thread, to LicenseErrorConsumer.
        ocrError.printStackTrace();
        // 把 source 经调度器派发给 LicenseErrorConsumer
        LicenseTokenSource source = new SetupListener.TokenCallback(new SetupListener(activity));
        Observable.just(source).observeOn(AndroidSchedulers.mainThread()).subscribe(LicenseErrorConsumer.INSTANCE);
    }

    @Override
    public void onResult(Object obj) {
        // Throws ClassCastException if the result is not an AccessToken.
        AccessToken tokenResult = (AccessToken) obj;
        String accessToken = tokenResult.token;
        activity.hasToken = true;
    }
}
