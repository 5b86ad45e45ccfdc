/*
 * Adapts ResultCallback to MessageCallback, so each outcome, success or failure, ends as one
 * showMessage call on the wrapped listener.
 */
package app.ocr;

import app.ocr.http.ResultCallback;
import app.ocr.http.model.OcrResult;

import com.baidu.ocr.sdk.exception.OCRError;

/**
 * Relays OCR outcomes to a MessageCallback: result.json on success, the OCRError message on failure.
 */
public class OcrCallbackAdapter implements ResultCallback {
    public final MessageCallback listener;

    public OcrCallbackAdapter(MessageCallback messageCallback) {
        this.listener = messageCallback;
    }

    @Override
    public void onError(OCRError error) {
        // Only the error's message text is passed on, not the error object.
        this.listener.showMessage(error.getMessage());
    }

    @Override
    public void onResult(Object obj) {
        // The result must be an OcrResult; any other object fails this cast before anything is
        // shown.
        OcrResult result = (OcrResult) obj;
        StringBuilder stringBuilder = new StringBuilder();
        for (OcrResult.Word word : result.words) {
            stringBuilder.append(word.text);
            stringBuilder.append("\n");
        }
        this.listener.showMessage(result.json);
    }
}
