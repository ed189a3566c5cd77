/*
 * Invoked with an AdSession it never reads, this routes the home fragment by the action fixed at
 * construction. Action 0 asks BaseFragment.requestMissingPermissions for read access and passes a
 * HomeNavigationAction along with the request.
 */
package com.example.dr1_draw_sketch.screen.home

import androidx.core.os.bundleOf
import com.android.haki.ads.base.AdSession
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.base.BaseFragment
import com.example.dr1_draw_sketch.shared.permission.ReadPermission

class HomeClickHandler(private val fragment: HomeFragment, private val action: Int) : (AdSession) -> Unit {
    // action 0 opens the template screen once permissions are granted, 1 opens premium, anything else the category screen
    override fun invoke(session: AdSession) {
        when (action) {
            0 -> {
                BaseFragment.requestMissingPermissions(
                    fragment, listOf(ReadPermission()),
                    HomeNavigationAction(fragment, 0)
                ).let {
                    // Navigation happens here only when the request call returns false; on true
                    // this handler does nothing further.
                    if (!it) {
                        fragment.navigate(
                            R.id.action_navigation_home_to_background_category_screen,
                            bundleOf("NAVIGATE_ID" to R.id.navigation_template)
                        )
                    }
                }
            }

            1 -> {
                fragment.navigate(
                    R.id.action_to_premium
                )
            }

            else -> {
                fragment.navigate(
                    R.id.action_to_category
                )
            }
        }
    }
}
