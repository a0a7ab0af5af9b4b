// Stand-in for datatransport's TransportScheduleCallback (transport-api): only the member the app's merged code calls.
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
