/*
 * Binds each HistoryBean as its time, formatted yyyy-MM-dd HH:mm, above its content; code that
 * replaces items must call notifyDataSetChanged, as loadHistory does.
 */
package com.ixmedex.scaner.adapter;

import android.text.format.DateFormat;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmedex.scaner.bean.HistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录列表
 */
public class HistoryAdapter extends RecyclerView.Adapter<EntryHolder> {
    /**
     * Starts as an empty list, so getItemCount is 0 before any load.
     */
    public List<HistoryBean> items = new ArrayList<>();
    public Listener listener;

    public interface Listener {
    }

    public void setOnClick(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public EntryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EntryHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull EntryHolder holder, int position) {
        HistoryBean bean = items.get(position);
        // HH is the 24-hour clock, so a 3 pm time shows as 15:00.
        holder.title.setText(DateFormat.format("yyyy-MM-dd HH:mm", bean.getTime()));
        holder.detail.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
