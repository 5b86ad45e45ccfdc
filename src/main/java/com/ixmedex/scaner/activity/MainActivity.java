/*
 * Home screen that starts the dream search, the history and settings screens, and text recognition
 * of a picked image. initViews requests an OCR token as soon as the screen is built, with
 * OcrErrorHandler as its callback. A picked image arrives in onActivityResult, which copies it
 * into StoragePaths.workDir, stores its path in imagePath, shows the progress view and runs
 * OcrRunnable.
 */
package com.ixmedex.scaner.activity;

import app.common.CommonUtils;
import app.ocr.http.OcrConfig;
import app.setup.StoragePaths;
import app.setup.core.mvp.BasePresenter;
import app.setup.listener.OcrErrorHandler;
import app.setup.listener.OcrRunnable;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixmedex.scaner.base.BaseActivity;
import com.ixmedex.scaner.databinding.ActivityMainBinding;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * 主界面：梦境搜索、图片识别、历史与设置入口
 */
public class MainActivity extends BaseActivity<BasePresenter> {
    /**
     * onActivityResult matches this request code to tell the image picker's result apart.
     */
    public static final int PICK_IMAGE = 1;

    public ActivityMainBinding binding;
    public String imagePath;
    public boolean hasToken;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void readIntentExtras() {
    }

    @Override
    public void initBinding() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void bindListeners() {
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action starts SearchActivity, with the trimmed text as
                // keyword.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                    intent.putExtra("keyword", textView.getText().toString().trim());
                    startActivity(intent);
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
        binding.pickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
            }
        });
        binding.historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, HistoryActivity.class));
            }
        });
        binding.settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
            }
        });
    }

    @Override
    public void initViews() {
        // The licence is read from aip.license in the work dir; if it can't be read, the error
        // goes to OcrErrorHandler at once.
        OcrConfig.getInstance(this).requestToken(StoragePaths.workDir + File.separator + "aip.license", new OcrErrorHandler(this));
    }

    /**
     * The chosen image is copied under the work dir, then recognised.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled picks and missing data are ignored.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The file is named by the current time in milliseconds, so each pick gets its own file.
        File file = new File(StoragePaths.workDir, System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            // mkdirs creates the work dir if it is absent; Files.copy without REPLACE_EXISTING
            // throws if the target exists, and that error ends in the toast below.
            file.getParentFile().mkdirs();
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            CommonUtils.Helpers.showToast(this, e.getMessage());
            return;
        }
        imagePath = file.getPath();
        binding.loadingLayout.progressView.setVisibility(View.VISIBLE);
        // onActivityResult runs on the main thread, so runOnUiThread runs the task at once rather
        // than queueing it, after imagePath is set.
        runOnUiThread(new OcrRunnable(this));
    }
}
