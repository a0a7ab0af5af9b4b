/*
 * Shows each winner's full name and score in the same item_home_card rows as the game list,
 * reusing GameListAdpter.ViewHolder. Taps go to the OnClickListener with the row's current
 * position, the winner and the row's root view.
 */
package com.caldetec.KBG;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.R;
import com.caldetec.networkResponce.KBGGameResultHistoryResponse;

import java.util.List;

/**
 * A game's winners as cards with their scores; a tap on a card shares it.
 */
public class KBGGameResultAdapter extends RecyclerView.Adapter<GameListAdpter.ViewHolder> {

    public interface OnClickListener {
        void onShareClick(int position, KBGGameResultHistoryResponse.WinnerUser winner, LinearLayout main);
    }

    private final List<KBGGameResultHistoryResponse.WinnerUser> list;
    private final OnClickListener onClickListener;

    public KBGGameResultAdapter(List<KBGGameResultHistoryResponse.WinnerUser> list, OnClickListener onClickListener) {
        this.list = list;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public GameListAdpter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Layout and holder are shared with GameListAdpter, so changes to item_home_card affect
        // both lists.
        return new GameListAdpter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GameListAdpter.ViewHolder holder, int position) {
        KBGGameResultHistoryResponse.WinnerUser winner = list.get(position);
        holder.tvCardName.setText(winner.getUserFullName());
        holder.tvCardDetail.setText(winner.getScore());
        // The row's root view is cast to LinearLayout, so item_home_card's root must stay a
        // LinearLayout or a tap throws ClassCastException.
        holder.itemView.setOnClickListener(v -> onClickListener.onShareClick(holder.getAdapterPosition(), winner, (LinearLayout) v));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
