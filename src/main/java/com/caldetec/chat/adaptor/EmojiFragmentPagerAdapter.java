/*
 * Feeds a ViewPager2 with one EmojiFragment page per emoji group, and builds each tab's view and
 * title from the same list, so page i and tab i always show the same group.
 */
package com.caldetec.chat.adaptor;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.caldetec.chat.fragment.EmojiFragment;
import com.caldetec.helper.EmojiHelper;

import java.util.List;

/**
 * One page of emoji per group; each tab shows the group's first emoji.
 */
public class EmojiFragmentPagerAdapter extends FragmentStateAdapter {

    private final FragmentActivity activity;
    private final List<EmojiHelper> emojiHelperList;

    public EmojiFragmentPagerAdapter(FragmentActivity activity, List<EmojiHelper> emojiHelperList, boolean isGroup, boolean isFireChat,
                                     boolean isFireGroup, boolean isChat) {
        super(activity);
        this.activity = activity;
        this.emojiHelperList = emojiHelperList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands the group's emoji to the page, which keeps them in its arguments.
        return EmojiFragment.newInstance(emojiHelperList.get(position).getEmoji());
    }

    @Override
    public int getItemCount() {
        return emojiHelperList.size();
    }

    /**
     * Gives the group name for the page; not a FragmentStateAdapter override, so callers use it
     * directly.
     */
    public CharSequence getPageTitle(int position) {
        return emojiHelperList.get(position).getGroup();
    }

    public View getTabView(int position) {
        TextView textView = new TextView(activity);
        textView.setGravity(Gravity.CENTER);
        // Size in sp, the unit setTextSize uses by default.
        textView.setTextSize(20);
        List<String> emoji = emojiHelperList.get(position).getEmoji();
        // Falls back to the group name for a group with no emoji, where get(0) would throw.
        textView.setText(emoji.isEmpty() ? emojiHelperList.get(position).getGroup() : emoji.get(0));
        return textView;
    }
}
