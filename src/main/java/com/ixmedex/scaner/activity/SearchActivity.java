/*
 * Runs a paged keyword search screen. The keyword comes from the launch intent and a first page is
 * requested once the views are set up. The keyboard search action and a tap on the empty-state
 * text both reset pageNum to 1 and call requestSearch, and a load-more listener built around this
 * activity is installed on the refresh layout. requestSearch reads the shared keyword and pageNum
 * fields, sends a GET through one lazily built OkHttp client, and applies the reply on the UI
 * thread: it replaces the list for page 1 and appends for later pages. Every switch between list
 * and empty state goes through showLoading.
 */
package com.ixmedex.scaner.activity;

import app.common.CommonUtils;
import app.setup.RequestInterceptor;
import app.setup.listener.SearchAdapterCallback;
import app.setup.listener.SearchCallback;
import app.setup.listener.VisibilityToggler;
import app.setup.core.mvp.BasePresenter;
import app.support.DatabaseManager;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.ixmedex.scaner.MApplication;
import com.ixmedex.scaner.R;
import com.ixmedex.scaner.adapter.SearchAdapter;
import com.ixmedex.scaner.base.BaseActivity;
import com.ixmedex.scaner.bean.ListBean;
import com.ixmedex.scaner.bean.SearchBean;
import com.ixmedex.scaner.databinding.ActivitySearchBinding;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity<BasePresenter> {
    /**
     * Page the next request asks for. It is reset to 1 for a new keyword and raised only after a
     * page is applied while more results remain, so replies are matched against it.
     */
    public int pageNum = 1;
    /**
     * Items asked for per page. With a total of 25, replies for pages 1, 2 and 3 leave the adapter
     * with 10, 20 and 25 items, and 25 equals the total, so loading stops.
     */
    public int pageSize = 10;
    /**
     * Starts as the intent extra and may be null when the extra is missing. Each new search
     * replaces it with the trimmed input, and it is sent as the keyword query parameter.
     */
    public String keyword;
    /**
     * Initial list handed to the adapter. A page-1 reply assigns adapter.items a new list, so
     * later results are read from adapter.items, not from this field.
     */
    public List<ListBean> listItems = new ArrayList<>();
    public SearchAdapter adapter;
    /**
     * Created in initViews and shut down in onDestroy, so onDestroy relies on initViews having
     * run.
     */
    public ExecutorService executor;

    public ActivitySearchBinding binding;

    /**
     * Static so that callbacks holding only the activity can call it. The toggle is posted with
     * runOnUiThread, so it can be called from OkHttp callback threads; on the UI thread it runs at
     * once.
     */
    public static void showLoading(SearchActivity activity, boolean show) {
        activity.runOnUiThread(new VisibilityToggler(activity, show));
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; this screen does its network work directly in requestSearch.
        return null;
    }

    @Override
    public void readIntentExtras() {
        this.keyword = this.getIntent().getStringExtra("keyword");
    }

    @Override
    public void setStatusBar() {
        CommonUtils.utils.setTransparentStatusBar(this);
        CommonUtils.utils.setStatusBarColor(SearchActivity.this, getResources().getColor(R.color.search_title_bg));
    }

    @Override
    public void initBinding() {
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void bindListeners() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchActivity.this.finish();
            }
        });

        // Both paths return false, so the editor's default action handling still runs after a
        // search starts.
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(binding.searchInput.getText().toString().trim())) {
                        CommonUtils.utils.showToast(SearchActivity.this, "请输入要解析的梦境关键词");
                        return false;
                    }
                    // pageNum is reset before requestSearch reads it. A reply still in flight for
                    // the old keyword or page then fails the match in the result runnable and is
                    // dropped.
                    SearchActivity.showLoading(SearchActivity.this, true);
                    keyword = binding.searchInput.getText().toString().trim();
                    pageNum = 1;
                    requestSearch();
                    CommonUtils.utils.hideKeyboard(SearchActivity.this.getCurrentFocus());
                }
                return false;
            }
        });

        // Runs the same new search as the keyboard action, so an empty or failed result can be
        // retried from the empty state.
        binding.emptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(binding.searchInput.getText().toString().trim())) {
                    CommonUtils.utils.showToast(SearchActivity.this, "请输入要解析的梦境关键词");
                    return;
                }
                SearchActivity.showLoading(SearchActivity.this, true);
                keyword = binding.searchInput.getText().toString().trim();
                pageNum = 1;
                requestSearch();
                CommonUtils.utils.hideKeyboard(SearchActivity.this.getCurrentFocus());
            }
        });

        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the text fires the watcher added in initViews, which hides this button.
                binding.searchInput.setText("");
            }
        });
    }

    @Override
    public void initViews() {
        // This is a static field, so the blank text applies to every ClassicsFooter in the
        // process, not just this one.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "";
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.mFinishDuration = 500;
        MaterialHeader materialHeader = new MaterialHeader(this);
        // The progress ring gets a single color, and index 0 selects it.
        materialHeader.mProgress.mRing.mColors = new int[]{this.getResources().getColor(R.color.refresh_progress)};
        materialHeader.mProgress.mRing.setColorIndex(0);
        binding.refreshLayout.setRefreshHeader(materialHeader);
        binding.refreshLayout.setRefreshFooter(classicsFooter);
        // Pull-down refresh is off; the refresh layout is used only for loading more pages.
        binding.refreshLayout.mEnableRefresh = false;
        binding.refreshLayout.mEnableAutoLoadMore = true;
        binding.refreshLayout.mLoadMoreListener = new SearchCallback(this);
        // Load-more stays enabled if it already was, or else when manual load-more is not set.
        binding.refreshLayout.mEnableLoadMore = binding.refreshLayout.mEnableLoadMore || !binding.refreshLayout.mManualLoadMore;

        adapter = new SearchAdapter(this, this.listItems);
        adapter.setOnClick(new SearchAdapterCallback(this));
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultList.setAdapter(adapter);

        // 初始化线程池
        this.executor = Executors.newFixedThreadPool(10);

        // The first request uses the intent keyword. It is sent before the text watcher is
        // attached.
        this.runOnUiThread(new VisibilityToggler(this, true));
        this.requestSearch();
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible only while the field holds at least one character; a
                // null editable counts as empty.
                if (editable != null) {
                    if (editable.toString().length() > 0) {
                        binding.clearButton.setVisibility(View.VISIBLE);
                    } else {
                        binding.clearButton.setVisibility(View.GONE);
                    }
                } else {
                    binding.clearButton.setVisibility(View.GONE);
                }
            }
        });

        // Set after the watcher is added, so the clear button matches the initial keyword. Setting
        // text does not fire the editor action, so no second request is sent.
        binding.searchInput.setText(this.keyword);
    }

    /**
     * Sends an asynchronous GET for one page. The result is applied on the UI thread, and after
     * every response the list shows if it holds entries, the empty state otherwise.
     */
    public final void requestSearch() {
        Request.Builder requestBuilder = new Request.Builder();

        HttpUrl.Builder httpUrlBuilder = HttpUrl.parse("http://gwgp-gjjifhqt3mv.n.bdcloudapi.com/dream/search").newBuilder();
        httpUrlBuilder.addQueryParameter("keyword", this.keyword);
        // Page number and size are sent as decimal strings built by concatenation.
        httpUrlBuilder.addQueryParameter("pagenum", this.pageNum + "");
        httpUrlBuilder.addQueryParameter("pagesize", this.pageSize + "");
        requestBuilder.url(httpUrlBuilder.build());

        Request request = requestBuilder.build();
        // The page and keyword this request is for; a reply that no longer matches them is stale.
        final int requestPage = this.pageNum;
        final String requestKeyword = this.keyword;
        // The client is built on first use and kept in the static field, so later searches reuse
        // it along with its interceptor and cache.
        if (MApplication.okHttpClient == null) {
            File cacheFile = MApplication.appContext.getExternalCacheDir();
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

            httpClientBuilder.addInterceptor(new RequestInterceptor());

            // followRedirects returns the same builder, so these timeouts land on the client built
            // below.
            OkHttpClient.Builder newBuilder = httpClientBuilder.followRedirects(true);
            newBuilder.connectTimeout(5, TimeUnit.SECONDS)
                    .writeTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS);
            // A disk cache is added only when the external cache directory exists; its limit is 20
            // * 1024 * 1024 = 20,971,520 bytes.
            if (cacheFile != null && cacheFile.exists()) {
                httpClientBuilder.cache(new Cache(cacheFile.getAbsoluteFile(), 20 * 1024 * 1024));
            }
            MApplication.okHttpClient = httpClientBuilder.build();
        }
        Call call = MApplication.okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                SearchActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Ends any load-more at once as unsuccessful without marking no more data,
                        // so the user can try loading again.
                        binding.refreshLayout.finishLoadMore(0, false, false);
                        CommonUtils.utils.showToast(SearchActivity.this, "网络请求失败");
                        SearchActivity.showLoading(SearchActivity.this, adapter.getItemCount() > 0);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                try {
                    if (response.isSuccessful()) {
                        // The whole body is read and parsed with fastjson. A non-successful HTTP
                        // status skips straight to the finally block, which only toggles
                        // visibility.
                        final SearchBean searchBean = JSON.parseObject(response.body().string(), SearchBean.class);
                        SearchActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply for an earlier page or keyword is dropped once a new
                                // search has started.
                                if (requestPage != pageNum || !TextUtils.equals(requestKeyword, keyword)) {
                                    return;
                                }
                                // Results are applied only for status 0 with a positive total.
                                // Anything else shows the no-results toast.
                                if (searchBean.getStatus() == 0 && searchBean.getResult().getTotal() > 0) {
                                    if (pageNum == 1) {
                                        adapter.items = searchBean.getResult().getList();
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        adapter.items.addAll(searchBean.getResult().getList());
                                        adapter.notifyDataSetChanged();
                                    }
                                    // All items now in the adapter, not just this page, are
                                    // written in one transaction. insertOrReplace makes repeated
                                    // entries replace their stored rows.
                                    DatabaseManager.getSession().getListBeanDao().insertOrReplaceInTx(adapter.items);
                                    // The list is complete when the item count equals the reported
                                    // total. For example, 20 items against a total of 20 marks no
                                    // more data, and pageNum is not advanced.
                                    if (adapter.getItemCount() == searchBean.getResult().getTotal()) {
                                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        // 结束本次加载更多
                                        binding.refreshLayout.finishLoadMore(Math.min(Math.max(0,
                                                300 - (int) (System.currentTimeMillis() - binding.refreshLayout.mLastOpenTime)), 300) << 16,
                                                true, false);
                                        // This is the only place pageNum advances, so a failed or
                                        // empty reply leaves the same page to be asked for again.
                                        pageNum++;
                                    }
                                } else {
                                    // A new search without results clears the previous keyword's list.
                                    if (pageNum == 1) {
                                        adapter.items.clear();
                                        adapter.notifyDataSetChanged();
                                    }
                                    CommonUtils.utils.showToast(SearchActivity.this, "暂无搜索结果");
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // Parse or body errors are only printed; the finally block still closes the
                    // response and updates visibility.
                    e.printStackTrace();
                } finally {
                    // Closing releases the connection whether or not the body was read.
                    response.close();
                    // Posted after the result runnable, so the list is updated before it shows
                    // the results, or the empty state when there are none. It runs even when
                    // parsing throws.
                    SearchActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SearchActivity.showLoading(SearchActivity.this, adapter.getItemCount() > 0);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the pool created in initViews from taking new tasks.
        this.executor.shutdown();
    }
}
