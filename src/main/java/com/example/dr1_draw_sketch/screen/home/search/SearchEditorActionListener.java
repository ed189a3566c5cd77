/*
 * Reacts to the search key on the search field's keyboard: it logs a search request event with two
 * follow-up callbacks, clears the field's focus, shows the banner ad when the fragment binding and
 * ad view exist, and hides the soft keyboard. The return value tells the text view whether the
 * action was consumed.
 */
package com.example.dr1_draw_sketch.screen.home.search;

import com.example.dr1_draw_sketch.databinding.FragmentSearchBinding;

import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.haki.ads.base.HakiAdView;
import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

import unnamed.CategoryClickAction;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final FragmentSearchBinding binding;

    public final SearchFragment fragment;

    public SearchEditorActionListener(FragmentSearchBinding searchAdBinding, SearchFragment fragment) {
        this.binding = searchAdBinding;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        final boolean search;
        // 3 is EditorInfo.IME_ACTION_SEARCH; any other action returns false so the text view
        // applies its default handling.
        if (actionId == 3) {
            FragmentSearchBinding binding = this.binding;
            AnalyticsLogger.logEvent("scSearch_SearchRequest_CLICK", null, new SearchEventLogger(binding, 1), new CategoryClickAction(7, this.fragment, binding));
            binding.editText.clearFocus();
            // Re-reads the fragment's current binding rather than the one held here, and skips the
            // ad when it is null.
            final FragmentSearchBinding fragment = this.fragment.getBinding();
            if (fragment != null) {
                final HakiAdView adView = fragment.bannerAd;
                if (adView != null) {
                    adView.showAd(shown -> kotlin.Unit.INSTANCE);
                }
            }
            // Hides the keyboard using the edit text's window token; when the binding or edit text
            // is missing, a null token is passed instead.
            final Object systemService = ContextCompat.getSystemService(this.fragment.requireContext(), InputMethodManager.class);
            if (systemService != null) {
                final InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                final FragmentSearchBinding fragment2 = this.fragment.getBinding();
                IBinder windowToken = null;
                findToken: {
                    if (fragment2 != null) {
                        final View editText = fragment2.editText;
                        if (editText != null) {
                            windowToken = editText.getWindowToken();
                            break findToken;
                        }
                    }
                    windowToken = null;
                }
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
            }
            // true tells the text view the search action was consumed.
            search = true;
        }
        else {
            search = false;
        }
        return search;
    }
}
