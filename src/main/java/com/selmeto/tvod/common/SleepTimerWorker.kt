/*
 * Runs a sleep timer with WorkManager: setSleepTimerWork enqueues one delayed one-time job under a
 * fixed unique name, and when the delay passes, doWork clears the timer state. That state lives in
 * companion fields shared by the whole process. Callers read isTimerSet and endOfTrackTimerEnabled
 * to learn the timer mode. resetTimer, cancelSleepTimerWork and the worker itself return the
 * fields to their defaults. End-of-track mode only sets flags and schedules no work.
 */
package com.selmeto.tvod.common

import android.content.Context
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import java.util.concurrent.TimeUnit

class SleepTimerWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    override fun doWork(): Result {
        Log.d(TAG, "Sleep Timer Ended")
        // Clearing the flags here is what marks the timer as finished for the rest of the app; the
        // worker does nothing else but log.
        resetTimer()
        return Result.success()
    }

    override fun onStopped() {
        super.onStopped()
        Log.d(TAG, "onStopped")
    }

    fun showToast() {
    }

    companion object {
        const val TAG = "SleepTimerWorker"
        const val SLEEP_TIMER_WORKER_TAG = "sleep_timer_worker"
        @JvmField
        var isTimerSet: Boolean = false
        @JvmField
        var endOfTrackTimerEnabled: Boolean = false
        @JvmField
        var selectedTimerPos: Int = -1

        @JvmStatic
        fun setSleepTimerWork(myContext: Context, minutes: Long) {
            // A negative duration cancels any pending timer
            if (minutes < 0) {
                WorkManager
                    .getInstance(myContext)
                    .cancelUniqueWork(SLEEP_TIMER_WORKER_TAG)
                resetTimer()
                return
            }

            val data = Data.Builder()
                .putLong("duration", minutes)
                .putLong("start_time", System.currentTimeMillis())
                .putLong("end_time", System.currentTimeMillis() + (60 * minutes * 1000)).build()

            val sleepTimerWorkRequest =
                OneTimeWorkRequest
                    .Builder(SleepTimerWorker::class)
                    .setInitialDelay(minutes, TimeUnit.MINUTES)
                    .setInputData(data)
                    .build()

            WorkManager.getInstance(myContext)
                .enqueueUniqueWork(
                    SLEEP_TIMER_WORKER_TAG,
                    ExistingWorkPolicy.REPLACE,
                    sleepTimerWorkRequest
                )
            isTimerSet = true
            // A timed sleep and end-of-track mode are exclusive; starting a timed one turns
            // end-of-track off.
            endOfTrackTimerEnabled = false
        }

        @JvmStatic
        fun cancelSleepTimerWork(myContext: Context) {
            resetTimer()

            WorkManager
                .getInstance(myContext)
                .cancelUniqueWork(SLEEP_TIMER_WORKER_TAG)
        }

        @JvmStatic
        fun setEndOfTrackTimer() {
            isTimerSet = true
            endOfTrackTimerEnabled = true
        }

        @JvmStatic
        fun resetTimer() {
            isTimerSet = false
            endOfTrackTimerEnabled = false
            selectedTimerPos = -1
        }

        @JvmStatic
        fun removeSleepTimerObserver(myContext: Context, lifecycleOwner: LifecycleOwner) {
            WorkManager.getInstance(myContext).getWorkInfosForUniqueWorkLiveData(SLEEP_TIMER_WORKER_TAG)
                .removeObservers(lifecycleOwner)
        }

        fun testFun(myContext: Context) {

            WorkManager.getInstance(myContext).getWorkInfosForUniqueWorkLiveData(SLEEP_TIMER_WORKER_TAG)
        }
    }
}
