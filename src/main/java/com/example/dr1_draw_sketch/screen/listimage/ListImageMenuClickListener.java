package com.example.dr1_draw_sketch.screen.listimage;

import popup.PopupMenu;

import app.databinding.ListImageBinding;

import android.view.View;

import com.android.haki.ads.base.AdType;
import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

import view.ContextThemeWrapper;
import view.SupportMenuInflater;

import menu.MenuBuilder;
import menu.MenuPopupHelper;

/**
 * Handles three controls, picked by action: 0 is back, 1 is view mode, and any other value opens
 * the popup menu.
 */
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
                        new ListImageActionHandler(fragment, 2),
                        4
                );
                break;
            case 1:
                // Unlike the back action, view mode passes a null ad type. Handler variants 4 and
                // 5 are its two callbacks.
                AnalyticsLogger.logAndShowAdWithCallbacks(
                        "scListImage_ViewMode_CLICK",
                        null,
                        new ListImageActionHandler(fragment, 4),
                        new ListImageActionHandler(fragment, 5),
                        14
                );
                break;
            default:
                ListImageBinding binding = (ListImageBinding) fragment.binding;
                // Without a binding the click does nothing.
                if (binding != null) {
                    // The popup is themed through a wrapper around the root view's context.
                    ContextThemeWrapper contextWrapper = new ContextThemeWrapper(binding.root.getContext(), 2132082983);
                    PopupMenu popupMenu = new PopupMenu(contextWrapper, binding.menuButton);

                    new SupportMenuInflater(contextWrapper).inflate(2131689472, (MenuBuilder) popupMenu.menu);
                    popupMenu.itemClickListener = new ListImageFragmentWrapper(fragment);

                    MenuPopupHelper popupHelper = (MenuPopupHelper) popupMenu.popupHelper;
                    // Clicking while the menu is already showing does nothing.
                    if (!popupHelper.isShowing()) {
                        // Showing needs an anchor view; without one the click throws instead of
                        // showing the menu.
                        if (popupHelper.anchorView != null) {
                            popupHelper.showPopup(0, 0, false, false);
                        } else {
                            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                        }
                    }
                }
                break;
        }
    }
}
