/*
 * Click listener for one album row in the search tag list, where kind picks the target: kinds 0 to
 * 3 pass the album image at that same index to the adapter's onImageClick, and any other kind
 * passes the whole album to onAlbumClick. Either call is skipped when the adapter holds no such
 * callback.
 */
package com.example.dr1_draw_sketch.screen.home.search_tag;

import android.view.View;

import com.example.dr1_draw_sketch.data.model.AlbumWithImages;
import kotlin.jvm.functions.Function1;

public final class SearchTagImageClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * Holds the adapter, whose callback fields are read at click time, so a callback set after
     * this listener is created still takes effect.
     */
    public final SearchTagAdapter fragment;
    public final AlbumWithImages album;

    public SearchTagImageClickListener(SearchTagAdapter fragment, AlbumWithImages album, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.album = album;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                Function1 helper = this.fragment.onImageClick;
                if (helper != null) {
                    // Expects the album's image list to hold an entry at the index matching kind,
                    // here the first image for kind 0.
                    helper.invoke(this.album.getImages().get(0));
                }
                break;
            case 1:
                helper = this.fragment.onImageClick;
                if (helper != null) {
                    helper.invoke(this.album.getImages().get(1));
                }
                break;
            case 2:
                helper = this.fragment.onImageClick;
                if (helper != null) {
                    helper.invoke(this.album.getImages().get(2));
                }
                break;
            case 3:
                helper = this.fragment.onImageClick;
                if (helper != null) {
                    helper.invoke(this.album.getImages().get(3));
                }
                break;
            default:
                helper = this.fragment.onAlbumClick;
                if (helper != null) {
                    helper.invoke(this.album);
                }
                break;
        }
    }
}
