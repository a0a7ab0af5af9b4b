// Stand-in for datatransport's TransportBackend (transport-runtime): only the member the app's merged code calls.
package com.google.android.datatransport.runtime.backends;

import com.google.android.datatransport.runtime.EventInternal;

public interface TransportBackend {
    EventInternal decorate(EventInternal event);
}
