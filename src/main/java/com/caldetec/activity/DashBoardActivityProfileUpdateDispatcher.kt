/*
 * A Runnable carrying three arguments for one of three unrelated tasks chosen by classId: a
 * dashboard profile update, scheduling a datatransport event, or reporting an upstream discard to
 * an ExoPlayer listener. Each branch casts target and the three arguments to its own types.
 */
package com.caldetec.activity


import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener

import java.util.logging.Logger


class DashBoardActivityProfileUpdateDispatcher(val target: Any?, val first: Any?, val second: Any?, val third: Any?, val classId: Int) : Runnable {

    override fun run() {
        when (classId) {
            0 -> {
                    DashBoardActivity.onUpdateProfile((target as DashBoardActivity), (first as String), (second as String), (third as String))
            };
            1 -> {
                    // Schedules an event: looks up the backend by the context's name, decorates
                    // the event with it, stores the event, requests an upload and reports the
                    // outcome to the callback.
                    val scheduler = target as DefaultScheduler;
                    val transportContext = first as TransportContext;
                    val transportScheduleCallback = second as TransportScheduleCallback;
                    val eventInternal = third as EventInternal
                    val logger: Logger = DefaultScheduler.LOGGER
                    try {
                        val backend: TransportBackend? = scheduler.backendRegistry.get(transportContext.backendName)
                        // An unknown backend is not thrown; it is logged and reported to the
                        // callback as an IllegalArgumentException, and nothing is stored.
                        if (backend == null) {
                            val format = String.format("Transport backend '%s' is not registered", transportContext.backendName);
                            DefaultScheduler.LOGGER.warning(format);
                            transportScheduleCallback.onSchedule(IllegalArgumentException(format))
                        } else {
                            val decorate = backend.decorate(eventInternal);
                            // Persisting and scheduling run together inside one guarded section,
                            // with 1 passed as the attempt number.
                            scheduler.guard.runCriticalSection {
                                scheduler.eventStore.persist(transportContext, decorate)
                                scheduler.workScheduler.schedule(transportContext, 1)
                            }
                            // A null argument tells the callback that scheduling finished without
                            // error.
                            transportScheduleCallback.onSchedule(null)
                        }
                    } catch (e: Exception) {
                        // Any exception from lookup, decoration or storage is logged and handed to
                        // the callback instead of propagating.
                        DefaultScheduler.LOGGER.warning(StringBuilder("Error scheduling event ").append(e.message).toString());
                        transportScheduleCallback.onSchedule(e)
                    }
            };
            else -> {
                    val dispatcher = target as MediaSourceEventListener.EventDispatcher;
                    val eventListener = first as MediaSourceEventListener;
                    val mediaPeriodId = second as MediaSource.MediaPeriodId
                    val mediaLoadData = third as MediaLoadData
                    // Reports the discard with the dispatcher's window index, the period id and
                    // the load data.
                    eventListener.onUpstreamDiscarded(dispatcher.windowIndex, mediaPeriodId, mediaLoadData)
            }
        }
    }
}
