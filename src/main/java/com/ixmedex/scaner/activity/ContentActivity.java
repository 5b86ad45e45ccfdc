/*
 * Turns the ResultBean from the intent into one block of text. BaseActivity calls readIntentExtras
 * before initViews, so content, path and isPhoto are set by the time the text is built and saved.
 */
package com.ixmedex.scaner.activity;

import app.presenter.ContentPresenter;
import app.setup.listener.ContentCallback;

import android.widget.TextView;

import com.ixmedex.scaner.R;
import com.ixmedex.scaner.base.BaseActivity;
import com.ixmedex.scaner.bean.HistoryBean;
import com.ixmedex.scaner.bean.ResultBean;

/**
 * 识别结果页：显示识别出的文字，并存入历史
 */
public class ContentActivity extends BaseActivity<ContentPresenter> {
    public ResultBean content;
    public boolean isPhoto;
    public String path;

    @Override
    public ContentPresenter createPresenter() {
        ContentPresenter contentPresenter = new ContentPresenter();
        // The ContentCallback gets this activity before BaseActivity attaches the presenter.
        contentPresenter.listener = new ContentCallback(this);
        return contentPresenter;
    }

    @Override
    public void readIntentExtras() {
        content = getIntent().getParcelableExtra("content");
        // is_photo defaults to false when the extra is absent.
        isPhoto = getIntent().getBooleanExtra("is_photo", false);
        path = getIntent().getStringExtra("path");
    }

    @Override
    public void initBinding() {
        setContentView(R.layout.activity_content);
    }

    @Override
    public void initViews() {
        StringBuilder text = new StringBuilder();
        for (ResultBean.WordsResultBean word : content.getWords_result()) {
            // Each line ends in a newline, so lines A and B give "A\nB\n".
            text.append(word.getWords()).append("\n");
        }
        ((TextView) findViewById(R.id.contentText)).setText(text);
        // An entry is stored each time initViews runs, holding the text shown and the current time
        // in milliseconds.
        presenter.saveHistory(new HistoryBean(path, text.toString(), System.currentTimeMillis(), isPhoto));
    }
}
