/*
 * Upgrade listener that opens UpgradeActivity whenever an upgrade is reported, passing on the
 * strategy's upgrade type.
 */
package app.setup;

import android.content.Intent;

import com.ixmedex.scaner.MApplication;
import com.ixmedex.scaner.activity.UpgradeActivity;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;

/**
 * 更新态监听器（App升级态）
 */
public class UpgradeLauncher implements UpgradeListener {
    public final MApplication application;

    public UpgradeLauncher(MApplication application) {
        this.application = application;
    }

    @Override
    public void onUpgrade(int ret, UpgradeInfo strategy, boolean isManual, boolean isSilence) {
        Intent intent = new Intent();
        intent.setClass(application.getApplicationContext(), UpgradeActivity.class);
        // Required because the activity is started from the application context, not from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Passed under the key upgradeType, so strategy must not be null here.
        intent.putExtra("upgradeType", strategy.upgradeType);
        application.startActivity(intent);
    }
}
