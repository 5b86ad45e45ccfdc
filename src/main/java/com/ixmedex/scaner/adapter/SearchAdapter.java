/*
 * Shows each ListBean as its name above its content in shared EntryHolder rows; items is the
 * caller's list itself, not a copy.
 */
package com.ixmedex.scaner.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmedex.scaner.bean.ListBean;

import java.util.List;

/**
 * 梦境解析列表
 */
public class SearchAdapter extends RecyclerView.Adapter<EntryHolder> {
    public final Context context;
    /**
     * Changes to this list, or replacing it, need a notify call before RecyclerView shows them.
     */
    public List<ListBean> items;
    public Listener listener;

    public interface Listener {
    }

    public SearchAdapter(Context context, List<ListBean> items) {
        this.context = context;
        this.items = items;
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
        // Rows are bound by position, so items must still hold the entry that RecyclerView asks
        // for.
        holder.title.setText(items.get(position).getName());
        holder.detail.setText(items.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
