package com.example.dr1_draw_sketch.screen.animealbum;

/** Component type that {@link AnimeAlbumHiltFragment} casts its generated component to. */
public interface AnimeAlbumEntryPoint {
}
