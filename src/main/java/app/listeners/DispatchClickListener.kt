/*
 * Routes a click to one of twenty-four per-kind actions, with `kind` fixed at construction and
 * `target` cast to the type that kind expects. The actions include clearing or masking text
 * fields, running debugger entries, closing screens and overlays, logging analytics, and changing
 * a player's track parameters from a settings popup. Any kind above 22 falls through to the
 * button-animation branch. If a kind is paired with the wrong target type, the click fails with a
 * ClassCastException.
 */
package app.listeners

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.android.haki.debugger.ActionButtonEntry
import com.android.haki.debugger.TextFieldEntry
import com.android.haki.update.HakiAppUpdateMainFragment
import com.android.haki.utils.ContextUtilsKt
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.example.dr1_draw_sketch.MainActivity
import com.example.dr1_draw_sketch.screen.album.AlbumFragmentAction
import com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilterDialogActions
import com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilterDialogFragment
import com.example.dr1_draw_sketch.screen.imagesearch.ImageSearchFragment
import com.example.dr1_draw_sketch.screen.imagesearch.ImageSearchWebFragment
import com.example.dr1_draw_sketch.screen.onboarding.OnBoardingActivity
import com.example.dr1_draw_sketch.screen.onboarding.OnboardingAdFragment
import com.example.dr1_draw_sketch.screen.premium.PremiumFragment
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.google.android.material.datepicker.m_2
import app.analytics.EventLogger
import app.databinding.ActivityMainBinding
import app.databinding.InputAdBindingBase
import app.gallery2.ImageGridAdapter
import app.player.PlaybackBase
import app.playercontrols.AdapterBinder
import app.playercontrols.AdapterContext
import app.playercontrols.AdapterItemHolder
import app.playercontrols.ButtonAnimationHolder
import app.playerimpl.PlaybackEngine
import app.remarketing.RemarketingState
import app.trackselection.TrackParameters
import app.trackselection.TrackParametersBuilder
import app.updates.UpdateStatusStore

/**
 * A view click listener that runs one of several actions, chosen by [kind], on [target].
 */
class DispatchClickListener(
    val target: Any?,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Each branch reads only its own target and the clicked view; no state is shared between
     * kinds.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val controller = target as DrawingCompletedVM
                val editText = controller.editText
                // When there is no edit text, nothing happens and `refreshState` is not called.
                if (editText != null) {
                    editText.text?.clear()
                    controller.refreshState()
                }
            }
            1 -> (target as AlbumAdapter).onClicked()
            2 -> {
                val controller = target as PasswordToggleController
                val field = controller.editText
                if (field != null) {
                    // The cursor position is read before the transformation method is swapped and
                    // then restored afterwards; a negative value, meaning there is no selection,
                    // is not restored.
                    val selectionEnd = field.selectionEnd
                    val current = controller.editText
                    // Masked text becomes unmasked; in every other case, including a field with no
                    // transformation, masking is applied.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        controller.editText.transformationMethod = null
                    } else {
                        controller.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        controller.editText.setSelection(selectionEnd)
                    }
                    controller.refreshState()
                }
            }
            3 -> (target as ActionButtonEntry).action.invoke()
            4 -> {
                val entry = target as TextFieldEntry
                // `currentValue` falls back to `defaultValue` when it is null.
                entry.callback.invoke(entry.currentValue ?: entry.defaultValue)
            }
            5 -> {
                // The status is stored first. When the fragment has no activity, both the skip
                // callback and `finish` are skipped, but the status is still set.
                UpdateStatusStore.setStatus("none")
                val fragment = target as HakiAppUpdateMainFragment
                fragment.activity?.let { ContextUtilsKt.onUpdateSkipped(it) }
                fragment.activity?.finish()
            }
            6 -> MaxNativeAdView.b(target as MaxNativeAd, v)
            7 -> {
                val binding = (target as MainActivity).binding
                val root = (binding as ActivityMainBinding).overlayLayout.root
                // The overlay is hidden before RemarketingState is updated with 2L.
                root.visibility = View.GONE
                RemarketingState.update(2L)
            }
            8 -> {
                val edtContent = (target as InputAdBindingBase).edtContent
                val inputMethodManager =
                    ContextCompat.getSystemService(edtContent.context, InputMethodManager::class.java)
                // A flags value of 0 passes no hide flags, and the call does nothing when the
                // service lookup returns null.
                inputMethodManager?.hideSoftInputFromWindow(edtContent.windowToken, 0)
            }
            // Kinds 9, 10 and 11 run identically; each AlbumFragmentAction instance carries its
            // own behaviour.
            9 -> (target as AlbumFragmentAction).invoke()
            10 -> (target as AlbumFragmentAction).invoke()
            11 -> (target as AlbumFragmentAction).invoke()
            12 -> {
                val fragment = target as CategoryFilterDialogFragment
                // Both callbacks wrap the same fragment and differ only in their kind, 1 and 2.
                AnalyticsLogger.logEvent(
                    "scHome_Filter_Apply_CLICK",
                    null,
                    CategoryFilterDialogActions(fragment, 1),
                    CategoryFilterDialogActions(fragment, 2),
                    14,
                )
            }
            13 -> (target as ImageSearchFragment).onCloseClicked()
            14 -> (target as ImageSearchWebFragment).onCloseClicked()
            15 -> {
                // The `as?` cast yields null when the fragment is detached or hosted elsewhere,
                // and the click is then ignored.
                val activity = (target as OnboardingAdFragment).activity as? OnBoardingActivity
                activity?.showNextPage()
            }
            16 -> {
                // The screen is closed before the event is logged, and the bundle is logged empty.
                val bundle = Bundle()
                (target as PremiumFragment).closeScreen()
                EventLogger.logEvent("scPremium_Close", null, bundle)
            }
            17 -> {
                (target as m_2).d()
                throw NullPointerException()
            }
            // `clickListener` is treated as a nullable no-argument function; when it is null, the
            // click is ignored.
            18 -> ((target as ImageGridAdapter).clickListener as Function0<*>?)?.invoke()
            19 -> AdapterContext.handleClick(target as AdapterContext)
            20 -> {
                val owner = (target as AdapterBinder).owner
                val player = owner.player
                // The whole branch is skipped when there is no player or the player does not
                // support command 29.
                if (player != null && (player as PlaybackBase).supportsCommand(29)) {
                    val parameters = (owner.player as PlaybackEngine).currentTrackParameters()
                    val builder = TrackParametersBuilder(parameters)
                    // Overrides for type 1 are cleared and type 1 is no longer excluded, with both
                    // changes applied in one parameter set.
                    builder.clearOverrides(1)
                    // The builder starts from the current parameters, so only these two settings
                    // change.
                    builder.excludeType(1, false)
                    (owner.player as PlaybackEngine).applyTrackParameters(TrackParameters(builder))
                    // The subtitle label at index 1 of `settingsAdapter` is replaced in place with
                    // a resource string before the popup is dismissed.
                    val string = owner.resources.getString(2132017368)
                    (owner.settingsAdapter.subtitles as Array<String>)[1] = string
                    owner.settingsWindow.dismiss()
                }
            }
            21 -> {
                val holder = target as AdapterItemHolder
                // Position 0 opens the primary options, position 1 opens the secondary options,
                // and any other position, including a negative one, only dismisses the window.
                val position = holder.adapterPosition
                val owner = holder.owner
                val anchor = owner.settingsButton
                when (position) {
                    0 -> owner.showSettingsPopup(owner.primaryOptionsAdapter, anchor)
                    1 -> owner.showSettingsPopup(owner.secondaryOptionsAdapter, anchor)
                    else -> owner.settingsWindow.dismiss()
                }
            }
            22 -> {
                val owner = (target as AdapterBinder).owner
                val player = owner.player
                if (player != null && (player as PlaybackBase).supportsCommand(29)) {
                    val parameters = (owner.player as PlaybackEngine).currentTrackParameters()
                    val builder = TrackParametersBuilder(parameters)
                    builder.clearOverrides(3)
                    // `typeFlags` is overwritten as a whole with -3 rather than having a single
                    // flag changed.
                    builder.typeFlags = -3
                    (owner.player as PlaybackEngine).applyTrackParameters(TrackParameters(builder))
                    owner.settingsWindow.dismiss()
                }
            }
            else -> {
                // Kinds above 22, and any negative kind, land here.
                val holder = target as ButtonAnimationHolder
                // Both animations are reset before one is started; a view with neither id only
                // gets the reset.
                holder.resetAnimations()
                if (v.id == 2131362218) {
                    holder.primaryAnimator.start()
                } else if (v.id == 2131362217) {
                    holder.secondaryAnimator.start()
                }
            }
        }
    }
}
