/*
 * Extension helpers for Android contexts, views and coroutines: lifecycle-aware execution,
 * view-bound coroutine scopes, activity lookup, width in dp, device and emulator identification,
 * package info and metadata, and small UI actions. Both scope builders tie a job to a view's
 * detach event, and they differ in how much they cancel. The launch helper adds an empty exception
 * handler, and runWhenResumed uses it.
 */
@file:JvmName("ContextUtilsKt")

package com.android.haki.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

/**
 * A LifecycleOwner context defers the action until the lifecycle is at least RESUMED, so it runs
 * after this call returns. Any other context runs the action immediately on the calling thread.
 */
fun Context.runWhenResumed(action: () -> Unit) {
    when (this) {
        is LifecycleOwner -> {
            val lifecycle = this.lifecycle
            // The launch goes through launchCoroutine, so an exception thrown by the action goes
            // to its empty handler.
            lifecycle.coroutineScope.launchCoroutine {
                lifecycle.withResumed(action)
            }
        }
        else -> {
            action.invoke()
        }
    }
}

/**
 * Returns a scope that runs on the Default dispatcher. Because its job is a SupervisorJob, one
 * failing child does not cancel its siblings.
 */
fun View.createViewScope(lifecycleScope: LifecycleCoroutineScope? = null): CoroutineScope {
    val dispatcher = Dispatchers.Default
    // Child of the lifecycle scope's job when there is one
    val parentJob = lifecycleScope?.coroutineContext?.get(Job)
    val job =
        if (parentJob != null) {
            // With a lifecycle scope given, destroying that lifecycle cancels this job too.
            SupervisorJob(
                parent = parentJob
            )
        } else {
            SupervisorJob()
        }
    val coroutineScope: CoroutineScope =
        CoroutineScope(dispatcher + job) + CoroutineExceptionHandler { _, _ -> }

    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View) {
            // Only the children are cancelled and the job stays active, so coroutines launched
            // after a later attach still start. The listener then removes itself, so any later
            // detach cancels nothing.
            job.cancelChildren()
            v.removeOnAttachStateChangeListener(this)
        }

        override fun onViewAttachedToWindow(v: View) {
        }
    })
    return coroutineScope
}

/**
 * Returns a scope whose plain Job is cancelled outright on the first detach, so any launch after
 * that never runs. A failing child also cancels the whole job.
 */
fun View.createLifecycleViewScope(): CoroutineScope {
    val lifecycleScope = (context as? LifecycleOwner)?.lifecycleScope
    // Passing a null parent creates a root Job when the context is not a LifecycleOwner.
    val job = Job(lifecycleScope?.coroutineContext?.job)
    // Runs on the lifecycle scope's context, or on the main thread without one
    val coroutineScope: CoroutineScope =
        CoroutineScope((lifecycleScope?.coroutineContext ?: Dispatchers.Main) + job) + CoroutineExceptionHandler { _, _ -> }

    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View) {
            job.cancel()
            removeOnAttachStateChangeListener(this)
        }

        override fun onViewAttachedToWindow(v: View) {
        }
    })
    return coroutineScope
}

/**
 * Walks the chain of baseContext wrappers until it finds an Activity. It returns null when it
 * reaches a context that is not a ContextWrapper, such as the application's base context.
 */
fun Context.getActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * Uses the parent's width in pixels once it has been laid out (width > 0), otherwise the window or
 * screen width. It divides by density and truncates, so 1080 px at density 2.625 gives 411.
 */
fun getWidthDp(context: Context, parent: ViewGroup?): Int {
    val win: WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = context.resources.displayMetrics

    val scrWidth: Int
    // From API 30 the current window's bounds are used; earlier versions fall back to the display
    // metrics.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = win.currentWindowMetrics
        scrWidth = windowMetrics.bounds.width()
    } else {
        scrWidth = dm.widthPixels
    }
    var widthParentDp: Float = scrWidth.toFloat()
    if (parent != null && parent.width > 0) widthParentDp = parent.width.toFloat()
    return (widthParentDp / dm.density).toInt()
}

@SuppressLint("HardwareIds")
fun Context.getDeviceId(): String? {
    // Returns a 32-character uppercase MD5 hex string. A null ID and any detected emulator both
    // hash the same literal, so all such devices share one ID, and an empty ID yields null from
    // md5.
    var id: String? = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    id = if (id == null || isEmulator()) "emulator".md5() else id.md5()
    return id?.uppercase()
}

@SuppressLint("ObsoleteSdkInt")
fun Context.isEmulator(): Boolean {
    val brands = listOf("generic", "unknown")
    val moreBrands = listOf("google_sdk", "Emulator", "Android SDK built for x86")
    val manufactures = listOf("Genymotion")
    val moreDevice = listOf("generic")
    val moreBullShits = listOf("generic")
    val moreProducts = listOf(
        "google_sdk",
        "sdk",
        "sdk_x86",
        "vbox86p",
        "emulator",
        "simulator",
        "Droid4X",
        "nox",
        "sdk_google_phone_x86",
        "sdk_phone_x86",
        "Andy",
        "arc",
        "goldfish",
        "vbox86tp"
    )

    // Branches are checked in order and the first match wins; every comparison is case-sensitive
    // because ignoreCase is false.
    return when {
        brands.any { Build.FINGERPRINT.startsWith(it, false) } -> true
        moreBrands.any { Build.MODEL.contains(it, false) } -> true
        manufactures.any { Build.MANUFACTURER.contains(it, false) } -> true
        // This branch needs both conditions: BRAND and DEVICE must both end with the listed
        // suffix.
        moreBullShits.any { Build.BRAND.endsWith(it, false) } && moreDevice.any {
            Build.DEVICE.endsWith(
                it,
                false
            )
        } -> true
        // PRODUCT must equal a listed entry exactly, not just contain it.
        moreProducts.contains(Build.PRODUCT) -> true
        else -> false
    }
}

inline val Activity.isActivityAlive get() = !this.isFinishing && !this.isDestroyed

/**
 * A null versionName becomes an empty string.
 */
fun Context.getAppVersionName(): String {
    val pInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
    } else {
        packageManager.getPackageInfo(packageName, 0)
    }
    return pInfo.versionName.orEmpty()
}

/**
 * The empty handler receives uncaught exceptions when the launched coroutine is a root or a direct
 * child of a SupervisorJob, as with lifecycle scopes. Under a plain Job the failure still
 * propagates to the parent.
 */
fun CoroutineScope.launchCoroutine(action: suspend CoroutineScope.() -> Unit): Job {
    return (this + CoroutineExceptionHandler { _, _ -> }).launch(block = action)
}

/**
 * On the main looper the action runs inline without a dispatch; otherwise it switches to
 * Dispatchers.Main and suspends until the action finishes.
 */
suspend fun CoroutineScope.withMainThread(action: suspend CoroutineScope.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper())
        action.invoke(this)
    else
        withContext(Dispatchers.Main) {
            action.invoke(this)
        }
}

fun String.md5(): String? {
    return try {
        if (this.isNotEmpty()) {
            val md5 = MessageDigest
                .getInstance("MD5")
            md5.update(
                this
                    .toByteArray(Charsets.UTF_8)
            )
            // The signum of 1 keeps the value positive, and %032X pads leading zeros so the result
            // is always 32 hex digits.
            String.format("%032X", BigInteger(1, md5.digest()))
        } else {
            null
        }
    } catch (e: NoSuchAlgorithmException) {
        this.substring(0, 32)
    }
}

/**
 * The runtime type of default chooses the Bundle getter. A missing key, or an app with no
 * meta-data at all, returns default, so getMetaDataValue("k", 0) gives 0.
 */
fun <T> Context.getMetaDataValue(key: String, default: T): T {
    val appInfo = this.packageManager
        .getApplicationInfo(this.packageName, PackageManager.GET_META_DATA)
    val value = when (default) {
        is String -> appInfo.metaData?.getString(key, default)
        is Int -> appInfo.metaData?.getInt(key, default)
        is Boolean -> appInfo.metaData?.getBoolean(key, default)
        is Float -> appInfo.metaData?.getFloat(key, default)
        is Long -> appInfo.metaData?.getLong(key, default)
        else -> try {
            appInfo.metaData?.get(key)
        } catch (e: Exception) {
            default
        }
    }

    return value as? T ?: default
}

fun Context.openPlayStore() {
    val packageName = this.packageName
    // ACTION_VIEW on an https store link opens whichever app handles it, such as the store app or
    // a browser.
    val intent = Intent(Intent.ACTION_VIEW);
    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
    this.startActivity(intent);
}

/**
 * Infix and binds tighter than !=, so this tests whether the FLAG_DEBUGGABLE bit is set.
 */
fun Context.isDebuggable() =
    (0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)

fun Context.showToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
