// Stand-in for an R8-made lambda (in no published artifact) that the app's merged code hands to datatransport's
// guard: cleans up the event store.
package org.apache.commons.lang3;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class Functions$$ExternalSyntheticLambda6 implements SynchronizationGuard.CriticalSection<Object> {
    private final EventStore eventStore;

    public Functions$$ExternalSyntheticLambda6(EventStore eventStore, int classId) {
        this.eventStore = eventStore;
    }

    @Override
    public Object execute() {
        return eventStore.cleanUp();
    }
}
