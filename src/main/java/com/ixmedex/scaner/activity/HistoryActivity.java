/*
 * Lists saved history entries, with an empty view when there are none, plus back and clear
 * buttons. BaseActivity calls bindListeners before initViews, so the listeners exist before the
 * adapter, and they only use it when clicked. initViews builds the adapter, loads every row and
 * then sets visibility. A clear click opens a HistoryDeleteDialog whose ConfirmListener holds both
 * the dialog and the click listener.
 */
package com.ixmedex.scaner.activity;

import app.dialog.HistoryDeleteDialog;
import app.setup.core.mvp.BasePresenter;
import app.setup.listener.HistoryCallback;
import app.support.DatabaseManager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixmedex.scaner.adapter.HistoryAdapter;
import com.ixmedex.scaner.base.BaseActivity;
import com.ixmedex.scaner.databinding.ActivityHistoryBinding;

/**
 * 历史记录页
 */
public class HistoryActivity extends BaseActivity<BasePresenter> {
    public ActivityHistoryBinding binding;
    public HistoryAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void readIntentExtras() {
    }

    @Override
    public void initBinding() {
        binding = ActivityHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void bindListeners() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HistoryActivity.this.finish();
            }
        });
        // One ClearClickListener serves every click and keeps this activity for the dialog.
        binding.clearButton.setOnClickListener(new ClearClickListener(this));
    }

    @Override
    public void initViews() {
        adapter = new HistoryAdapter();
        adapter.setOnClick(new HistoryCallback(this));
        binding.historyList.setLayoutManager(new LinearLayoutManager(this));
        binding.historyList.setAdapter(adapter);
        // loadHistory must come before updateView, which checks the loaded items.
        loadHistory();
        updateView();
    }

    public void loadHistory() {
        // The list is replaced with all rows rather than merged, so calling this again reloads it
        // from the database.
        adapter.items = DatabaseManager.getSession().getHistoryBeanDao().loadAll();
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the empty view when there is no history, the list otherwise.
     */
    public void updateView() {
        // The views only change when this runs, so it has to follow each change to items.
        boolean empty = adapter.items.isEmpty();
        binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.historyList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public static class ClearClickListener implements View.OnClickListener {
        public final HistoryActivity activity;

        public ClearClickListener(HistoryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // A new dialog is built on every click.
            HistoryDeleteDialog dialog = new HistoryDeleteDialog(activity);
            dialog.setOnSelectListener(new ConfirmListener(this, dialog));
            dialog.show();
        }

        public static class ConfirmListener implements HistoryDeleteDialog.OnSelectListener {
            /**
             * holder gives access to the activity through holder.activity.
             */
            public final ClearClickListener holder;
            public final HistoryDeleteDialog dialog;

            public ConfirmListener(ClearClickListener holder, HistoryDeleteDialog dialog) {
                this.holder = holder;
                this.dialog = dialog;
            }
        }
    }
}
