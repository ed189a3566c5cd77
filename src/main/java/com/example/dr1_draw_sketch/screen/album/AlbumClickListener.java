/*
 * Click handler for AlbumFragment views that turns a stored kind into navigation, a
 * read-permission request or an analytics-logged action. Kinds 3 to 5 pass null as the second
 * argument to AnalyticsLogger.logEvent and hand it an AlbumItemClickHandler whose kind differs
 * from the click kind.
 */
package com.example.dr1_draw_sketch.screen.album;

import android.view.View;

import com.example.dr1_draw_sketch.R;
import com.example.dr1_draw_sketch.base.BaseFragment;
import com.example.dr1_draw_sketch.shared.permission.ReadPermission;
import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

/**
 * viewKind picks the action for the clicked view. Kinds 0 and 1 open the detail, and any kind outside
 * 0-5 navigates to the anime album.
 */
public final class AlbumClickListener implements View.OnClickListener {
    public final int viewKind;
    public final AlbumFragment fragment;

    public AlbumClickListener(AlbumFragment fragment, int viewKind) {
        this.viewKind = viewKind;
        this.fragment = fragment;
    }

    public @Override void onClick(View view) {
        switch (this.viewKind) {
            case 0:
                this.fragment.navigateOrRequestPermission();
                return;
            case 1:
                this.fragment.navigateOrRequestPermission();
                return;
            case 2:
                // The first callback sets the view model's permission-pending flag before running
                // AlbumFragmentAction kind 1; the second runs kind 5 directly.
                this.fragment.requestPermission(new ReadPermission(
                        new AlbumRequestCallback(this.fragment, new AlbumFragmentAction(this.fragment, 1)),
                        new AlbumFragmentAction(this.fragment, 5)
                ));
                return;
            case 3:
                // Kind mapping: click 3 gives handler 1, click 4 gives handler 4, and click 5
                // gives handler 3.
                AnalyticsLogger.logEvent("scAlbum_SeeAll_CLICK", null, new AlbumItemClickHandler(this.fragment, 1));
                return;
            case 4:
                AnalyticsLogger.logEvent("scAlbum_Videos_CLICK", null, new AlbumItemClickHandler(this.fragment, 4));
                return;
            case 5:
                AnalyticsLogger.logEvent("scAlbum_Photos_CLICK", null, new AlbumItemClickHandler(this.fragment, 3));
                return;
            default:
                this.fragment.navigate(R.id.action_feature_to_anime_album);
                return;
        }
    }
}
