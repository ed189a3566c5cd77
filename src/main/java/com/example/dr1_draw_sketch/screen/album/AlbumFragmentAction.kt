/*
 * Runs one fragment operation per integer code when invoked as a function: 0 and 1 reload images,
 * 2 to 4 show a coming-soon message, and any other code sets permission to false.
 */
package com.example.dr1_draw_sketch.screen.album

import com.example.dr1_draw_sketch.extension.showComingSoon

class AlbumFragmentAction(
    private val fragment: AlbumFragment,
    private val actionType: Int
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> fragment.viewModel.loadImages(fragment.requireContext())
            1 -> fragment.viewModel.loadImages(fragment.requireContext())
            2 -> fragment.context?.let { it.showComingSoon() }
            3 -> fragment.context?.let { it.showComingSoon() }
            4 -> fragment.context?.let { it.showComingSoon() }
            else -> fragment.viewModel.setPermission(false)
        }
    }
}
