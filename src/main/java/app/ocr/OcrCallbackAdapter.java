package app.ocr;

import a.c.a.a.c_2;
import a.c.a.a.d.d_2;

import com.baidu.ocr.sdk.exception.OCRError;

/**
 * Relays OCR outcomes to a MessageCallback: result.a on success, the OCRError message on failure.
 */
public class OcrCallbackAdapter implements c_2 {
    public final MessageCallback listener;

    public OcrCallbackAdapter(MessageCallback messageCallback) {
        this.listener = messageCallback;
    }

    @Override
    public void a(OCRError error) {
        this.listener.showMessage(error.getMessage());
    }

    @Override
    public void b(Object obj) {
        a.c.a.a.d.c_2 result = (a.c.a.a.d.c_2) obj;
        StringBuilder stringBuilder = new StringBuilder();
        for (d_2 word : result.b) {
            stringBuilder.append(word.a);
            stringBuilder.append("\n");
        }
        this.listener.showMessage(result.a);
    }
}
