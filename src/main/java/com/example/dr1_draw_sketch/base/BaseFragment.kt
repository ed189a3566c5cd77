/*
 * Base for view-binding screens: a subclass supplies bindingInflater, and onCreateView inflates
 * it, runs onViewReady, then registers a back callback that calls handleBack, while onDestroyView
 * drops the binding again. It also acts as its own Hilt component holder and view-model factory
 * source, so screens without a generated Hilt base still get injection. Navigation runs in a
 * coroutine on lifecycleScope, and fade animations are set up in onCreate. Permission checks ask
 * each item's permission object, and a dialog is shown for items still missing.
 */
package com.example.dr1_draw_sketch.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavOptions
import androidx.viewbinding.ViewBinding
import com.example.dr1_draw_sketch.base.navigate as navigateInScope
import com.example.dr1_draw_sketch.base.observe as observeInScope
import com.android.haki.feedback.supabase.SupabaseSetupTask
import com.example.dr1_draw_sketch.screen.premium.PremiumFragment
import com.example.dr1_draw_sketch.shared.permission.DialogAskPermissionFrag
import com.example.dr1_draw_sketch.shared.permission.PermissionItem
import com.example.dr1_draw_sketch.shared.permission.ReadPermission
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

abstract class BaseFragment<VB : ViewBinding> : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Screens with a generated Hilt base (the *HiltFragment / *BaseFragment Java classes) override
     * these two; the others get their fragment component and Hilt view-model factory here.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * The component is created on the first call, because componentManager is lazy, and the same
     * one is returned after that.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory wraps the plain Fragment factory, which it receives as its fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private var _binding: ViewBinding? = null

    @Suppress("UNCHECKED_CAST")
    val binding: VB get() = _binding as VB

    val navController: NavController?
        get() = if (isAdded) findNavController() else null

    /**
     * This is a builder, not finished NavOptions; the four fades are set on it in onCreate.
     */
    val navAnimations = NavOptions.Builder()

    // Permission handling
    fun requestPermission(request: ReadPermission) {
        // Without a host activity or attachment, nothing is requested and neither callback fires.
        if (activity != null && isAdded) {
            // Kind 0 routes to the request's onGranted and kind 1 to its onDenied, as dispatched
            // in PermissionCallback.
            val onGranted = PermissionCallback(request, 0)
            val permission = request.permission
            permission.onAlreadyGranted = onGranted
            permission.onDenied = PermissionCallback(request, 1)
            val hostActivity = requireActivity()
            permission.requestPermissions(hostActivity)
        }
    }

    // Helper method to check if any permissions are granted
    fun hasAnyPermissionGranted(list: Set<PermissionItem>): Boolean {
        // A detached fragment counts as having nothing granted.
        if (context == null) {
            return false
        }
        val granted = ArrayList<PermissionItem?>()
        for (item in list) {
            val permission = item.permission
            if (permission.hasPermissions(
                    requireContext()
                )
            ) {
                granted.add(item)
            }
        }
        // True once at least one item passes; an empty set gives false.
        return !granted.isEmpty()
    }

    open fun onViewReady() {
    }

    open fun handleBack() {
        navigateBack()
    }

    /**
     * Final so that every subclass gets the fade setup, which runs after super.onCreate.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navAnimations.apply {
            setEnterAnim(android.R.anim.fade_in)
            setExitAnim(android.R.anim.fade_out)
            setPopEnterAnim(android.R.anim.fade_in)
            setPopExitAnim(android.R.anim.fade_out)
        }
    }

    @JvmOverloads
    fun navigate(destinationId: Int, bundle: Bundle = Bundle(0), popUpToId: Int? = null) {
        try {
            val ref = Ref.BooleanRef()
            // The call runs inside a coroutine tied to the fragment's lifecycle, so it is
            // cancelled if the fragment is destroyed first.
            lifecycleScope.launch {
                this@BaseFragment.navigateInScope(
                    destinationId, bundle, popUpToId
                )
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    open fun navigateBack() {
        if (activity != null) {
            navController?.popBackStack()
        }
    }

    abstract val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> VB

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        _binding = bindingInflater(inflater, container, false)
        // Runs before the view is returned, so binding is already set but onViewCreated has not
        // run yet.
        onViewReady()

        // Because it is tied to viewLifecycleOwner, the callback is removed with the view and
        // added again for each new view; while it is registered, back presses go to handleBack
        // instead of the default handling.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            handleBack()
        }

        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so the destroyed view tree is not kept alive through binding.
        _binding = null
    }

    companion object {
        /** PremiumFragment calls it as observe { ... } from its own scope. */
        @JvmName("observeExt")
        fun PremiumFragment.observe(observer: suspend () -> Unit) = observe(this, observer)

        fun observe(fragment: PremiumFragment, observer: suspend () -> Unit) {
            try {
                // viewLifecycleOwner throws IllegalStateException when the fragment has no view,
                // and the catch reduces that to a printed stack trace.
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                viewLifecycleOwner.lifecycleScope.launch {
                    fragment.observeInScope(observer)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun requestMissingPermissions(fragment: BaseFragment<*>, list: List<PermissionItem>, action: () -> Unit): Boolean {
            var result = true
            val callback = SupabaseSetupTask(3)
            if (fragment.context == null) {
                // With no context it returns true, the same value as when the dialog is shown, but
                // nothing is asked.
                return true
            }
            val missing = ArrayList<PermissionItem>()
            for (item in list) {
                val permission = item.permission
                if (!permission.hasPermissions(
                        fragment.requireContext()
                    )
                ) {
                    missing.add(item)
                }
            }
            // Returns false when every item is already granted; in that case action is not invoked
            // here, and otherwise it is only handed to the dialog.
            if (missing.isEmpty()) {
                result = false
            } else {
                DialogAskPermissionFrag(
                    fragment.requireActivity(),
                    callback,
                    action,
                    missing
                ).show(
                    fragment.childFragmentManager,
                    DialogAskPermissionFrag::class.java.getName()
                )
            }
            return result
        }
    }

}

/** The names the screens call [BaseFragment.navigate] and [BaseFragment.requestMissingPermissions] by. */
fun BaseFragment<*>.navigateWithDefaults(destinationId: Int, bundle: Bundle = Bundle(0), popUpToId: Int? = null) =
    navigate(destinationId, bundle, popUpToId)

/**
 * Passes no popUpToId, unlike navigateWithDefaults.
 */
fun BaseFragment<*>.navigateTo(destinationId: Int, bundle: Bundle = Bundle(0)) = navigate(destinationId, bundle)

/**
 * The default action does nothing; the result matches the companion's, false only when nothing is
 * missing.
 */
fun BaseFragment<*>.requestMissingPermissions(list: List<PermissionItem>, action: () -> Unit = {}) =
    BaseFragment.requestMissingPermissions(this, list, action)
