/*
 * Decides, when an uncaught exception reaches it, whether to open HakiCrashHandlerActivity in a
 * fresh task carrying the stack trace, or to pass the throwable straight to the previously
 * installed defaultHandler. The checks run in order. A missing application, a crash recorded under
 * 3 seconds ago, running in the crash-handler process or crashing inside application binding, and
 * having no started activity with none created in the last 500 ms each divert to defaultHandler.
 * The activity lifecycle callbacks keep the started-activity count and last creation time that
 * those checks read. Every path ends by handing the throwable to defaultHandler when it is set.
 */
package app.talralix.config

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ads.listeners.ActivityEvent
import app.ads.listeners.AdLifecycleCallbacks
import app.ads.placement.Placement
import com.android.haki.HakiApplication
import com.android.haki.ads.base.AdSession
import com.android.haki.system.HakiCrashHandlerActivity
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date

object CrashHandler : Thread.UncaughtExceptionHandler, AdLifecycleCallbacks {

  /**
   * Every path of uncaughtException ends by delegating to this handler; when it is null,
   * uncaughtException just returns after its own work.
   */
  var defaultHandler: Thread.UncaughtExceptionHandler? = null
  /**
   * Must be assigned before a crash, since it supplies both the SharedPreferences and the Context
   * that starts the crash activity.
   */
  var application: Application? = null
  /**
   * Wall-clock millis of the latest onActivityCreated for any activity other than the crash
   * screen; 0 until then, which the 500 ms test treats as long ago.
   */
  private var lastActivityCreatedTime: Long = 0
  /**
   * Raised on every start and lowered on every stop; isForeground is derived from whether it
   * equals zero after each change.
   */
  private var startedActivityCount: Int = 0
  // true while no activity is in the started state
  private var isForeground: Boolean = true

  private const val PREF_NAME = "HAKI_CRASH_HANDLER"
  private const val KEY_LAST_CRASH = "LAST_CRASH_TIMESTAMP"
  /**
   * A crash closer than this many millis to the stored timestamp skips the crash screen, so
   * crashes in quick succession do not keep relaunching it.
   */
  private const val MAX_CRASH_INTERVAL = 3000L
  /**
   * Upper bound in characters on the stack-trace extra, counting the truncation marker.
   */
  private const val MAX_EXTRA_LENGTH = 131071
  private const val TRUNCATED_TEXT = " [stack trace too large]"

  /**
   * This and the other ad, banner, logging and lifecycle-owner callbacks either do nothing or
   * forward to the interface defaults; only onActivityCreated, onActivityStarted and
   * onActivityStopped change this object's state.
   */
  override fun onAdConfigured(application: HakiApplication, event: ActivityEvent) {
    super.onAdConfigured(application, event)
  }

  override fun onAdShown(placement: Placement?, adSession: AdSession) {
  }

  override fun onAdClicked(placement: Placement?, adSession: AdSession) {
  }

  override fun onAdClosed(placement: Placement?, adSession: AdSession) {
  }

  override fun onAdImpression(placement: Placement?, adSession: AdSession) {
  }

  override fun onAdLoaded(placement: Placement?, adSession: AdSession) {
  }

  override fun onAdFailedToLoad(placement: Placement?, adSession: AdSession) {
  }

  override fun logThrowable(
    tag: String?,
    throwable: Throwable?,
    extras: Bundle?
  ) {
  }

  override fun logException(tag: String, exception: Exception?, extras: Bundle) {
    super.logException(tag, exception, extras)
  }

  override fun onBannerLoaded(banner: AdSession) {
    super.onBannerLoaded(banner)
  }

  override fun onBannerFailed(error: AdSession) {
    super.onBannerFailed(error)
  }

  override fun onBannerClicked(banner: AdSession) {
    super.onBannerClicked(banner)
  }

  override fun onBannerClosed(banner: AdSession) {
    super.onBannerClosed(banner)
  }

  override fun onBannerImpression(banner: AdSession) {
    super.onBannerImpression(banner)
  }

  override fun onNativeAdLoaded(nativeAd: AdSession) {
    super.onNativeAdLoaded(nativeAd)
  }

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
  }

  override fun uncaughtException(thread: Thread, throwable: Throwable) {
    // Without an application there is no Context for preferences or for starting the activity, so
    // control goes straight to defaultHandler.
    val app =
      application ?: run {
        Log.e("HakiUncaughtExceptionHandler", "Application is null, cannot proceed.")
        defaultHandler?.uncaughtException(thread, throwable)
        return
      }
    val prefs = app.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    // A value of -1 means no crash has been stored, which makes the gap larger than
    // MAX_CRASH_INTERVAL for any positive current time.
    val lastCrashTime = prefs.getLong(KEY_LAST_CRASH, -1)
    val currentTime = Date().time

    // Example: stored 10000 and now 12500 give a gap of 2500, which is under 3000, so the crash
    // screen is skipped; a stored time later than now fails the first test and the crash-screen
    // path continues.
    if (
      lastCrashTime <= currentTime &&
        (currentTime - lastCrashTime < MAX_CRASH_INTERVAL)
    ) {
      Log.e(
        "HakiUncaughtExceptionHandler",
        "App đã crash gần đây, không khởi chạy error activity để tránh vòng lặp. " +
          "Kiểm tra xem app có crash ngay từ khởi tạo hay không?",
        throwable
      )
      Log.i("HakiUncaughtExceptionHandler", "Su dung: $defaultHandler -> $thread")
      defaultHandler?.uncaughtException(thread, throwable)
      return
    }

    // Records this crash before any further check, so a crash within the next 3 seconds is
    // diverted even if this one ends up going to defaultHandler.
    val editor = prefs.edit()
    editor.putLong(KEY_LAST_CRASH, Date().time)
    // commit writes synchronously, so the timestamp is persisted before the process goes down;
    // apply would only queue the write.
    editor.commit()

    var processName: String? = null
    // Reads the current process name; on IOException it stays null and the process check below is
    // false.
    try {
      BufferedReader(FileReader("/proc/self/cmdline")).use { r ->
        processName = r.readLine().trim()
      }
    } catch (e: IOException) {
    }

    val isCrashHandlerProcess =
      processName != null && processName!!.endsWith(":haki_activity_crash_handler_process")

    val hasBindApplicationFrame = hasBindApplicationFrame(throwable)

    if (isCrashHandlerProcess || hasBindApplicationFrame) {
      Log.e(
        "HakiUncaughtExceptionHandler",
        "Stack trace có dấu hiệu xung đột, không khởi chạy custom activity!",
        throwable
      )
      defaultHandler?.uncaughtException(thread, throwable)
      return
    }
    val currentTime2 = Date().time
    // With no started activity and no activity created in the last 500 ms (for example, created at
    // 1000 and crashing at 2000), the crash screen is not shown; a crash at 1400 would still show
    // it.
    if (isForeground && lastActivityCreatedTime < currentTime2 - 500) {
      defaultHandler?.uncaughtException(thread, throwable)
      return
    }

    val intent = Intent(app, HakiCrashHandlerActivity::class.java)
    val sw = StringWriter()
    // The full trace, causes included, is rendered to text so that it can travel as a String
    // extra.
    throwable.printStackTrace(PrintWriter(sw))
    var stackTrace = sw.toString()
    // Example: with the 24-character marker, a longer trace keeps its first 131047 characters and
    // ends up exactly 131071 long.
    if (stackTrace.length > MAX_EXTRA_LENGTH) {
      stackTrace =
        stackTrace.substring(0, MAX_EXTRA_LENGTH - TRUNCATED_TEXT.length) + TRUNCATED_TEXT
    }
    intent.putExtra("com.android.haki.EXTRA_STACK_TRACE", stackTrace)
    // NEW_TASK is required to start an activity from an Application context, and CLEAR_TASK
    // replaces whatever task that activity would join.
    intent.setFlags(
      Intent.FLAG_ACTIVITY_NEW_TASK or
        Intent.FLAG_ACTIVITY_CLEAR_TASK
    )
    app.startActivity(intent)

    // Gives the start request time to be dispatched before defaultHandler runs, which on Android
    // usually ends the process.
    Thread.sleep(500)
    defaultHandler?.uncaughtException(thread, throwable)
  }

  /**
   * Walks the throwable and its cause chain and reports whether any frame is
   * ActivityThread.handleBindApplication, meaning the crash happened while the application was
   * being bound and set up.
   */
  private fun hasBindApplicationFrame(throwable: Throwable): Boolean {
    var cause: Throwable? = throwable
    while (cause != null) {
      for (element in cause.stackTrace) {
        if (element.className == "android.app.ActivityThread" &&
          element.methodName == "handleBindApplication"
        ) {
          return true
        }
      }
      cause = cause.cause
    }
    return false
  }

  override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    // The crash screen is excluded so that its own creation never counts as a recent activity for
    // the 500 ms check.
    if (activity.javaClass != HakiCrashHandlerActivity::class.java) {
      lastActivityCreatedTime = Date().time
    }
  }

  override fun onActivityPostCreated(activity: Activity, bundle: Bundle?) {
    super.onActivityPostCreated(activity, bundle)
  }

  override fun onActivityPreCreated(activity: Activity, bundle: Bundle?) {
    super.onActivityPreCreated(activity, bundle)
  }

  override fun onActivityStarted(activity: Activity) {
    // After the increment the count is zero only if it was negative before, so a normal start sets
    // isForeground to false.
    isForeground = ++startedActivityCount == 0
  }

  override fun onActivityPreStarted(activity: Activity) {
    super.onActivityPreStarted(activity)
  }

  override fun onActivityPostStarted(activity: Activity) {
    super.onActivityPostStarted(activity)
  }

  override fun onActivityResumed(activity: Activity) {
    super.onActivityResumed(activity)
  }

  override fun onActivityPreResumed(activity: Activity) {
    super.onActivityPreResumed(activity)
  }

  override fun onActivityPostResumed(activity: Activity) {
    super.onActivityPostResumed(activity)
  }

  override fun onActivityPaused(activity: Activity) {
    super.onActivityPaused(activity)
  }

  override fun onActivityPrePaused(activity: Activity) {
    super.onActivityPrePaused(activity)
  }

  override fun onActivityPostPaused(activity: Activity) {
    super.onActivityPostPaused(activity)
  }

  override fun onActivityStopped(activity: Activity) {
    // Becomes true once the last started activity stops, for example when the count goes from 1 to
    // 0.
    isForeground = --startedActivityCount == 0
  }

  override fun onActivityPreStopped(activity: Activity) {
    super.onActivityPreStopped(activity)
  }

  override fun onActivityPostStopped(activity: Activity) {
    super.onActivityPostStopped(activity)
  }

  override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    super.onActivitySaveInstanceState(activity, bundle)
  }

  override fun onActivityPreSaveInstanceState(activity: Activity, bundle: Bundle) {
    super.onActivityPreSaveInstanceState(activity, bundle)
  }

  override fun onActivityPostSaveInstanceState(activity: Activity, bundle: Bundle) {
    super.onActivityPostSaveInstanceState(activity, bundle)
  }

  override fun onActivityDestroyed(activity: Activity) {
    super.onActivityDestroyed(activity)
  }

  override fun onActivityPreDestroyed(activity: Activity) {
    super.onActivityPreDestroyed(activity)
  }

  override fun onActivityPostDestroyed(activity: Activity) {
    super.onActivityPostDestroyed(activity)
  }

  override fun onApplicationAttached(application: Application) {
    super.onApplicationAttached(application)
  }

  override fun onActivityLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
    super.onActivityLifecycleEvent(activity, event)
  }
}
