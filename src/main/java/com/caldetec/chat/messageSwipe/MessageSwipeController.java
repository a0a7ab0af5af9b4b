/*
 * Lets the user swipe a message row to the right to reply to it; rows cannot be dragged. When a
 * swipe finishes, the row is redrawn so it returns to its place, and its position goes to
 * SwipeControllerActions.showReplyUI.
 */
package com.caldetec.chat.messageSwipe;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swiping a message to the right quotes it for a reply; the row then springs back.
 */
public class MessageSwipeController extends ItemTouchHelper.Callback {

    private final SwipeControllerActions swipeControllerActions;

    public MessageSwipeController(Context context, SwipeControllerActions swipeControllerActions) {
        this.swipeControllerActions = swipeControllerActions;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // No drag directions, and right swipe only.
        return makeMovementFlags(0, ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        // ItemTouchHelper leaves a swiped view off screen; notifying the change rebinds the row
        // back in place.
        viewHolder.getBindingAdapter().notifyItemChanged(position);
        swipeControllerActions.showReplyUI(position);
    }
}
