/*
 * Extension helpers for the app's screens: view visibility, Glide image loading, ISO 8601 duration
 * text, coroutine launching, list and text-field listeners, a feedback email intent and a
 * star-rating dialog. The image loaders are layered. loadImageModel, loadModelMonochrome and
 * loadModelRemoveBackground use an ImageModel's remote address when it is not blank and otherwise
 * its local path. Each then hands that value to the matching URL or URI loader, which builds one
 * Glide request on the view. The JvmName fixes the Java class name as ExtensionsKt, so Java code
 * calls these as static methods of that class.
 */
@file:JvmName("ExtensionsKt")

package com.example.dr1_draw_sketch.extension

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.android.haki.ads.base.HakiAdView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.shared.view.RotateScaleZoomTranslateImageView
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import androidx.core.content.ContextCompat
import app.databinding.RootViewBinding
import app.imaging.BorderCropTransform
import java.io.File
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.functions.SwitchLambda

/**
 * Shared by the loaders that set a transition; with cross-fade disabled the incoming image fades
 * in without the previous drawable fading out.
 */
val defaultTransition = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(false).build()

/**
 * Colours are read from resources through the view's own context; setPadding takes raw pixels, so
 * 8 is not scaled by screen density.
 */
fun HakiAdView.applyNativeAdStyle() {
    setNativeButtonBackgroundColor(ContextCompat.getColor(context, R.color.text_white))
    setNativeCardRadius(16f)
    setNativeCardBackgroundColor(ContextCompat.getColor(context, R.color.black))
    setNativeButtonTextColor(Color.WHITE)
    setPadding(8, 8, 8, 8)
}

/** Ẩn View theo kiểu rút gọn */
fun View.hideView() {
    visibility = View.GONE
}

/** Hiện View theo kiểu rút gọn */
fun View.showView() {
    visibility = View.VISIBLE
}

/** Parse ISO 8601 duration string to human-readable form */
fun String.formatIsoDuration(context: Context): String {
    // Every group is optional, so "P" alone matches and yields an empty string. Anything outside
    // this shape, such as "PT1.5S" or a lower-case "p", returns the fixed error text.
    val pattern = Pattern.compile("P(\\d+Y)?(\\d+M)?(\\d+W)?(\\d+D)?(T(\\d+H)?(\\d+M)?(\\d+S)?)?")
    val matcher = pattern.matcher(this)
    if (!matcher.matches()) {
        return "Invalid ISO 8601 duration string"
    }
    val parts = mutableListOf<String>()
    val units = arrayOf(
        context.getString(R.string.text_year),
        context.getString(R.string.text_month),
        context.getString(R.string.text_week),
        context.getString(R.string.text_day),
        context.getString(R.string.text_hour),
        context.getString(R.string.text_minute),
        context.getString(R.string.text_second)
    )
    for (i in units.indices) {
        // Group 5 wraps the whole time part, so hours, minutes and seconds are groups 6 to 8
        val value = matcher.group(if (i < 4) i + 1 else i + 2)
        if (value != null) {
            // Filtering digits strips the unit letter, so the group "12M" gives 12; a digit run
            // above Int.MAX_VALUE makes toInt throw, and nothing here catches it.
            val digits = value.filter { it.isDigit() }.toInt()
            // The plural is formed by appending "s" to the localized unit unless the count is
            // exactly 1. With the day and hour strings set to "day" and "hour", "P1DT2H" becomes
            // "1 day, 2 hours".
            val unit = units[i].let { if (digits != 1) "${it}s" else it }
            parts.add("$digits $unit")
        }
    }
    return parts.joinToString(", ")
}

/** Coroutine safe launch */
fun CoroutineScope.launchSafe(block: suspend () -> Unit) {
    // Each launch builds a new CoroutineErrorHandler and adds it to the child coroutine's context.
    // The Job is not returned, so the coroutine can only be cancelled through the scope.
    val handler = CoroutineErrorHandler(SwitchLambda(5))
    launch(handler) { block() }
}

/** Tải ảnh từ URL với Glide */
fun ImageView.loadImageUrl(url: String, listener: ((Drawable?) -> Unit)? = null) {
    // Disk cache ALL keeps both the downloaded source and the transformed result. The integer
    // given to DrawableLoadCallback differs per loader and travels with the caller's optional
    // listener.
    Glide.with(this)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .listener(DrawableLoadCallback(1, listener))
        .transition(DrawableTransitionOptions.with(defaultTransition))
        .into(this)
}

/** Tải ảnh từ URI với Glide */
fun ImageView.loadImageUri(uri: Uri, listener: ((Drawable?) -> Unit)? = null) {
    Glide.with(this)
        .load(uri)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .listener(DrawableLoadCallback(0, listener))
        .transition(DrawableTransitionOptions.with(defaultTransition))
        .into(this)
}

/** Tải ảnh bo tròn với Glide */
fun ImageView.loadRoundedImage(url: String, radius: Int? = 1) {
    // The radius is in pixels and a null radius falls back to 1. CenterCrop runs first, so the
    // corners are cut on the already-cropped bitmap.
    Glide.with(this)
        .load(url)
        .transition(DrawableTransitionOptions.with(defaultTransition))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .apply(
            RequestOptions()
                .transform(CenterCrop(), RoundedCorners(radius ?: 1))
        )
        .into(this)
}

/** Hàm tải ảnh monochrome */
fun RotateScaleZoomTranslateImageView.loadImageMonochrome(url: String, radius: Int? = 1, p: ((Drawable?) -> Unit)? = null) {
    val isValidUrl = url.matches(Regex("^((https?|ftp)://|(www\\.))[a-zA-Z0-9\\-]+(\\.[a-zA-Z0-9\\-]+)+(/.*)?$"))
    val alreadyMonochrome = url.contains("Monochrome", ignoreCase = true)
    // The flag is appended after ? or & depending on whether a query already exists. It is skipped
    // when the string mentions Monochrome in any case, so it is never added twice; for example,
    // img.png?x=1 gains &Monochrome=true.
    val modifiedUrl = if (isValidUrl && !alreadyMonochrome) {
        if (url.contains("?")) {
            "$url&Monochrome=true"
        } else {
            "$url?Monochrome=true"
        }
    } else {
        url
    }

    // The changed URL is the cache key, so the monochrome result is cached separately from the
    // plain image at the same address.
    Glide.with(this)
        .load(modifiedUrl)
        .diskCacheStrategy(if (isValidUrl) DiskCacheStrategy.ALL else DiskCacheStrategy.NONE)
        .listener(DrawableLoadCallback(2, p))
        .apply(
            RequestOptions()
                .transform(CenterCrop(), RoundedCorners(radius ?: 1), BorderCropTransform(0))
        )
        .into(this)
}

/** Tải ảnh bo tròn với callback */
fun RotateScaleZoomTranslateImageView.loadRoundedImageWithListener(url: String, radius: Int? = 1, p: ((Drawable?) -> Unit)? = null) {
    // Same request as loadRoundedImage, but it reports through the caller's listener and sets no
    // transition.
    Glide.with(this)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .listener(DrawableLoadCallback(3, p))
        .apply(
            RequestOptions()
                .transform(CenterCrop(), RoundedCorners(radius ?: 1))
        )
        .into(this)
}

/** Hàm tải ảnh xoá nền */
fun RotateScaleZoomTranslateImageView.loadImageRemoveBackground(url: String, radius: Int? = 1, p: ((Drawable?) -> Unit)? = null) {
    // Mirrors loadImageMonochrome, using the RemoveBackground flag and BorderCropTransform(1) in
    // place of 0; the URL test and the ? or & choice work the same way.
    val isValidUrl = url.matches(Regex("^((https?|ftp)://|(www\\.))[a-zA-Z0-9\\-]+(\\.[a-zA-Z0-9\\-]+)+(/.*)?$"))
    val alreadyRemoveBackground = url.contains("RemoveBackground", ignoreCase = true)
    val modifiedUrl = if (isValidUrl && !alreadyRemoveBackground) {
        if (url.contains("?")) {
            "$url&RemoveBackground=true"
        } else {
            "$url?RemoveBackground=true"
        }
    } else {
        url
    }

    Glide.with(this)
        .load(modifiedUrl)
        .diskCacheStrategy(if (isValidUrl) DiskCacheStrategy.ALL else DiskCacheStrategy.NONE)
        .listener(DrawableLoadCallback(4, p))
        .apply(
            RequestOptions()
                .transform(CenterCrop(), RoundedCorners(radius ?: 1), BorderCropTransform(1))
        )
        .into(this)
}

fun Context.showComingSoon() {
    Toast.makeText(this, "Coming soon", Toast.LENGTH_LONG).show()
}

fun RecyclerView.addChildAttachListener(p: (Int, Int) -> Any?) {
    // One holder is created per call and captured by the listener, so every attach event of this
    // registration sees the same Job slot; calling again registers a second listener.
    val handler = Ref.ObjectRef<Job?>()
    // Each attach reports the visible item range to p, once the list has laid out.
    addOnChildAttachStateChangeListener(RecyclerAttachListener(handler, this) { reportVisibleRange(it) { first, last -> p(first, last) } })
}

fun AppCompatEditText.onTextChange(scope: LifecycleCoroutineScope, callback: (String) -> Unit) {
    // textFlow is shared between the watcher and collectSearchText, and the collector runs in the
    // given scope, so it ends when that lifecycle scope is cancelled.
    val textFlow = MutableStateFlow("")
    val ref = Ref.ObjectRef<Job?>()
    addTextChangedListener(FieldTextWatcher(textFlow, 0))
    scope.launch { collectSearchText(textFlow, ref, callback) }
}

fun Context.sendEmail(recipients: Array<String>?, subject: String?) {
    try {
        // Looks up disableDeathOnFileUriExposure on StrictMode by reflection and invokes it
        // statically with a null receiver. If the lookup fails, the exception is printed and the
        // email is still attempted.
        StrictMode::class.java
            .getMethod("disableDeathOnFileUriExposure")
            .invoke(null)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // Only a null subject takes the default prompt, leading space included; an empty string is
    // kept as is.
    val escapedSubject = subject ?: " Draw sketch - Please tell us your bug or suggestions, we will hear everything!"
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        // ACTION_SENDTO with mailto: data limits the chooser to apps that handle email links.
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, recipients)
        putExtra(Intent.EXTRA_SUBJECT, escapedSubject)
    }

    try {
        // The chooser has an empty title; if starting it throws, a toast is shown instead of
        // passing the exception on.
        startActivity(Intent.createChooser(intent, ""))
    } catch (e: Exception) {
        Toast
            .makeText(this, "you need install gmail", Toast.LENGTH_SHORT)
            .show()
    }
}

fun ImageView.loadImageModel(model: ImageModel, radius: Int? = 10, p: ((Drawable?) -> Unit)? = null) {
    try {
        val remote = model.iconRemote
        // isNotBlank also rejects whitespace-only strings such as " ", which isNullOrEmpty alone
        // would accept.
        if (!remote.isNullOrEmpty() && remote.isNotBlank()) {
            loadImageUrl(remote, p)
        } else {
            val local = model.iconLocal
            // A content URI or a file URI (an image shared into the app)
            // is parsed as a URI; everything else is treated as a file path.
            val uri = if (local != null && (local.startsWith("content:") || local.startsWith("file:"))) {
                Uri.parse(local)
            } else {
                // A plain path becomes a file: URI. When iconLocal is null, Uri.fromFile receives
                // null and throws, and the catch below prints the error.
                Uri.fromFile(local?.let { File(it) })
            }
            loadImageUri(uri, p)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun RotateScaleZoomTranslateImageView.loadModelMonochrome(model: ImageModel, p: ((Drawable?) -> Unit)? = null) {
    try {
        val remote = model.iconRemote
        if (!remote.isNullOrEmpty() && remote.isNotBlank()) {
            // Remote images get a corner radius of 10, local ones 1. With no remote address and a
            // null iconLocal, nothing is requested and the view keeps its current drawable.
            loadImageMonochrome(remote, 10, p)
        } else {
            model.iconLocal?.let { loadImageMonochrome(it, 1, p) }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun RotateScaleZoomTranslateImageView.loadModelRemoveBackground(model: ImageModel, p: ((Drawable?) -> Unit)? = null) {
    try {
        val remote = model.iconRemote
        if (!remote.isNullOrEmpty() && remote.isNotBlank()) {
            // Same remote-then-local choice and radii as loadModelMonochrome.
            loadImageRemoveBackground(remote, 10, p)
        } else {
            model.iconLocal?.let { loadImageRemoveBackground(it, 1, p) }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** Chống click liên tục */
fun View.setDebouncedClickListener(callback: () -> Unit) {
    // A view holds one click listener, so this replaces any listener set earlier.
    setOnClickListener(DebouncedClickListener(500L, callback))
}

fun Context.showDialogRating(
    lifecycleScope: LifecycleCoroutineScope,
    fragmentManager: FragmentActivity?,
    onDismiss: () -> Unit
) {
    // The dialog is fully wired before show. binding.root becomes its content view, and
    // contentView closes it through DialogButtonListener with tag 0.
    val alertDialog = AlertDialog.Builder(this).create()
    val binding = RootViewBinding.inflate(LayoutInflater.from(this), null, false)
    alertDialog.setView(binding.root)

    AnalyticsLogger.logEvent("popRateUs")
    binding.contentView.setOnClickListener(DialogButtonListener(alertDialog, onDismiss, 0))

    // Each child of footerView is one star with its index. The cast throws ClassCastException if
    // footerView is not a ViewGroup.
    val stars = binding.footerView as ViewGroup
    val totalStars = stars.childCount
    for (i in 0 until totalStars) {
        stars.getChildAt(i).setOnClickListener(
            StarClickListener(
                binding,
                i,
                this,
                lifecycleScope,
                alertDialog,
                onDismiss,
                fragmentManager
            )
        )
    }

    // Outside touches no longer close the dialog; the back key is unaffected, because
    // setCancelable is not called.
    alertDialog.setCanceledOnTouchOutside(false)
    // A transparent inset of 40 pixels per side replaces the default window background and keeps
    // the layout off the screen edges.
    alertDialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 40, 40, 40, 40))
    alertDialog.show()
}

/** The names the Java screens call [hideView] and [showView] by. */
fun View.gone() = hideView()

fun View.visible() = showView()
