// Stand-in for Bugly's UpgradeStateListener.
package com.tencent.bugly.beta.upgrade;

public interface UpgradeStateListener {
    void onUpgradeFailed(boolean isManual);
    void onUpgradeSuccess(boolean isManual);
    void onUpgradeNoVersion(boolean isManual);
    void onUpgrading(boolean isManual);
    void onDownloadCompleted(boolean isManual);
}
