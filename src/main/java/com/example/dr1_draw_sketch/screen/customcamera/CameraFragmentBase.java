/*
 * Hilt base for CameraFragment that wraps the fragment's context in a component-aware
 * ContextWrapper and injects a Glide RequestManager on first attach. Attach runs
 * initComponentManager and then inject, which reaches the singleton component through the
 * generated fragment component and stores a RequestManager with ARGB_8888 defaults in the
 * fragment's glide field. The wrapper is created once and then returned by getContext and used for
 * layout inflation, so views and lookups see the Hilt context. The fragment component manager is
 * built lazily under double-checked locking.
 */
package com.example.dr1_draw_sketch.screen.customcamera;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.example.dr1_draw_sketch.di.AppModule;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.example.dr1_draw_sketch.ViewModelComponent;
import com.example.dr1_draw_sketch.MainApplication;
import com.example.dr1_draw_sketch.SingletonComponent;
import com.example.dr1_draw_sketch.base.BaseViewModel;
import com.example.dr1_draw_sketch.base.BaseViewModelFragment;
import com.example.dr1_draw_sketch.base.SharedViewModel;

import com.bumptech.glide.load.resource.gif.GifOptions;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class CameraFragmentBase<VB extends ViewBinding, VM extends SharedViewModel, MVM extends BaseViewModel> extends BaseViewModelFragment<VB, VM, MVM> implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach from the host context and reused afterwards; the checkState in
     * onAttach rejects a later attach to a different activity.
     */
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * True when Hilt's getContext fix is disabled, in which case getContext keeps returning the
     * wrapper even after the host context is gone.
     */
    public boolean contextChecked;
    /**
     * The framework's onAttach(Context) calls onAttach(Activity) when an activity hosts the
     * fragment, so both overloads can run; this flag limits injection to once.
     */
    public boolean injected = false;

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.internal.Preconditions.checkState(componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The generated component must be a CameraFragmentListener that is also a
            // ViewModelComponent, and this is a CameraFragment; otherwise the casts throw
            // ClassCastException.
            CameraFragmentListener cameraFragmentListener = (CameraFragmentListener) generatedComponent();
            CameraFragment fragment = (CameraFragment) this;
            SingletonComponent singletonComponent = ((ViewModelComponent) cameraFragmentListener).singletonC;
            AppModule appModule = singletonComponent.appModule;
            MainApplication application = (MainApplication) ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.viewModule);
            Preconditions.checkNotNull(application);
            appModule.getClass();
            RequestManager requestManager = Glide.with(application);
            BaseRequestOptions baseOptions = new RequestOptions();
            DecodeFormat format = DecodeFormat.PREFER_ARGB_8888;
            // Sets the same ARGB_8888 format for both bitmap and GIF decoding so every image
            // loaded through this manager decodes at full colour depth.
            RequestOptions requestOptions = (RequestOptions) baseOptions.set(Downsampler.DECODE_FORMAT, format).set(GifOptions.DECODE_FORMAT, format);
            // Locking on the RequestManager keeps other threads from using it while its default
            // options are replaced.
            synchronized (requestManager) {
                requestManager.setDefaultRequestOptions(requestOptions);
            }
            fragment.glide = requestManager;
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is gone and the fix is not disabled, matching
        // the plain Fragment behaviour after detach.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the second check inside the lock ensure only one
        // FragmentComponentManager is ever created even under concurrent first calls.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context lets views inflated in this fragment resolve
        // Hilt bindings through it.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
