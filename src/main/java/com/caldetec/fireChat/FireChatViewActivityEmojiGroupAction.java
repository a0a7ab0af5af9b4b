/*
 * Builds the emoji tabs from the output of groupBy: each group becomes one EmojiHelper named by
 * the group key, holding the emoji of the categories the group emits, in arrival order.
 */
package com.caldetec.fireChat;

import com.caldetec.helper.EmojiHelper;
import com.caldetec.networkResponce.EmojiResponse;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.observables.GroupedObservable;

// One emoji tab per group: its name and the emoji filed under it (ids 0 and 1 alike).
public final class FireChatViewActivityEmojiGroupAction implements Action1<GroupedObservable<Object, Object>> {
    public final int classId;
    public final ArrayList<EmojiHelper> emojiList;

    public FireChatViewActivityEmojiGroupAction(ArrayList<EmojiHelper> list, int i) {
        this.classId = i;
        this.emojiList = list;
    }

    public final void call(GroupedObservable<Object, Object> group) {
        List<String> emoji = new ArrayList<>();
        // The list fills as the group emits its categories.
        group.subscribe(category -> emoji.add(((EmojiResponse.EmojiCategory) category).getEmoji()));
        // The key is cast to String, so the grouping function must return the group name as a
        // String.
        this.emojiList.add(new EmojiHelper((String) group.getKey(), emoji));
    }
}
