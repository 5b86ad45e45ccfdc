// Stand-in for Bugly's Beta: upgrade checks against a version only a test offers, and its download.
package com.tencent.bugly.beta;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.upgrade.UpgradeListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import java.io.File;

public class Beta {
    public static UpgradeListener upgradeListener;
    public static UpgradeStateListener upgradeStateListener;
    public static UpgradeInfo offered;
    private static Context context;
    private static UpgradeInfo taskInfo;
    private static DownloadTask task;

    public static void init(Context c, boolean debug) {
        context = c.getApplicationContext();
        // A new application gets a fresh task and no listener of an earlier one.
        taskInfo = null;
        DownloadTask.listener = null;
        checkUpgrade(false, false);
    }

    /**
     * Unlike Bugly's Beta, which asks its server, this stub makes no request: it reports only the
     * UpgradeInfo a test stored in offered, and it calls the listeners at once on the calling
     * thread.
     */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        upgradeStateListener.onUpgrading(isManual);
        if (offered != null) {
            upgradeListener.onUpgrade(0, offered, isManual, isSilence);
            upgradeStateListener.onUpgradeSuccess(isManual);
        } else {
            upgradeStateListener.onUpgradeNoVersion(isManual);
        }
    }

    public static UpgradeInfo getUpgradeInfo() {
        return offered;
    }

    public static DownloadTask getStrategyTask() {
        if (taskInfo != offered) {
            if (task != null) task.stop(3);
            taskInfo = offered;
            task = new DownloadTask(offered.apkUrl, new File(context.getCacheDir(), "upgrade.apk"));
        }
        return task;
    }

    public static DownloadTask startDownload() {
        DownloadTask t = getStrategyTask();
        if (t.toggle()) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setDataAndType(Uri.fromFile(t.file), "application/vnd.android.package-archive");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
        return t;
    }

    public static void cancelDownload() {
        getStrategyTask().stop(4);
    }

    public static void registerDownloadListener(DownloadListener l) {
        DownloadTask.listener = l;
    }

    public static void unregisterDownloadListener() {
        DownloadTask.listener = null;
    }
}
