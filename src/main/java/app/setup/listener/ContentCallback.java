/*
 * Holds a content activity as the ContentPresenter listener; it adds no method bodies of its own.
 */
package app.setup.listener;

import com.ixmedex.scaner.activity.ContentActivity;

import app.presenter.ContentPresenter;

/**
 * 页面监听器
 */
public class ContentCallback implements ContentPresenter.ContentListener {
    public final ContentActivity activity;

    public ContentCallback(ContentActivity activity) {
        this.activity = activity;
    }
}
