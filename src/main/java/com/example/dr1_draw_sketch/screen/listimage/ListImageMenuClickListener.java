/*
 * Handles clicks on the list image screen's toolbar, selected by the action code. Action 0 logs a
 * back click with an interstitial ad and continues through ListImageActionHandler action 2. Action
 * 1 logs a view-mode click with no ad type and passes handlers 4 and 5. Any other code opens the
 * view-mode popup anchored on the menu icon.
 */
package com.example.dr1_draw_sketch.screen.listimage;

import androidx.appcompat.widget.PopupMenu;

import databinding.FragmentListImageBinding;

import android.view.View;

import com.android.haki.ads.base.AdType;
import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

import android.view.ContextThemeWrapper;

public final class ListImageMenuClickListener implements View.OnClickListener {

    public final int action;
    public final ListImageFragment fragment;

    public ListImageMenuClickListener(ListImageFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                AnalyticsLogger.logAndShowAd(
                        "scListImage_BACK",
                        AdType.INTERSTITIAL,
                        new ListImageActionHandler(fragment, 2)
                );
                break;
            case 1:
                AnalyticsLogger.logEvent(
                        "scListImage_ViewMode_CLICK",
                        null,
                        new ListImageActionHandler(fragment, 4),
                        new ListImageActionHandler(fragment, 5)
                );
                break;
            default:
                FragmentListImageBinding binding = (FragmentListImageBinding) fragment.getBinding();
                // A null binding skips the popup, so a click that arrives while the fragment has
                // no binding does nothing.
                if (binding != null) {
                    // The popup is styled by wrapping the root view's context in a theme resource
                    // before the menu is built.
                    ContextThemeWrapper contextWrapper = new ContextThemeWrapper(binding.getRoot().getContext(), 2132082983);
                    PopupMenu popupMenu = new PopupMenu(contextWrapper, binding.ivMenu);

                    popupMenu.getMenuInflater().inflate(2131689472, popupMenu.getMenu());
                    // Selections go to ListImageFragmentWrapper, which maps each item id to a view
                    // mode on the fragment's view model.
                    popupMenu.setOnMenuItemClickListener(new ListImageFragmentWrapper(fragment));
                    popupMenu.show();
                }
                break;
        }
    }
}
