/*
 * Responds to a tap on one rating star by launching a coroutine that handles it. All dependencies
 * are captured at construction. Each click builds a new RatingClickHandler from the context,
 * lifecycle scope, dialog, callback and activity. It then passes that handler, together with the
 * binding and the star index, to ContextExtKt.handleViewClickStar.
 */
package com.example.dr1_draw_sketch.extension;

import app.databinding.RootViewBinding;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class StarClickListener implements View.OnClickListener {

    public final RootViewBinding binding;
    public final int index;
    public final Context context;
    public final LifecycleCoroutineScope lifecycleOwner;
    public final AlertDialog dialog;
    public final Function0<Unit> callback;
    public final FragmentActivity fragmentManager;

    public StarClickListener(RootViewBinding binding, int index, Context context, LifecycleCoroutineScope lifecycleOwner, AlertDialog dialog, Function0<Unit> callback, FragmentActivity fragmentManager) {
        this.binding = binding;
        this.index = index;
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.dialog = dialog;
        this.callback = callback;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onClick(View view) {
        RootViewBinding binding = this.binding;
        int index = this.index;
        Context context = this.context;
        LifecycleCoroutineScope lifecycleOwner = this.lifecycleOwner;
        AlertDialog dialog = this.dialog;
        Function0<Unit> callback = this.callback;
        FragmentActivity fragmentManager = this.fragmentManager;
        // A new handler is built for every click, so this listener carries no state between taps.
        // The launch below uses a newly created main-dispatcher scope rather than the stored
        // lifecycle scope, which is only handed to the handler.
        RatingClickHandler ratingClickHandler = new RatingClickHandler(context, lifecycleOwner, dialog, callback, fragmentManager);
        // Launches the star click handling in a new coroutine scope
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ContextExtKt.handleViewClickStar(binding, index, ratingClickHandler, continuation));
    }
}
