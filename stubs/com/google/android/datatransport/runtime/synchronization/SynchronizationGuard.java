// Stand-in for datatransport's SynchronizationGuard (transport-runtime): only the members the app's merged code calls.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }

    <T> T runCriticalSection(CriticalSection<T> criticalSection);
}
