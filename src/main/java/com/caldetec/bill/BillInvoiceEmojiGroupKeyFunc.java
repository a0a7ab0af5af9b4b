package com.caldetec.bill;

import com.caldetec.networkResponce.EmojiResponse;

import rx.functions.Func1;

/**
 * The key the emoji are grouped by: their group name (ids 8, 16 and 21 all key the same way).
 */
public final class BillInvoiceEmojiGroupKeyFunc implements Func1<EmojiResponse.EmojiCategory, String> {
    public final int classId;

    public BillInvoiceEmojiGroupKeyFunc(int i) {
        this.classId = i;
    }

    @Override
    public final String call(EmojiResponse.EmojiCategory emojiCategory) {
        return emojiCategory.getGroup();
    }
}
