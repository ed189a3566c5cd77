/*
 * Logs the MediaPlayer error codes at debug level and returns true. This marks the error as
 * handled, so the player does not go on to call its completion listener.
 */
package com.example.dr1_draw_sketch.screen.premium;

import android.media.MediaPlayer;

import timber.log.Timber;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        Timber.Forest.d("Error: " + what + " " + extra);
        return true;
    }
}
