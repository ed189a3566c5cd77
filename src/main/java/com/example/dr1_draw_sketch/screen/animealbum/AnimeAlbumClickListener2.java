/*
 * Click handler for AnimeAlbumFragment: kind 0 runs the fragment's back handling, and any other
 * kind opens the unlock dialog. The dialog gets two AnimeUnlockAction callbacks: kind 1 logs a
 * rewarded unlock event and kind 2 navigates to home. Which callback the dialog runs for which
 * choice is decided inside showUnlockDialog.
 */
package com.example.dr1_draw_sketch.screen.animealbum;

import android.content.Context;
import android.view.View;

import com.example.dr1_draw_sketch.screen.draw.jalrilio.UnlockDialogKt;

public final class AnimeAlbumClickListener2 implements View.OnClickListener {
    public final int viewKind;
    public final AnimeAlbumFragment fragment;

    public AnimeAlbumClickListener2(AnimeAlbumFragment fragment, int viewKind) {
        this.viewKind = viewKind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.viewKind) {
            case 0:
                this.fragment.handleBack();
                return;
            default:
                AnimeAlbumFragment fragment = this.fragment;
                Context context = fragment.getContext();
                // A detached fragment returns null here, and the unlock flow is then skipped.
                if (context != null) {
                    AnimeUnlockAction unlockAction = new AnimeUnlockAction(fragment, 1);
                    AnimeUnlockAction unlockFallback = new AnimeUnlockAction(fragment, 2);
                    UnlockDialogKt.showUnlockDialog(context, unlockAction, unlockFallback);
                }
        }
    }
}
