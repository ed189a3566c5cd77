/*
 * Callback for the anime album's unlock flow whose result is always Unit. Kinds 0 and 2 navigate
 * from the album to home. Kind 1 and any other kind log the unlock click with AdType.REWARDED and
 * an AnimeAlbumClickListener; kind 1 passes listener kind 2 and the rest pass listener kind 1.
 */
package com.example.dr1_draw_sketch.screen.animealbum;

import com.android.haki.ads.base.AdType;
import com.example.dr1_draw_sketch.R;
import com.example.dr1_draw_sketch.base.BaseFragment;
import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

import kotlin.Unit;

public final class AnimeUnlockAction implements kotlin.jvm.functions.Function0<Object> {
    public final int viewKind;
    public final AnimeAlbumFragment fragment;

    public AnimeUnlockAction(AnimeAlbumFragment fragment, int viewKind) {
        this.viewKind = viewKind;
        this.fragment = fragment;
    }

    public @Override final Object invoke() {
        switch (this.viewKind) {
            case 0:
                this.fragment.navigate(R.id.action_album_to_home);
                return Unit.INSTANCE;
            case 1:
                AnalyticsLogger.logEvent("scAnimeAlbum_Unlock_CLICK", AdType.REWARDED, new AnimeAlbumClickListener(this.fragment, 2));
                return Unit.INSTANCE;
            case 2:
                this.fragment.navigate(R.id.action_album_to_home);
                return Unit.INSTANCE;
            default:
                AnalyticsLogger.logEvent("scAnimeAlbum_Unlock_CLICK", AdType.REWARDED, new AnimeAlbumClickListener(this.fragment, 1));
                return Unit.INSTANCE;
        }
    }
}
