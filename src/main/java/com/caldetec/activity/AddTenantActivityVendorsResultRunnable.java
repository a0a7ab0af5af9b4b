/*
 * Hands a vendor result back to DashBoardActivity$39.onHomeVendorsResult with the stored text and
 * flag when run.
 */
package com.caldetec.activity;

public final class AddTenantActivityVendorsResultRunnable implements Runnable {
    public final int classId;
    public final Object target;
    public final boolean flag;
    public final String text;

    public AddTenantActivityVendorsResultRunnable(DashBoardActivity$39 listener, String text, boolean flag) {
        this.classId = 1;
        this.target = listener;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // The only constructor sets classId to 1, so the switch always takes its default branch.
        switch (this.classId) {
            default:
                DashBoardActivity$39.onHomeVendorsResult((DashBoardActivity$39) this.target, this.text, this.flag);
                return;
        }
    }
}
