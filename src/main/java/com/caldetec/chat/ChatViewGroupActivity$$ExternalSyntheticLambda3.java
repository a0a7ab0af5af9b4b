package com.caldetec.chat;

/**
 * Runnable that carries a flag and an int into one of two activity handlers.
 */
public final class ChatViewGroupActivity$$ExternalSyntheticLambda3 implements Runnable {
    public final int $r8$classId;
    public final ChatViewGroupActivity f$0;
    public final boolean f$1;
    public final int f$2;

    public ChatViewGroupActivity$$ExternalSyntheticLambda3(ChatViewGroupActivity chatViewGroupActivity, boolean z, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = chatViewGroupActivity;
        this.f$1 = z;
        this.f$2 = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches get the same captured values in the same order: activity, flag, then int.
        switch (this.$r8$classId) {
            case 0:
                ChatViewGroupActivity.$r8$lambda$B0xysShRDgCuzyxNQDYWe_iWoes(this.f$0, this.f$1, this.f$2);
                return;
            default:
                ChatViewGroupActivity.$r8$lambda$CmrdMHThUfUNhOw88vket0ftM3k(this.f$0, this.f$1, this.f$2);
                return;
        }
    }
}
