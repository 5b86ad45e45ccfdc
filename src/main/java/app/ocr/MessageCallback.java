/*
 * Single-method callback that receives text to display, used here for both OCR output and OCR
 * errors.
 */
package app.ocr;

public interface MessageCallback {
    void showMessage(String message);
}
