/*
 * Click handler for an album row in AnimeAlbumAdapter that passes either a single image or the
 * whole AlbumWithImages to a listener stored on the adapter. Image kinds read the adapter's source
 * field and the album kind reads selectedItems, both cast to AnimeAlbumClickListener; when that
 * field is null, the click does nothing.
 */
package com.example.dr1_draw_sketch.screen.animealbum;

import android.view.View;

import com.example.dr1_draw_sketch.data.model.AlbumWithImages;

public final class AnimeAlbumImageClickListener implements View.OnClickListener {
    public final int viewKind;
    public final AnimeAlbumAdapter fragment;
    public final AlbumWithImages albumWithImages;

    public AnimeAlbumImageClickListener(AnimeAlbumAdapter fragment, AlbumWithImages albumWithImages, int viewKind) {
        this.viewKind = viewKind;
        this.fragment = fragment;
        this.albumWithImages = albumWithImages;
    }

    public @Override void onClick(View view) {
        // Kinds 0-3 open the image at that position; any other kind opens the whole album.
        switch (this.viewKind) {
            case 0:
                // The index equals the kind, so kind 2 on a four-image album passes the third
                // image; an album with fewer images than the kind plus one throws
                // IndexOutOfBoundsException from get.
                AnimeAlbumClickListener imageClickListener = (AnimeAlbumClickListener) this.fragment.source;
                if (imageClickListener != null) {
                    imageClickListener.invoke(this.albumWithImages.getImages().get(0));
                }
                return;
            case 1:
                AnimeAlbumClickListener call = (AnimeAlbumClickListener) this.fragment.source;
                if (call != null) {
                    call.invoke(this.albumWithImages.getImages().get(1));
                }
                return;
            case 2:
                AnimeAlbumClickListener listener = (AnimeAlbumClickListener) this.fragment.source;
                if (listener != null) {
                    listener.invoke(this.albumWithImages.getImages().get(2));
                }
                return;
            case 3:
                AnimeAlbumClickListener listener2 = (AnimeAlbumClickListener) this.fragment.source;
                if (listener2 != null) {
                    listener2.invoke(this.albumWithImages.getImages().get(3));
                }
                return;
            default:
                // Here the cast target is the selectedItems field rather than source, and the
                // listener receives the album object rather than one image.
                AnimeAlbumClickListener clickListener = (AnimeAlbumClickListener) this.fragment.selectedItems;
                if (clickListener != null) {
                    clickListener.invoke(this.albumWithImages);
                }
                return;
        }
    }
}
