/*
 * Upgrade prompt shown as an activity and driven by the Bugly Beta SDK. It fills its texts from
 * Beta.getUpgradeInfo, mirrors the download task's status on the start button, and lets the user
 * start or cancel the download. upgradeType comes from the intent and defaults to 2; type 2 hides
 * the cancel button and swaps the start button's background. The back key is always consumed. A
 * download listener registered in initViews updates the texts as the download runs and is
 * unregistered in onDestroy.
 */
package com.ixmedex.scaner.activity;

import app.common.CommonUtils;
import app.setup.core.mvp.BasePresenter;

import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.ixmedex.scaner.R;
import com.ixmedex.scaner.base.BaseActivity;
import com.ixmedex.scaner.databinding.DialogUpgradeBinding;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

public class UpgradeActivity extends BaseActivity<BasePresenter> {

    public DialogUpgradeBinding binding;
    /**
     * Defaults to 2 when the extra is missing; only the value 2 changes the layout.
     */
    public int upgradeType;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void readIntentExtras() {
        Display d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        // The window is 80 percent of the display width; a 1080 px wide display gives 864 px.
        p.width = (int) (d.getWidth() * 0.8);
        this.getWindow().setAttributes(p);

        this.upgradeType = getIntent().getIntExtra("upgradeType", 2);
    }

    @Override
    public void initBinding() {
        // The theme is set before inflating, so the inflated views pick up dialog_Full.
        this.setTheme(R.style.dialog_Full);
        binding = DialogUpgradeBinding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void initViews() {
        if (upgradeType == 2) {
            binding.cancelButton.setVisibility(View.GONE);
            binding.startButton.setBackground(getResources().getDrawable(R.drawable.upgrade_force_button));
        }
        this.updateDownloadButton(Beta.getStrategyTask());
        // Each text view's existing text serves as a label, and the value is appended after it.
        binding.savedLengthText.setText(binding.savedLengthText.getText().toString() + CommonUtils.utils.formatFileSize(Beta.getStrategyTask().getSavedLength()));
        binding.titleText.setText(binding.titleText.getText().toString() + Beta.getUpgradeInfo().title);
        binding.versionText.setText(binding.versionText.getText().toString() + Beta.getUpgradeInfo().versionName);
        binding.sizeText.setText(binding.sizeText.getText().toString() + CommonUtils.utils.formatFileSize(Beta.getUpgradeInfo().fileSize));
        binding.timeText.setText(binding.timeText.getText().toString() + Beta.getUpgradeInfo().publishTime);
        binding.contentText.setText(Beta.getUpgradeInfo().newFeature);

        binding.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startDownload returns the task, and the button is relabelled from its status at
                // once.
                DownloadTask downloadTask = Beta.startDownload();
                UpgradeActivity.this.updateDownloadButton(downloadTask);
            }
        });

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download is cancelled before the activity closes.
                Beta.cancelDownload();
                UpgradeActivity.this.finish();
            }
        });

        Beta.registerDownloadListener(new DownloadListener() {
            @Override
            public void onReceive(DownloadTask downloadTask) {
                // The button shows the saved length read from the strategy task, not from the task
                // passed to this callback.
                binding.startButton.setText(CommonUtils.utils.formatFileSize(Beta.getStrategyTask().getSavedLength()));
            }

            @Override
            public void onCompleted(DownloadTask downloadTask) {
                UpgradeActivity.this.updateDownloadButton(downloadTask);

                Beta.startDownload();
            }

            @Override
            public void onFailed(DownloadTask downloadTask, int errorCode, String message) {
                UpgradeActivity.this.updateDownloadButton(downloadTask);
                // The failed text replaces the saved-length label as well as its value.
                binding.savedLengthText.setText("failed");
            }
        });
    }

    public final void updateDownloadButton(DownloadTask downloadTask) {
        // Statuses 0, 4 and 5 show the start label, 2 the pause label, 3 the resume label and 1
        // the install label. Any other status leaves the button text unchanged.
        switch (downloadTask.getStatus()) {
            case 0:
            case 4:
            case 5:
                binding.startButton.setText("开始下载");
                break;
            case 2:
                binding.startButton.setText("暂停");
                break;
            case 3:
                binding.startButton.setText("继续下载");
                break;
            case 1:
                binding.startButton.setText("安装");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the listener from updating the binding of a destroyed activity.
        Beta.unregisterDownloadListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent kevent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so it never reaches the default handling that
            // would close the activity.
            return true;
        }
        return super.onKeyDown(keyCode, kevent);
    }
}
