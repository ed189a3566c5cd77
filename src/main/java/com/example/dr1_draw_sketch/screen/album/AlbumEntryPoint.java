package com.example.dr1_draw_sketch.screen.album;

/** Component type that {@link AlbumHiltFragment} casts its generated component to. */
public interface AlbumEntryPoint {
}
