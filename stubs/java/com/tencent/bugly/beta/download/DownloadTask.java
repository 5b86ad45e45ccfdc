// Stand-in for Bugly's DownloadTask: fetches one URL into a file on a background thread.
package com.tencent.bugly.beta.download;

import android.os.Handler;
import android.os.Looper;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import java.io.*;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.Consumer;

public class DownloadTask {
    /**
     * This stub reaches its listener only through this static field, whereas Bugly registers
     * download listeners through Beta.registerDownloadListener.
     */
    public static DownloadListener listener;
    public final File file;
    private final String url;
    private volatile int status;
    private volatile long saved;
    // Only this thread may write; pause and cancel clear it, which ends its loop.
    private Thread worker;

    public DownloadTask(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public int getStatus() {
        return status;
    }

    public long getSavedLength() {
        return saved;
    }

    // Pauses a running download, else (re)starts an unfinished one; true when the file is complete.
    public synchronized boolean toggle() {
        if (status == 2) {
            stop(3);
        } else if (status != 1) {
            status = 2;
            worker = new Thread(this::fetch);
            worker.start();
        }
        return status == 1;
    }

    // 3 pauses; 4 cancels and deletes the file.
    public synchronized void stop(int newStatus) {
        worker = null;
        status = newStatus;
        if (newStatus == 4) {
            file.delete();
            saved = 0;
        }
    }

    private synchronized boolean end(Thread me, int newStatus) {
        boolean mine = worker == me;
        if (mine) stop(newStatus);
        return mine;
    }

    private void fetch() {
        Thread me = Thread.currentThread();
        try {
            long pos = saved;
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (pos > 0) c.setRequestProperty("Range", "bytes=" + pos + "-");
            int code = c.getResponseCode();
            if (code != 200 && code != 206) {
                fail(me, code, c.getResponseMessage());
                return;
            }
            if (code == 200) pos = 0;
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; pos += n) {
                    synchronized (this) {
                        if (worker != me) return;
                        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
                            f.setLength(pos);
                            f.seek(pos);
                            f.write(b, 0, n);
                        }
                        saved = pos + n;
                    }
                    post(l -> l.onReceive(this));
                }
            }
            if (end(me, 1)) {
                post(l -> l.onCompleted(this));
                UpgradeStateListener s = Beta.upgradeStateListener;
                // isManual is always false here, whereas Bugly passes whether the upgrade check
                // was started by hand.
                if (s != null) new Handler(Looper.getMainLooper()).post(() -> s.onDownloadCompleted(false));
            }
        } catch (IOException e) {
            fail(me, -1, e.toString());
        }
    }

    private void fail(Thread me, int code, String message) {
        if (end(me, 5)) post(l -> l.onFailed(this, code, message));
    }

    // Runs on the main thread, as unregistering does, so the listener cannot change meanwhile.
    private void post(Consumer<DownloadListener> call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) call.accept(listener);
        });
    }
}
