/*
 * Once the video is prepared, hides the placeholder image and makes the binding's video view fully
 * opaque. It then starts playback on the VideoView captured at construction.
 */
package com.example.dr1_draw_sketch.screen.premium;

import app.databinding.VideoLayoutBinding;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PremiumFragment fragment;
    public final VideoView videoView;

    public VideoPreparedListener(PremiumFragment fragment, VideoView videoView) {
        this.fragment = fragment;
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        PremiumFragment fragment = this.fragment;
        VideoLayoutBinding binding1 = (VideoLayoutBinding) fragment.getBinding();
        if (binding1 != null) {
            ImageView imageView = binding1.imageViewOne;
            if (imageView != null) {
                // Each step null-checks the current binding, so a destroyed view is skipped
                // instead of throwing.
                imageView.setVisibility(View.GONE);
            }
        }
        VideoLayoutBinding binding2 = (VideoLayoutBinding) fragment.getBinding();
        if (binding2 != null) {
            View video = binding2.videoView;
            if (video != null) {
                video.setAlpha(1.0f);
            }
        }
        // Playback starts even when the binding is null, because this VideoView is held directly
        // rather than looked up through the binding.
        videoView.start();
    }
}
