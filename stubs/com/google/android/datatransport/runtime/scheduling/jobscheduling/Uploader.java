// Stand-in for datatransport's Uploader (transport-runtime), whose fields are private in the served jar; only the
// members the app's merged code (DashBoardActivityShowCaseDispatcher) and its lambdas use.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.logging.Logger;

public class Uploader {
    public final Context context;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;
    public final SynchronizationGuard guard;

    public Uploader(Context context, EventStore eventStore, WorkScheduler workScheduler, SynchronizationGuard guard) {
        this.context = context;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.guard = guard;
    }

    public void logAndUpdateState(TransportContext transportContext, int attemptNumber) {
        Logger.getLogger("Uploader").info("Upload for context " + transportContext.getBackendName() + ", attempt " + attemptNumber);
    }
}
