// Stand-in for datatransport's DefaultScheduler (transport-runtime), whose fields are private in the served jar;
// only the fields the app's merged code (DashBoardActivityProfileUpdateDispatcher) and its lambda read.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.logging.Logger;

public class DefaultScheduler {
    public static final Logger LOGGER = Logger.getLogger("DefaultScheduler");

    public final BackendRegistry backendRegistry;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;
    public final SynchronizationGuard guard;

    public DefaultScheduler(BackendRegistry backendRegistry, EventStore eventStore, WorkScheduler workScheduler, SynchronizationGuard guard) {
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.guard = guard;
    }
}
