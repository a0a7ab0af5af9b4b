// Stand-in for an R8-made lambda (in no published artifact) that the app's merged code hands to datatransport's
// guard: reschedules the upload with the attempt count raised by one.
package com.google.android.exoplayer2.analytics;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class AnalyticsCollector$$ExternalSyntheticLambda15 implements SynchronizationGuard.CriticalSection<Object> {
    private final int attemptNumber;
    private final Uploader uploader;
    private final TransportContext transportContext;

    public AnalyticsCollector$$ExternalSyntheticLambda15(int attemptNumber, Uploader uploader, TransportContext transportContext) {
        this.attemptNumber = attemptNumber;
        this.uploader = uploader;
        this.transportContext = transportContext;
    }

    @Override
    public Object execute() {
        uploader.workScheduler.schedule(transportContext, attemptNumber + 1);
        return null;
    }
}
