/*
 * Tab setup for a TabLayoutMediator that labels each tab with the title EmojiFragmentPagerAdapter
 * reports for that position.
 */
package com.caldetec.fireChat;

import androidx.annotation.NonNull;

import com.caldetec.chat.adaptor.EmojiFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

class FireChatGroupViewActivity$5 implements TabLayoutMediator.TabConfigurationStrategy {
    final EmojiFragmentPagerAdapter val$adapter;

    FireChatGroupViewActivity$5(EmojiFragmentPagerAdapter emojiFragmentPagerAdapter) {
        this.val$adapter = emojiFragmentPagerAdapter;
    }

    /**
     * The mediator calls this once per tab, and position i matches the pager's page index.
     */
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int i) {
        tab.setText(this.val$adapter.getPageTitle(i));
    }
}
