/*
 * Tests keyword search in SearchActivity through MApplication.okHttpClient. It covers a first page
 * of 10 results, load-more pages up to 25, one LIST_BEAN row per result, and a toast for blank
 * input and for no results. It also checks that a load-more still running for an old keyword is
 * dropped, and that a network failure shows the empty state and a toast.
 */
package com.ixmedex.scaner;

import static com.ixmedex.scaner.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.support.DatabaseManager;

import com.ixmedex.scaner.activity.MainActivity;
import com.ixmedex.scaner.activity.SearchActivity;

import java.io.IOException;
import java.time.Duration;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Test
    public void keywordIsSearchedPagedAndSaved() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.searchInput.setText("蛇");
        // The search IME action on the main screen starts SearchActivity, whose intent is reused
        // below.
        main.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = shadowOf(main).getNextStartedActivity();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();

        // The first page holds 10 items.
        waitUntil(() -> activity.adapter.getItemCount() == 10);
        assertEquals(View.VISIBLE, activity.binding.resultLayout.getVisibility());
        assertTrue(activity.adapter.items.get(0).getName().contains("蛇"));
        // Each pass waits a second, scrolls to the last item to start a load-more, and waits for
        // the next total; 25 means the third page held only 5 items.
        for (int count : new int[]{20, 25}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            activity.binding.resultList.scrollToPosition(activity.adapter.getItemCount() - 1);
            waitUntil(() -> activity.adapter.getItemCount() == count);
        }
        // After the short page, another scroll must load nothing: the sleep gives a request time
        // to start, and the count and pageNum stay at 25 and 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.binding.resultList.scrollToPosition(24);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(25, activity.adapter.getItemCount());
        assertEquals(3, activity.pageNum);
        // One LIST_BEAN row for each of the 25 results shown.
        assertEquals(25, DatabaseManager.getSession().getListBeanDao().count());
    }

    @Test
    public void blankInputAndNoResultsToast() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("keyword", "蛇")).setup().get();
        waitUntil(() -> activity.adapter.getItemCount() == 10);
        // Whitespace-only input is rejected with a toast and does not replace the current results.
        activity.binding.searchInput.setText("  ");
        activity.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入要解析的梦境关键词", ShadowToast.getTextOfLatestToast());

        // A load-more still in flight when a new keyword is searched is not taken as its first page.
        activity.binding.refreshLayout.mLoadMoreListener.onLoadMore(activity.binding.refreshLayout);
        activity.binding.searchInput.setText("狗");
        activity.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits until the stale load-more and the new search have both finished, then runs their
        // posted main-thread work.
        waitUntil(() -> MApplication.okHttpClient.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // A single result for the new keyword shows the old keyword's page was not added to it.
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("梦见狗", activity.adapter.items.get(0).getName());

        activity.binding.searchInput.setText("龙");
        // Clicking the empty text searches the current input, and keyword takes the new text even
        // when nothing is found.
        activity.binding.emptyText.performClick();
        waitUntil(() -> "暂无搜索结果".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("龙", activity.keyword);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.adapter.getItemCount());
        // With no results, the adapter is empty and emptyLayout is shown.
        assertEquals(View.VISIBLE, activity.binding.emptyLayout.getVisibility());
    }

    @Test
    public void failedSearchShowsEmptyStateAndToast() throws Exception {
        // Every call through this client throws IOException, so the search always fails.
        MApplication.okHttpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("keyword", "蛇")).setup().get();
        // A failed request produces a toast and leaves the empty layout visible.
        waitUntil(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.emptyLayout.getVisibility());
    }
}
