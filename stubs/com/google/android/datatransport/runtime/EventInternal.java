// Stand-in for datatransport's EventInternal (transport-runtime): an event to send, as the app's merged code handles it.
package com.google.android.datatransport.runtime;

public class EventInternal {
}
