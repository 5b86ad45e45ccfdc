/*
 * Runs text recognition on the main activity's current image and routes the reply. A reply parsed
 * into a ResultBean with at least one word opens ContentActivity with the result, the image path
 * and the photo flag, and it restores the main layout. A reply with zero words shows a retry toast
 * instead.
 */
package app.setup.listener;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.ixmedex.scaner.activity.ContentActivity;
import com.ixmedex.scaner.activity.MainActivity;
import com.ixmedex.scaner.bean.ResultBean;

import app.ocr.MessageCallback;

import app.common.CommonUtils;

/**
 * OCR识别结果回调管理
 */
public class OcrRunnable implements Runnable {
    public final MainActivity activity;

    public OcrRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CommonUtils.Helpers.recognizeText(activity, activity.imagePath, new MessageCallback() {
            @Override
            public void showMessage(String message) {
                try {
                    ResultBean bean = JSON.parseObject(message, ResultBean.class);
                    // A word count of zero is treated as a failed recognition.
                    if (bean.getWords_result_num() > 0) {
                        Intent intent = new Intent(activity, ContentActivity.class);
                        intent.putExtra("content", bean);
                        intent.putExtra("is_photo", true);
                        intent.putExtra("path", activity.imagePath);
                        activity.startActivity(intent);

                        // 主界面显示控件
                        activity.binding.contentLayout.setVisibility(View.VISIBLE);
                        activity.binding.loadingLayout.progressView.setVisibility(View.INVISIBLE);
                    } else {
                        CommonUtils.Helpers.showToast(activity, "识别失败，请重试");
                    }
                } catch (Exception e) {  // 所有异常
                    // Any exception, such as a reply that is not valid JSON, shows the raw message
                    // itself as the toast.
                    CommonUtils.Helpers.showToast(activity, message);
                }
            }
        });
    }
}
