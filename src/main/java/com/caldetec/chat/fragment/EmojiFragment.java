/*
 * Shows one group of emoji in an eight-column grid and sends a tapped emoji to the host activity's
 * setEmoji. The list travels in the fragment's arguments, so the fragment must be created through
 * newInstance; onCreateView reads it back and builds the grid and its adapter in code, with no
 * layout file.
 */
package com.caldetec.chat.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.chat.ChatViewActivity;
import com.caldetec.chat.ChatViewGroupActivity;
import com.caldetec.fireChat.FireChatBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of emoji; a tap puts the emoji into the chat's message field.
 */
public class EmojiFragment extends Fragment {

    public static EmojiFragment newInstance(List<String> emoji) {
        EmojiFragment fragment = new EmojiFragment();
        Bundle args = new Bundle();
        // Copied into an ArrayList because putStringArrayList takes one; arguments survive the
        // fragment being recreated.
        args.putStringArrayList("emoji", new ArrayList<>(emoji));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws if the fragment was made without newInstance, since requireArguments then has
        // nothing to return.
        List<String> emoji = requireArguments().getStringArrayList("emoji");
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 8));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView textView = new TextView(parent.getContext());
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(24);
                // Padding is in pixels, while the text size above is in sp.
                textView.setPadding(8, 8, 8, 8);
                // ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(textView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(emoji.get(position));
                holder.itemView.setOnClickListener(v -> {
                    // Only the three chat screens accept emoji; on any other host the tap does
                    // nothing.
                    if (getActivity() instanceof ChatViewActivity) {
                        ((ChatViewActivity) getActivity()).setEmoji(emoji.get(position));
                    } else if (getActivity() instanceof ChatViewGroupActivity) {
                        ((ChatViewGroupActivity) getActivity()).setEmoji(emoji.get(position));
                    } else if (getActivity() instanceof FireChatBaseActivity) {
                        ((FireChatBaseActivity) getActivity()).setEmoji(emoji.get(position));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return emoji.size();
            }
        });
        return recyclerView;
    }
}
