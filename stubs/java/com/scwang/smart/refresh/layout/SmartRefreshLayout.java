// Stand-in for SmartRefreshLayout: hosts a list and loads more once it is scrolled to its end.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * This stub is a vertical LinearLayout that only adds a footer and auto-loads more when its
 * RecyclerView reaches the end. The header is stored but never drawn or moved. The library's
 * SmartRefreshLayout instead extends ViewGroup and handles pull-to-refresh itself.
 */
public class SmartRefreshLayout extends LinearLayout {
    public boolean mEnableRefresh = true, mEnableLoadMore, mEnableAutoLoadMore = true, mManualLoadMore;
    public OnLoadMoreListener mLoadMoreListener;
    public long mLastOpenTime;
    MaterialHeader header;
    ClassicsFooter footer;
    boolean loading, noMore;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void onViewAdded(View v) {
        super.onViewAdded(v);
        if (!(v instanceof RecyclerView)) return;
        ((LayoutParams) v.getLayoutParams()).weight = 1;
        ((RecyclerView) v).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // An empty list is not a scrolled-to-end list.
                if (mEnableLoadMore && mEnableAutoLoadMore && !loading && !noMore && rv.getChildCount() > 0 && !rv.canScrollVertically(1)) {
                    loading = true;
                    mLastOpenTime = System.currentTimeMillis();
                    footer.setText("正在加载...");
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    public void setRefreshHeader(MaterialHeader h) {
        header = h;
    }

    public void setRefreshFooter(ClassicsFooter f) {
        footer = f;
        addView(f, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        noMore |= noMoreData;
        if (!loading) {
            footer.setText(noMore ? ClassicsFooter.REFRESH_FOOTER_NOTHING : "");
            return;
        }
        postDelayed(() -> {
            footer.setText(success ? "加载完成" : "加载失败");
            postDelayed(() -> {
                loading = false;
                footer.setText(noMore ? ClassicsFooter.REFRESH_FOOTER_NOTHING : "");
            }, footer.mFinishDuration);
        }, delayed >> 16);
    }

    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore(0, true, true);
    }
}
