/*
 * Settings screen with back, about and share entries. The share entry sends the app's own
 * installed package file through a system chooser. On Android M and later it first checks
 * Settings.System.canWrite. Without that permission it shows a dialog whose confirm button is
 * handled by WriteSettingsListener. AutoSize adaptation is cancelled before that dialog shows, and
 * AutoSizeDismissListener runs when it closes. onCreate installs a StrictMode VM policy built from
 * a fresh builder.
 */
package com.ixmedex.scaner.activity;

import app.common.CommonUtils;
import app.setup.listener.AutoSizeDismissListener;
import app.setup.listener.NoopClickListener;
import app.setup.listener.WriteSettingsListener;
import app.setup.core.mvp.BasePresenter;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AlertDialog;

import com.ixmedex.scaner.R;
import com.ixmedex.scaner.base.BaseActivity;
import com.ixmedex.scaner.databinding.ActivitySettingBinding;

import java.io.File;

import me.jessyan.autosize.AutoSize;

public class SettingActivity extends BaseActivity<BasePresenter> {

    public ActivitySettingBinding binding;

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    public void readIntentExtras() {

    }

    @Override
    public void setStatusBar() {
        CommonUtils.utils.setStatusBarColor(SettingActivity.this, getResources().getColor(R.color.setting_title_bg));
    }

    @Override
    public void initBinding() {
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Replaces the process VM policy with the policy of a newly created builder.
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    public void initViews() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingActivity.this.finish();
            }
        });

        binding.aboutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
                SettingActivity.this.startActivity(intent);
            }
        });

        binding.feedbackItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingActivity activity = SettingActivity.this;
                // Settings.System.canWrite exists only from API 23 (M), so older versions share
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.System.canWrite(activity)) {
                        activity.shareApp();
                    } else {
                        Dialog dialog = new AlertDialog.Builder(activity).setTitle("提示")
                                .setMessage("分享软件需要权限")
                                .setPositiveButton("确定", new WriteSettingsListener(activity))
                                .setNegativeButton("取消", NoopClickListener.INSTANCE).create();
                        dialog.setOnDismissListener(new AutoSizeDismissListener(activity));
                        // Adaptation is cancelled just before the dialog shows; the dismiss
                        // listener set above receives the activity when the dialog closes.
                        AutoSize.cancelAdapt(activity);
                        dialog.show();
                    }
                } else {
                    activity.shareApp();
                }
            }
        });
    }

    public final void shareApp() {
        PackageManager pm = this.getPackageManager();
        try {
            // sourceDir is the path of the installed package file, and Uri.fromFile turns it into
            // a file URI. If the package lookup fails, the exception is caught and printed below.
            Uri uri = Uri.fromFile(new File(pm.getApplicationInfo(this.getPackageName(), 0).sourceDir));
            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            String mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(fileExtension);
            shareIntent.setType(mimeType == null ? "*/*" : mimeType);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            this.startActivity(Intent.createChooser(shareIntent, "发送至"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
