/*
 * Upgrade state listener that shows a toast for a failed check, for no newer version and for a
 * check in progress; success and download completion show nothing. The isManual flag is ignored,
 * so automatic checks also show these toasts.
 */
package app.setup;

import app.common.CommonUtils;

import com.ixmedex.scaner.MApplication;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

/**
 * 升级提示监听器
 */
public class UpgradeToastListener implements UpgradeStateListener {
    public final MApplication application;

    public UpgradeToastListener(MApplication application) {
        this.application = application;
    }

    @Override
    public void onUpgradeFailed(boolean isManual) {
        CommonUtils.Helpers.showToast(application.getApplicationContext(), "检查更新失败");
    }

    @Override
    public void onUpgradeNoVersion(boolean isManual) {
        CommonUtils.Helpers.showToast(application.getApplicationContext(), "您已是最新版本");
    }

    @Override
    public void onUpgrading(boolean isManual) {
        CommonUtils.Helpers.showToast(application.getApplicationContext(), "正在检查更新..");
    }

    @Override
    public void onUpgradeSuccess(boolean isManual) {
    }

    @Override
    public void onDownloadCompleted(boolean isManual) {
    }
}
