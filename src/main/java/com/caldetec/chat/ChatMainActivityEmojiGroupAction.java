package com.caldetec.chat;

import com.caldetec.helper.EmojiHelper;
import com.caldetec.networkResponce.EmojiResponse;

import java.util.ArrayList;

import rx.functions.Action1;
import rx.observables.GroupedObservable;

/**
 * Turns one group of emoji into one tab of the emoji panel, added to the list it was given. Every
 * id does the same.
 */
public final class ChatMainActivityEmojiGroupAction implements Action1<GroupedObservable<String, EmojiResponse.EmojiCategory>> {
    public final int classId;
    public final ArrayList<EmojiHelper> emojiList;

    public ChatMainActivityEmojiGroupAction(ArrayList<EmojiHelper> list, int i) {
        this.classId = i;
        this.emojiList = list;
    }

    @Override
    public final void call(GroupedObservable<String, EmojiResponse.EmojiCategory> group) {
        group.map(EmojiResponse.EmojiCategory::getEmoji).toList()
                .subscribe(emoji -> this.emojiList.add(new EmojiHelper(group.getKey(), emoji)));
    }
}
