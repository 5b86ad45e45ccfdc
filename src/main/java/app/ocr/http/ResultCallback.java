package app.ocr.http;

import com.baidu.ocr.sdk.exception.OCRError;

/**
 * 识别结果回调
 */
public interface ResultCallback<T> {
    /**
     * 返回成功结果
     *
     * @param result OCR结果
     */
    void onResult(T result);

    /**
     * 返回错误
     *
     * @param error OCR错误
     */
    void onError(OCRError error);
}
