/*
 * Calls start again on the given VideoView each time playback completes, so the video plays in a
 * loop.
 */
package com.example.dr1_draw_sketch.screen.premium;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoView videoView;

    public VideoCompletionListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        videoView.start();
    }
}
