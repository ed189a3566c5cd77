/*
 * Runs one of thirteen actions on the target given at construction, chosen by kind, and returns
 * whatever that action produces. Kinds 0 to 11 each have a branch, and any other kind returns the
 * target unchanged. The branches map an enum to its position, reschedule background jobs after
 * clearing stored state, navigate or show UI with analytics events, and wrap an array or list in
 * an iterator. Each branch casts the target to the type it needs, so a target of the wrong type
 * throws ClassCastException.
 */
package app.dispatch

import app.common.ServiceHolder
import app.jobs.JobSchedulerProvider
import app.jobs.JobSchedulerUtils
import app.workmodel.ConfigHolder
import app.workmodel.WorkSpecDao
import androidx.navigation.fragment.NavHostFragment
import androidx.room.RoomDatabase
import androidx.room.z_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.j
import androidx.work.impl.n_2
import androidx.work.impl.s_2
import androidx.work.impl.utils.c_2
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import android.widget.Toast
import app.functions.SwitchLambda
import com.android.haki.update.HakiAppUpdateActivity
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.screen.ai_generate.AiGenerateFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.total.TotalFragment
import com.example.dr1_draw_sketch.screen.onboarding.OnBoardingActivity
import com.example.dr1_draw_sketch.screen.onboarding.OnboardingCallback
import com.example.dr1_draw_sketch.screen.setting.SettingClickHandler
import com.example.dr1_draw_sketch.screen.setting.SettingFragment
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import app.jalrilio.ui.DrawOptionsAdapter
import app.sqlite.SqliteStatement
import app.actions.AdAction

internal class DispatchFunction(
    private val target: Any,
    private val kind: Int,
) : AdAction {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val stop: TaskStatus = target as TaskStatus
                // Maps the four enum entries to their position.
                when (stop.type().ordinal) {
                    // A fifth enum entry would reach the else branch and throw
                    // NoWhenBranchMatchedException.
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            1 -> {
                c_2.a(target as n_2)
                Unit
            }

            2 -> {
                val process: s_2 = target as s_2
                val sdk: Int = Build.VERSION.SDK_INT
                val context: Context = process.c
                // On API 34 and above, cancelAll also runs on the scheduler from
                // JobSchedulerProvider, before the per-job cancellation loop.
                if (sdk >= 34) {
                    JobSchedulerProvider.getScheduler(context).cancelAll()
                }
                // Cancels every pending job, resets the stored scheduling state and schedules again.
                val scheduler: JobScheduler? = context.getSystemService("jobscheduler") as JobScheduler?
                val jobs: List<JobInfo>? = JobSchedulerUtils.getPendingJobs(context, scheduler)
                // A null or empty list of pending jobs skips the loop, and the database reset
                // still runs.
                if (jobs != null && !jobs.isEmpty()) {
                    for (info: JobInfo in jobs) {
                        JobSchedulerUtils.cancelJob(scheduler, info.id)
                    }
                }
                val database: WorkDatabase = process.e
                val dao: WorkSpecDao = database.i()
                val room: RoomDatabase = dao.database
                // setTransactionSuccessful runs only when executeUpdate returns normally, so a
                // failed update is rolled back. endTransaction sits in the inner finally, and the
                // outer finally always hands the statement back to shared.
                room.assertNotSuspendingTransaction()
                val shared: z_2 = dao.updateStatement
                val statement: SqliteStatement = shared.acquire()
                try {
                    room.beginTransaction()
                    try {
                        statement.executeUpdate()
                        room.setTransactionSuccessful()
                    } finally {
                        room.endTransaction()
                    }
                } finally {
                    shared.release(statement)
                }
                // This call is reached only after the update has committed; any exception above
                // stops it from running.
                j.b(process.d, database, process.g)
                Unit
            }

            3 -> {
                val remove: ConfigHolder = target as ConfigHolder
                (remove.value as ServiceHolder).resolve(34)
            }

            4 -> {
                val `interface`: HakiAppUpdateActivity = target as HakiAppUpdateActivity
                (`interface`.supportFragmentManager.B(R.id.home_nav) as NavHostFragment).c()
            }

            5 -> {
                val delete: AiGenerateFragment = target as AiGenerateFragment
                // The analytics event is logged before the toast, and the toast then always shows
                // "Coming soon"; no generation starts here.
                AnalyticsLogger.logEvent("scAIGenerate_Hint_CLICK", null, SwitchLambda(6), 6)
                Toast.makeText(delete.requireContext(), "Coming soon", Toast.LENGTH_LONG).show()
            }

            6 -> {
                val disable: TotalFragment = target as TotalFragment
                // requireParentFragment throws IllegalStateException when the fragment has no
                // parent, so this kind needs a nested TotalFragment.
                disable.requireParentFragment()
            }

            7 -> {
                val enable: OnBoardingActivity = target as OnBoardingActivity
                AnalyticsLogger.logEvent("scOnboarding_Next_Click", null, OnboardingCallback(enable, 1), 6)
                Unit
            }

            8 -> {
                val argument: SettingFragment = target as SettingFragment
                AnalyticsLogger.logEvent(
                    "scSetting_DrawCompleted_CLICK",
                    null,
                    SettingClickHandler(argument, 1),
                    6
                )
                Unit
            }

            9 -> {
                val bind: DrawOptionsAdapter = target as DrawOptionsAdapter
                // When iconRemote is null, the listener receives an empty string.
                bind.listener.invoke(bind.selectedImage.iconRemote ?: "")
                Unit
            }

            // Kinds 10 and 11 return an iterator over the target, which must be an array for kind
            // 10 and a list for kind 11.
            10 -> {
                (target as Array<*>).iterator()
            }

            11 -> {
                (target as List<*>).iterator()
            }

            else -> {
                // Any kind outside 0 to 11 returns the target itself.
                target
            }
        }
    }
}
