/*
 * Keeps process-wide OCR state: one instance built from the application context, and the last
 * AccessToken received. requestToken posts the licence and the device id to the token endpoint on
 * a new thread. The reply is parsed and then delivered on the main thread, where the token is
 * stored before the caller's listener runs. recognize reads that stored token, so it only gets
 * past its error path after a requestToken has succeeded.
 */
package app.ocr.http;

import android.content.Context;
import android.util.Base64;

import app.common.CommonUtils;
import app.ocr.http.model.AccessToken;
import app.ocr.http.model.MultipartParams;
import app.ocr.http.net.FormBody;
import app.ocr.http.net.HttpHelper;
import app.ocr.http.net.HttpOptions;
import app.ocr.http.net.HttpRequest;
import app.ocr.http.net.HttpTask;
import app.ocr.http.net.ResponseHandler;

import com.baidu.ocr.sdk.exception.OCRError;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.file.Files;

/**
 * OCR 客户端配置：token 与识别入口
 */
public class OcrConfig {
    public static final String RECOGNIZE_URL = "https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic?";
    public static final String TOKEN_URL = "https://aip.baidubce.com/oauth/2.0/token";
    public static OcrConfig instance;

    public final Context context;
    public AccessToken accessToken;

    private OcrConfig(Context context) {
        this.context = context;
    }

    /**
     * The first caller's context is the one kept; contexts passed by later calls are ignored.
     */
    public static synchronized OcrConfig getInstance(Context context) {
        if (instance == null) {
            instance = new OcrConfig(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Asks the token endpoint for a token with the licence file at licencePath.
     */
    public void requestToken(String licencePath, final ResultCallback listener) {
        FormBody body = new FormBody();
        try {
            byte[] licence = Files.readAllBytes(new File(licencePath).toPath());
            // The licence is Base64-encoded and then URL-encoded, since Base64 output can hold +,
            // / and =, which a form body would misread.
            body.content.append("grant_type=licence&aipDevid=").append(CommonUtils.Device.getDeviceId(context))
                    .append("&licence=").append(URLEncoder.encode(Base64.encodeToString(licence, Base64.NO_WRAP), "UTF-8"));
        } catch (IOException e) {
            // A missing or unreadable licence is reported at once on the calling thread, not
            // posted to the main thread, and nothing is sent.
            listener.onError(new OCRError("licence 文件读取失败: " + licencePath));
            return;
        }
        HttpRequest request = new HttpRequest(TOKEN_URL, body);
        request.prepare();
        HttpTask task = new HttpTask(request);
        // The handler is set before the thread starts because HttpTask.run calls it.
        task.handler = new ResponseHandler(HttpHelper.getInstance(), new ResultCallback<AccessToken>() {
            @Override
            public void onResult(AccessToken token) {
                // The token is stored before the listener runs, so a recognize started from
                // onResult already sees it.
                synchronized (OcrConfig.this) {
                    accessToken = token;
                }
                listener.onResult(token);
            }

            @Override
            public void onError(OCRError error) {
                listener.onError(error);
            }
        }, new HttpOptions());
        (task.thread = new Thread(task)).start();
    }

    /**
     * Uploads once a token is held; without one the callback gets an error.
     */
    public void recognize(MultipartParams params, File tempFile, ResultCallback callback) {
        OcrUploadTask task = new OcrUploadTask(this, RECOGNIZE_URL, params, new HttpOptions(), tempFile, callback);
        AccessToken token;
        synchronized (this) {
            token = accessToken;
        }
        // Either branch runs synchronously on the caller's thread.
        if (token != null) {
            task.onResult(token);
        } else {
            task.onError(new OCRError("Access token is empty"));
        }
    }
}
