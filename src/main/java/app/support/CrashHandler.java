/*
 * Handles uncaught exceptions by writing a crash log to the app's cache, then passes the exception
 * to a stored handler if one is present. On each crash it gathers the app version and the Build
 * fields into deviceInfo, and posts a toast of the exception message to the main thread through
 * CrashToastRunnable. It then writes those key=value lines, followed by the stack traces, to a
 * timestamped file under a crash folder. The context field must be set before any crash reaches
 * this handler.
 */
package app.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.ixmedex.scaner.MApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    @SuppressLint("SimpleDateFormat")
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    public Context context;
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Shared across crashes and never cleared; each crash overwrites the same keys.
     */
    public final Map<String, String> deviceInfo = new HashMap<>();
    @SuppressLint({"StaticFieldLeak"})
    public static CrashHandler instance;

    public final String tag = CrashHandler.class.getSimpleName();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // A null throwable skips all logging and goes straight to chaining or the wait.
        if (throwable != null) {
            Context context = this.context;
            try {
                // Only a missing package is caught here, so a null context throws out of the
                // handler at this call.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (packageInfo != null) {
                    String versionName = packageInfo.versionName;
                    // A missing versionName is stored as the text "null", so the map never holds a
                    // null value.
                    if (versionName == null) {
                        versionName = "null";
                    }
                    String versionCode = String.valueOf(packageInfo.versionCode);
                    this.deviceInfo.put("versionName", versionName);
                    this.deviceInfo.put("versionCode", versionCode);
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            // Each declared field of Build is read reflectively as a static field; a field whose
            // value is null, or that cannot be read, throws and is skipped.
            for (Field field : Build.class.getDeclaredFields()) {
                try {
                    field.setAccessible(true);
                    this.deviceInfo.put(field.getName(), field.get(null).toString());
                } catch (Exception ignored) {
                }
            }
            try {
                // The toast runs later on the main thread; this thread goes on to write the file
                // without waiting for it.
                new Handler(Looper.getMainLooper()).post(new CrashToastRunnable(this, throwable));
            } catch (Exception ignored) {

            }
            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<String, String> entry : this.deviceInfo.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                stringBuilder.append(key);
                stringBuilder.append("=");
                stringBuilder.append(value);
                stringBuilder.append("\n");
            }
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            throwable.printStackTrace(printWriter);
            // After the full top-level trace, each nested cause's own trace is appended in turn.
            for (Throwable cause = throwable.getCause(); cause != null; cause = cause.getCause()) {
                cause.printStackTrace(printWriter);
            }
            printWriter.close();
            stringBuilder.append(stringWriter.toString());
            try {
                long currentTimeMillis = System.currentTimeMillis();
                // Name pattern: "crash-", the local time to the second, a dash, the epoch
                // milliseconds, then ".log". The millisecond part keeps two crashes within one
                // second in separate files.
                String fileName = "crash-" + dateFormat.format(new Date()) + "-" + currentTimeMillis + ".log";
                // Prefer the external cache dir, fall back to the internal one.
                String cacheDir = null;
                // getExternalCacheDir can still return null, and the catch absorbs the resulting
                // exception.
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    try {
                        cacheDir = MApplication.instance.getExternalCacheDir().getAbsolutePath();
                    } catch (Exception ignored) {
                    }
                }
                if (cacheDir == null) {
                    cacheDir = MApplication.instance.getCacheDir().getAbsolutePath();
                }
                String crashDir = cacheDir + "/crash/";
                File file = new File(crashDir);
                if (!file.exists()) {
                    // The result of mkdirs is not checked; if it fails, opening the stream throws
                    // and the outer catch drops the log.
                    file.mkdirs();
                }
                try (FileOutputStream fileOutputStream = new FileOutputStream(crashDir + fileName)) {
                    // getBytes encodes the text with the platform's default charset.
                    fileOutputStream.write(stringBuilder.toString().getBytes());
                }
            } catch (Exception ignored) {
            }
        }
        // When a previous handler is stored, it takes over and this method returns at once.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
            return;
        }
        try {
            // With no previous handler, the thread waits three seconds and then returns; an
            // interrupt ends the wait early.
            Thread.sleep(3000);
        } catch (InterruptedException ignored) {

        }
    }
}
