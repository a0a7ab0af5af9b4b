/*
 * Shows each area item's name as one plain text row and reports a tap to the listener set through
 * setUpInterface, with the item's id, name and position at the time of the tap.
 */
package com.caldetec.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.networkResponce.BlockResponse;

import java.util.List;

/**
 * A pick list of areas; the listener hears the picked id, name and position.
 */
public class SpinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface AreaSingleClickListener {
        void onItemClickListener(String id, String name, int position);
    }

    public final List<BlockResponse.Item> list;
    private AreaSingleClickListener listener;

    public SpinAdapter(List<BlockResponse.Item> list) {
        this.list = list;
    }

    public void setUpInterface(AreaSingleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The built-in simple_list_item_1 layout has a TextView as its root, which is why
        // onBindViewHolder casts itemView directly. The anonymous holder adds no fields.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BlockResponse.Item item = list.get(position);
        ((TextView) holder.itemView).setText(item.name);
        // The position is read at click time through getAdapterPosition, so it follows later
        // moves. setUpInterface has to be called before a row is tapped.
        holder.itemView.setOnClickListener(v -> listener.onItemClickListener(item.id, item.name, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
