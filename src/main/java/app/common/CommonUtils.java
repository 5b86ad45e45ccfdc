/*
 * Bundles stateless UI and device helpers with the entry point that sends a picture for text
 * recognition. utils and instance are the same object, and the static Helpers methods forward to
 * it. recognizeText prepares the upload and passes it to OcrConfig, which reports an error to the
 * callback when no token is held yet; failures before that hand-off go straight to the
 * MessageCallback.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.ocr.MessageCallback;
import app.ocr.OcrCallbackAdapter;
import app.ocr.http.OcrConfig;
import app.ocr.http.model.MultipartParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;

/**
 * 通用工具
 */
public class CommonUtils {
    public static final CommonUtils instance = new CommonUtils();
    public static final CommonUtils utils = instance;

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content draw behind the status bar, and the
     * transparent color then lets it show through.
     */
    public void setTransparentStatusBar(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarColor(activity, Color.TRANSPARENT);
    }

    public void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public void hideKeyboard(View view) {
        // A null view is ignored; otherwise the view's window token picks the window whose
        // keyboard is hidden.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public String formatFileSize(long size) {
        // Sizes under 1024 stay in bytes, e.g. 512B, which also keeps unit at least 1 for
        // charAt(unit - 1) below.
        if (size < 1024) {
            return size + "B";
        }
        String units = "KMGT";
        // unit is the whole part of log base 1024: 1536 gives 1, so 1536/1024 prints 1.50KB;
        // 5242880 gives 2 and prints 5.00MB.
        int unit = (int) (Math.log(size) / Math.log(1024));
        return String.format(Locale.US, "%.2f%cB", size / Math.pow(1024, unit), units.charAt(unit - 1));
    }

    public static class Helpers {
        public static void showToast(Context context, String message) {
            instance.showToast(context, message);
        }

        /**
         * The image goes base64-encoded into a temp file, which the upload reads in chunks.
         */
        public static void recognizeText(Context context, String path, MessageCallback callback) {
            try {
                File tempFile = File.createTempFile("ocr", ".b64", context.getCacheDir());
                FileOutputStream out = new FileOutputStream(tempFile);
                // The image is read whole into memory and written as one unwrapped Base64 line.
                out.write(Base64.encode(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP));
                out.close();
                MultipartParams params = new MultipartParams();
                params.stringParams.put("language_type", "CHN_ENG");
                params.fileParams.put("image", tempFile);
                OcrConfig.getInstance(context).recognize(params, tempFile, new OcrCallbackAdapter(callback));
            } catch (IOException e) {
                // Read or write failures end here with the exception's message, and no request is
                // made.
                callback.showMessage(e.getMessage());
            }
        }
    }

    public static class Device {
        public static String getDeviceId(Context context) {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }
}
