/*
 * Inflates item_entry with attachToRoot false, since RecyclerView attaches the row itself while
 * parent still supplies the layout params; title and detail are looked up once and reused on every
 * bind.
 */
package com.ixmedex.scaner.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmedex.scaner.R;

/**
 * A list row with a title and a detail line.
 */
public class EntryHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView detail;

    public EntryHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_entry, parent, false));
        title = itemView.findViewById(R.id.title);
        detail = itemView.findViewById(R.id.detail);
    }
}
