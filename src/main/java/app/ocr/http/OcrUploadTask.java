/*
 * Sends an OCR upload once an earlier step succeeds. onResult reads the access token from config,
 * builds the request URL with the token and device id, and packs the string and file parameters
 * into one URL-encoded form body. It then starts a new thread running an HttpTask whose
 * ResponseHandler reports through a wrapping callback. That wrapper deletes tempFile on success
 * and on error, then forwards to the caller's callback when one is set. onError only passes an
 * earlier failure on to the caller's callback.
 */
package app.ocr.http;

import app.common.CommonUtils;
import app.ocr.http.model.AccessToken;
import app.ocr.http.model.MultipartParams;
import app.ocr.http.model.OcrResult;
import app.ocr.http.net.ChunkReader;
import app.ocr.http.net.FormBody;
import app.ocr.http.net.HttpHelper;
import app.ocr.http.net.HttpOptions;
import app.ocr.http.net.HttpRequest;
import app.ocr.http.net.HttpTask;
import app.ocr.http.net.ResponseHandler;

import com.baidu.ocr.sdk.exception.OCRError;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 上传异步任务
 */
public class OcrUploadTask implements ResultCallback {

    /**
     * Read under its own lock in onResult to get the current access token; also supplies the
     * context used for the device id.
     */
    public final OcrConfig config;
    /**
     * "access_token=" is appended with no separator, so the query separator must already be at the
     * end of this value.
     */
    public final String url;
    public final MultipartParams params;
    public final HttpOptions options;
    /**
     * Deleted by the wrapping callback in onResult on both the success and the error path.
     */
    public final File tempFile;
    /**
     * Receives the final OcrResult or OCRError; the wrapper built in onResult skips it when it is
     * null.
     */
    public final ResultCallback callback;

    public OcrUploadTask(OcrConfig config,
                         String url,
                         MultipartParams params,
                         HttpOptions options,
                         File tempFile,
                         ResultCallback callback) {
        this.config = config;
        this.url = url;
        this.params = params;
        this.options = options;
        this.tempFile = tempFile;
        this.callback = callback;
    }

    @Override
    public void onError(OCRError error) {
        // Passes the earlier failure straight through; tempFile is not deleted on this path.
        callback.onError(error);
    }

    @Override
    public void onResult(Object result) {
        HttpHelper helper = HttpHelper.getInstance();
        StringBuilder builder = new StringBuilder(url).append("access_token=");
        AccessToken accessToken;
        // Locking on config gives a consistent read of accessToken against any code that replaces
        // it under the same lock.
        synchronized (config) {
            accessToken = config.accessToken;
        }
        // For a url ending in '?', the result reads
        // url?access_token=<token>&aipSdk=Android&aipSdkVersion=1_4_4&aipDevid=<device id>.
        String requestUrl = builder.append(accessToken.token).append("&aipSdk=Android").append("&aipSdkVersion=").append("1_4_4")
                .append("&aipDevid=").append(CommonUtils.Device.getDeviceId(config.context)).toString();
        ResultCallback resultCallback = new ResultCallback<OcrResult>() {

                    @Override
                    public void onError(OCRError error) {
                        tempFile.delete();
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }

                    @Override
                    public void onResult(OcrResult ocrResult) {
                        tempFile.delete();
                        if (callback != null) {
                            callback.onResult(ocrResult);
                        }
                    }
                };
        // URL-encoded form body: plain parameters first, then file contents read in chunks
        FormBody body = new FormBody();
        Map<String, String> stringParams = params.stringParams;
        if (stringParams != null) {
            for (Map.Entry<String, String> entry : stringParams.entrySet()) {
                // '&' goes before every pair except the first one written, so entries a=1 and b=2
                // give a=1&b=2.
                if (body.paramCount > 0) {
                    body.content.append("&");
                }
                String key = entry.getKey();
                String value = entry.getValue();
                try {
                    String encodedKey = URLEncoder.encode(key, "UTF-8");
                    // URLEncoder applies form encoding, so the value "a b&c" becomes a+b%26c.
                    String encodedValue = URLEncoder.encode(value, "UTF-8");
                    body.content.append(encodedKey + "=" + encodedValue);
                    body.paramCount++;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        Map<String, File> fileParams = params.fileParams;
        // This body's own reader; its stream is reassigned for each file, so every chunk loop
        // reads the current file.
        ChunkReader reader = new ChunkReader();
        if (fileParams != null) {
            for (Map.Entry<String, File> entry : fileParams.entrySet()) {
                if (body.paramCount > 0) {
                    body.content.append("&");
                }
                String key = entry.getKey();
                File value = entry.getValue();
                try {
                    String encodedKey = URLEncoder.encode(key, "UTF-8");
                    reader.inputStream = new FileInputStream(value);
                    body.content.append(encodedKey + "=");
                    // Each chunk becomes a String in the platform default charset and is encoded
                    // on its own, and the pieces are appended in order; the loop ends when
                    // readChunk returns null.
                    while (true) {
                        byte[] chunk = reader.readChunk();
                        if (chunk == null) {
                            break;
                        }
                        body.content.append(URLEncoder.encode(new String(chunk), "UTF-8"));
                    }
                    body.paramCount++;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // A file that cannot be opened ends the whole upload: the error goes to the
                    // wrapping callback, which deletes tempFile, and no request is sent.
                    helper.deliver(resultCallback, null, new OCRError("文件读取失败: " + value));
                    return;
                }
            }
        }
        HttpRequest httpRequest = new HttpRequest(requestUrl, body);
        // prepare runs on the calling thread, before the background thread is started.
        httpRequest.prepare();
        HttpTask task = new HttpTask(httpRequest);
        // The handler gets the wrapping callback, so every response outcome passes through the
        // tempFile cleanup; options goes along for response handling.
        task.handler = new ResponseHandler(helper, resultCallback, options);
        (task.thread = new Thread(task)).start();
    }
}
