// Stand-in for an R8-made lambda of datatransport's DefaultScheduler (in no published artifact): inside the guard,
// stores the event and schedules its upload.
package lambdas;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class SchedulingExternalSyntheticLambda0 implements SynchronizationGuard.CriticalSection<Object> {
    private final DefaultScheduler scheduler;
    private final TransportContext transportContext;
    private final EventInternal event;

    public SchedulingExternalSyntheticLambda0(DefaultScheduler scheduler, int classId, TransportContext transportContext, EventInternal event) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public Object execute() {
        scheduler.eventStore.persist(transportContext, event);
        scheduler.workScheduler.schedule(transportContext, 1);
        return null;
    }
}
