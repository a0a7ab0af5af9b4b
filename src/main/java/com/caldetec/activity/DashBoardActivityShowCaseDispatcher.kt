/*
 * A Runnable for two tasks chosen by classId: 0 shows a dashboard showcase for a view, and any
 * other value runs one datatransport upload attempt for a transport context. In the upload branch,
 * number is the attempt count and second is the task to run on completion.
 */
package com.caldetec.activity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

import me.toptas.fancyshowcase.FancyShowCaseView


class DashBoardActivityShowCaseDispatcher(val target: Any?, val first: Any?, val number: Int, val second: Any?, val classId: Int) : Runnable {

    override fun run() {
        when (classId) {
            0 -> {
                    DashBoardActivity.showCaseForView((target as DashBoardActivity), (first as View?), number, (second as FancyShowCaseView?))
            };
            else -> {
                    val uploader = target as Uploader;
                    val transportContext = first as TransportContext;
                    val i = number;
                    val runnable = second as Runnable
                    try {
                        val synchronizationGuard: SynchronizationGuard = uploader.guard;
                        val eventStore: EventStore = uploader.eventStore;
                        // The event store is cleaned up under the guard before the network is
                        // checked.
                        synchronizationGuard.runCriticalSection { eventStore.cleanUp() }
                        val networkInfo: NetworkInfo? = (uploader.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).getActiveNetworkInfo();
                        // With no connected active network, the upload is deferred by rescheduling
                        // with the attempt number raised by one, so attempt 2 becomes 3; otherwise
                        // logAndUpdateState carries out the upload.
                        if (!(networkInfo != null && networkInfo.isConnected())) {
                            uploader.guard.runCriticalSection { uploader.workScheduler.schedule(transportContext, i + 1) }
                        } else {
                            uploader.logAndUpdateState(transportContext, i)
                        }
                    } catch (e: SynchronizationException) {
                        // A guarded section that throws SynchronizationException is retried as the
                        // next attempt instead of being rethrown.
                        uploader.workScheduler.schedule(transportContext, i + 1)
                    } finally {
                        // Runs on every exit path, so the completion task fires whether the
                        // attempt uploaded, rescheduled or threw.
                        runnable.run()
                    }
            }
        }
    }
}
