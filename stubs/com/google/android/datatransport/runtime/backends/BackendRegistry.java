// Stand-in for datatransport's BackendRegistry (transport-runtime): only the member the app's merged code calls.
package com.google.android.datatransport.runtime.backends;

public interface BackendRegistry {
    TransportBackend get(String backendName);
}
