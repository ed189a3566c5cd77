/*
 * An ad result callback that always navigates the fragment back; neither the result nor the id
 * changes that.
 */
package com.example.dr1_draw_sketch.screen.ai_generate

import com.android.haki.ads.base.AdResult

class FragmentAdCallback(val fragment: AiGenerateFragment, val id: Int): (AdResult) -> Unit {
    override fun invoke(result: AdResult) {
        when (id) {
            0 -> fragment.navigateBack()
            else -> fragment.navigateBack()
        }
    }
}
