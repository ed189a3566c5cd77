/*
 * Packs many deferred tasks into one Runnable, and the kind field chooses which action run
 * performs on the single stored target. Most kinds cast the target to an expected type and call
 * one method on it. A target of the wrong type therefore throws ClassCastException only when the
 * task runs, not when it is built. A few kinds carry their own logic. These stop an idle animator,
 * load an emoji font with its metadata, and write a queue of strings to shared preferences.
 */
package com.android.haki.utils;

import adapters.AdapterContext;
import adapters.AdapterUpdater;

import camera.CameraAvailabilityRelay;

import continuation.RemoteConfigContinuation;

import emoji.FontMetadataLoader;

import fileutils.ContextUtils;

import fonts.FetchedFont;

import metadata.ConfigHolder;

import state.LazyViewModel;

import tracing.TraceNames;

import typeface.TypefaceSupport;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Trace;
import android.widget.Toast;

import androidx.camera.core.F_2;
import androidx.core.os.l_2;

import com.android.haki.ads.interceptor.AdGuardShowTask;
import com.android.haki.feedback.view.ExpandableTextView;
import com.android.haki.view.AnimationTracker;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.k_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.example.dr1_draw_sketch.screen.home.HomeFragment;
import com.example.dr1_draw_sketch.screen.imagesearch.ImageSearchWebFragment;
import com.example.dr1_draw_sketch.worker.AnalyticsLogger;
import com.google.android.material.carousel.CarouselLayoutManager;

import io.appmetrica.analytics.impl.h2_2;
import io.appmetrica.analytics.impl.m1_2;
import io.appmetrica.analytics.impl.p0_2;

import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;

public final class CallbackRunnable implements Runnable {
    /**
     * Selects the branch in run: values 0 to 28 have their own cases, and anything else falls to
     * the preferences writer.
     */
    public final int kind;
    public final Object target;

    public CallbackRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Fetches a font, builds a typeface and reads metadata from a memory-mapped copy of the file,
     * then hands the result to the loader's callback. Any Throwable on the way goes to the
     * callback instead, and both paths finish with cleanUp.
     */
    private final void loadEmojiFont() {
        FontMetadataLoader loader = (FontMetadataLoader) this.target;
        // Returns early, checked under the loader's lock, when no callback is registered.
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FetchedFont font = loader.fetchFont();
            // Only result code 0 continues. A code of 2 passes the empty locked block and is then
            // rejected below with the message fetchFonts result is not OK. (2).
            int i = font.resultCode;
            if (i == 2) {
                synchronized (loader.lock) {
                }
            }
            if (i != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + i + ")");
            }
            ConfigHolder repo;
            try {
                int i2 = l_2.a;
                // The trace sections nest, and each catch ends the section it opened before
                // rethrowing, so beginSection and endSection stay paired.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                com.google.firebase.perf.util.a_2 fontHelper = loader.fontHelper;
                Context context = loader.context;
                fontHelper.getClass();
                FetchedFont[] fonts = {font};
                Trace.beginSection(TraceNames.sectionName("TypefaceCompat.createFromFontInfo"));
                Typeface typeface;
                try {
                    typeface = TypefaceSupport.impl.createTypeface(context, fonts, 0);
                } catch (Throwable th) {
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
                // The font file is mapped from its URI, and a null buffer or null typeface aborts
                // with the error below.
                MappedByteBuffer buffer = ContextUtils.mapFile(loader.context, font.uri);
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    // The repository pairs the typeface with the metadata list parsed from the
                    // mapped buffer.
                    repo = new ConfigHolder(typeface, AnalyticsLogger.readMetadataList(buffer));
                } catch (Throwable th) {
                    int i3 = l_2.a;
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
            } catch (Throwable th) {
                int i4 = l_2.a;
                Trace.endSection();
                throw th;
            }
            // Closes the buildTypeface section before handing the result over
            Trace.endSection();
            // The callback is read again under the lock and checked for null once more before the
            // result is delivered.
            synchronized (loader.lock) {
                com.bumptech.glide.c_2 callback = loader.callback;
                if (callback != null) {
                    callback.v(repo);
                }
            }
            loader.cleanUp();
        } catch (Throwable th) {
            synchronized (loader.lock) {
                com.bumptech.glide.c_2 callback = loader.callback;
                if (callback != null) {
                    callback.u(th);
                }
            }
            // cleanUp runs on the failure path as well as on success.
            loader.cleanUp();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((AdGuardShowTask) this.target).invoke();
                return;
            case 1:
                AnimationTracker animationTracker = (AnimationTracker) this.target;
                // The animator is torn down only when no tracked items remain; otherwise it keeps
                // running untouched.
                if (animationTracker.items.isEmpty()) {
                    ValueAnimator valueAnimator = animationTracker.animator;
                    if (valueAnimator != null) {
                        // Listeners are removed before end, because end pushes a final value that
                        // would otherwise reach them.
                        valueAnimator.removeAllUpdateListeners();
                    }
                    ValueAnimator valueAnimator2 = animationTracker.animator;
                    if (valueAnimator2 != null) {
                        valueAnimator2.end();
                    }
                    // Cleared so a later check finds no animator to reuse or stop.
                    animationTracker.animator = null;
                    return;
                }
                return;
            case 2:
                // Kinds 2 to 12 each pass the target to a static method on the target's own class.
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) this.target);
                return;
            case 3:
                MessagingServiceImpl.d((CommunicatorMessageImpl) this.target);
                return;
            case 4:
                MaxAdViewImpl.i((MaxAdViewImpl) this.target);
                return;
            case 5:
                MaxFullscreenAdImpl.i((MaxFullscreenAdImpl) this.target);
                return;
            case 6:
                MaxFullscreenAdImpl.b_2.e((MaxFullscreenAdImpl.b_2) this.target);
                return;
            case 7:
                com.applovin.impl.sdk.b_2.a((com.applovin.impl.sdk.b_2) this.target);
                return;
            case 8:
                com.applovin.impl.sdk.f_2.a((com.applovin.impl.sdk.f_2) this.target);
                return;
            case 9:
                k_2.b((k_2) this.target);
                return;
            case 10:
                com.applovin.impl.sdk.network.b_2.d((com.applovin.impl.sdk.network.b_2) this.target);
                return;
            case 11:
                MaxNativeAdView.c((MaxNativeAdView) this.target);
                return;
            case 12:
                MaxAdPlacer.c((MaxAdPlacer) this.target);
                return;
            case 13:
                ((HomeFragment) this.target).backPressedOnce = false;
                return;
            case 14:
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(((ImageSearchWebFragment) this.target).getContext(), "Error downloading image", 0).show();
                return;
            case 15:
                ((com.google.android.material.timepicker.e_2) this.target).m();
                return;
            case 16:
                ((F_2) this.target).a();
                return;
            case 17:
                ((RemoteConfigContinuation) this.target).execute();
                return;
            case 18:
                loadEmojiFont();
                return;
            case 19:
                ((io.appmetrica.analytics.impl.e_2) this.target).a();
                return;
            case 20:
                h2_2.a((h2_2) this.target);
                return;
            case 21:
                // Here the target is an Object array rather than an m1_2 instance, unlike kind 22.
                m1_2.a((Object[]) this.target);
                return;
            case 22:
                ((m1_2) this.target).e();
                return;
            case 23:
                ((p0_2) this.target).q();
                return;
            case 24:
                ((CarouselLayoutManager) this.target).y0();
                return;
            case 25:
                ((AdapterUpdater) this.target).update(false);
                return;
            case 26:
                ((AdapterContext) this.target).refresh();
                return;
            case 27:
                ExpandableTextView.applyExpandState((ExpandableTextView) this.target);
                return;
            case 28:
                ((CameraAvailabilityRelay) this.target).callback.onCameraAccessPrioritiesChanged();
                return;
            default:
                // Any kind above 28 lands here: every queued string is appended with the separator
                // after it, and the joined text is saved under the key. For example, the queue a,
                // b with separator ; stores a;b; with a trailing separator.
                LazyViewModel lazyViewModel = (LazyViewModel) this.target;
                // The queue's monitor is held for the whole write, so the saved string is one
                // consistent snapshot for any code that also locks on the queue.
                synchronized ((ArrayDeque) lazyViewModel.queue) {
                    SharedPreferences.Editor edit = ((SharedPreferences) lazyViewModel.prefs).edit();
                    String str = (String) lazyViewModel.key;
                    StringBuilder sb = new StringBuilder();
                    for (String item : (ArrayDeque<String>) lazyViewModel.queue) {
                        sb.append(item);
                        sb.append((String) lazyViewModel.separator);
                    }
                    // commit writes synchronously and blocks this thread until it finishes; an
                    // empty queue stores an empty string.
                    edit.putString(str, sb.toString()).commit();
                }
                return;
        }
    }
}
