/*
 * Runs through App Startup at process start and schedules `HakiAppUpdateWorker` to run once a day,
 * but only while a network connection is available. It declares WorkManager's initializer as a
 * dependency so `WorkManager.getInstance` is ready when `create` runs. The request is enqueued as
 * unique work with the `UPDATE` policy, so running this at every start keeps one periodic job
 * whose spec is updated, not a growing pile of duplicates.
 */
package com.android.haki.update

import android.content.Context
import androidx.startup.Initializer
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import java.util.concurrent.TimeUnit

class HakiAppUpdateInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        // Listing this dependency makes App Startup set up WorkManager before `create` calls
        // `getInstance`.
        return listOf(WorkManagerInitializer::class.java)
    }

    override fun create(context: Context) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workRequest = PeriodicWorkRequestBuilder<HakiAppUpdateWorker>(1, TimeUnit.DAYS)
            .setConstraints(constraints)
            .build()

        // The unique name is the key: a second enqueue under the same name applies `UPDATE` to the
        // existing job instead of adding another.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "HakiAppUpdateWorker",
            ExistingPeriodicWorkPolicy.UPDATE,
            workRequest
        )
    }
}
