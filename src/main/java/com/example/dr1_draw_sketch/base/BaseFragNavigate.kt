package com.example.dr1_draw_sketch.base

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * Navigates to [destinationId] once this fragment reaches [Lifecycle.State.RESUMED].
 * Navigation happens at most once, and only while this fragment is the current destination.
 */
internal suspend fun BaseFragment<*>.navigate(
    destinationId: Int,
    args: Bundle?,
    popUpToId: Int?
) {
    var alreadyNavigated = false
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        if (alreadyNavigated) return@repeatOnLifecycle
        val navController = navController ?: return@repeatOnLifecycle
        alreadyNavigated = true
        // Only navigate when this fragment is the current destination
        val currentDestinationClassName =
            when (val dest =
                navController.currentDestination) {
                is FragmentNavigator.Destination -> dest.className
                is DialogFragmentNavigator.Destination -> dest.className
                else -> null
            }
        if (currentDestinationClassName != this@navigate::class.java.name) return@repeatOnLifecycle


        popUpToId?.let {
            navAnimations.setPopUpTo(it, true, false)
        } ?: navAnimations.setPopUpTo(-1, false, false)
        navController?.navigate(destinationId, args, navAnimations.build())

    }
}
