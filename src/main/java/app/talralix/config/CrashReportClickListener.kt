/*
 * Handles the two buttons of the crash screen shown by HakiCrashHandlerActivity, chosen by the
 * action code passed in: 0 restarts the app, and any other value shows the error details. Both
 * paths read the user's typed feedback from activity.text and the stack trace from an intent
 * extra. The restart path logs Firebase Analytics events, starts the launcher activity in a fresh
 * task and ends the process. The details path builds a plain text report and shows it in a dialog
 * whose Copy button hands that same text to CopyErrorDetailsListener.
 */
package app.talralix.config

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.android.haki.system.HakiCrashHandlerActivity
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipFile
import kotlin.system.exitProcess

class CrashReportClickListener(private val activity: HakiCrashHandlerActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                if (activity.text.isNotBlank()) {
                    Firebase.analytics.logEvent("user_crash_report", Bundle().apply {
                        // Feedback and stack trace are joined and then cut to the first 1000
                        // characters, so a long trace is truncated rather than dropped. A missing
                        // extra is written as the text null.
                        putString(FirebaseAnalytics.Param.PAGE_LOCATION, (activity.text + ", error:" + activity.intent.getStringExtra("com.android.haki.EXTRA_STACK_TRACE")).take(1000))
                    })
                }
                Firebase.analytics.logEvent("scCrashHandler_Restart_CLICK", Bundle())
                Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                    putString(FirebaseAnalytics.Param.SCREEN_NAME, "scCrashHandler")
                    putString(FirebaseAnalytics.Param.SCREEN_CLASS, "scCrashHandler_Restart_CLICK")
                })
                // Looks up the launcher activity's class by name from the package's launch intent.
                // A ClassNotFoundException is logged and yields null in place of the class.
                val intent = Intent(activity, activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.component?.className?.let {
                    try {
                        Class.forName(it)
                    } catch (e: ClassNotFoundException) {
                        Log.e(activity.tag, "Lỗi khi xác định lớp restart activity qua getLaunchIntentForPackage, chi tiết sau:", e)
                        null
                    }
                }).apply {
                    // CLEAR_TASK together with NEW_TASK removes the crashed task's activities, so
                    // the restart begins with an empty back stack.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    component?.let {
                        action = Intent.ACTION_MAIN
                        addCategory(Intent.CATEGORY_LAUNCHER)
                    }
                }
                activity.startActivity(intent)
                activity.finish()
                // Ends the process right after the start request, so no state from the crashed run
                // remains.
                Process.killProcess(Process.myPid())
                exitProcess(10)
            }
            else -> {
                val intent = activity.intent
                var deviceTestDate: String? = null
                val date = Date()
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                // The APK's classes.dex timestamp serves as the build date
                val buildDate = try {
                    // Opens the installed APK and reads the time of its classes.dex entry. A
                    // missing entry or any other exception gives 0.
                    ZipFile(activity.packageManager.getApplicationInfo(activity.packageName, 0).sourceDir).run {
                        getEntry("classes.dex").time.apply { close() }
                    }
                } catch (e: Exception) {
                    0L
                }
                // A zero, or any time at or below this cutoff, leaves the build date line out of
                // the report.
                if (buildDate > 631152000000L) {
                    deviceTestDate = sdf.format(Date(buildDate))
                }
                var deviceManufacturer = Build.MANUFACTURER
                val deviceModel = Build.MODEL
                // Avoids repeating the maker. Manufacturer Foo with model Bar 2 gives Foo Bar 2.
                // Model FOO Bar 2 already starts with the maker, so it stays as it is.
                if (!deviceModel.startsWith(deviceManufacturer, ignoreCase = true)) {
                    deviceManufacturer = "$deviceManufacturer $deviceModel"
                } else {
                    deviceManufacturer = deviceModel
                }
                // Only versionName is used from the package info. Each report line ends with a
                // space and a newline, and a blank line separates the device block from the
                // feedback and the stack trace.
                var appVersion = "Build version: " + activity.packageManager
                    .getPackageInfo(activity.packageName, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) PackageManager.GET_SIGNING_CERTIFICATES else 0).versionName + " \n"
                deviceTestDate?.let { appVersion += "Build date: $it \n" }
                appVersion += "Current date: " + sdf.format(date) + " \n"
                appVersion += "Device: $deviceManufacturer \n"
                appVersion += "OS version: " + "Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ") \n \n"
                if (activity.text.isNotBlank()) {
                    appVersion += "User feedback: " + activity.text + " \n \n"
                }
                appVersion += "Stack trace:  \n"
                appVersion += intent.getStringExtra("com.android.haki.EXTRA_STACK_TRACE")
                val s = appVersion
                val d = AlertDialog.Builder(activity)
                    .setTitle("Error details")
                    .setMessage(s)
                    .setPositiveButton("Close", null)
                    .setNeutralButton("Copy", CopyErrorDetailsListener(activity, s))
                    .create()
                d.show()
                // The message view is looked up after show(); if it is absent, the dialog keeps
                // its default text size. The size is 8 times the system density over 160, so 440
                // dpi gives 22 px.
                d.findViewById<TextView?>(android.R.id.message)?.run {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, (8 * (Resources.getSystem().displayMetrics.densityDpi / 160f)))
                }
            }
        }
    }
}
