// Stand-in for datatransport's TransportContext (transport-runtime): only the member the app's merged code calls.
package com.google.android.datatransport.runtime;

public class TransportContext {
    private final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }

    public String getBackendName() {
        return backendName;
    }
}
