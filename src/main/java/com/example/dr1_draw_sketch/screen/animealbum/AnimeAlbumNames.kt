package com.example.dr1_draw_sketch.screen.animealbum

/*
 * Other names the screens call the classes of this package by.
 */

/** The view model of the anime album screen. */
typealias AnimeAlbumViewModel = AnimeAlbumVM

/** The adapter of several row kinds that the album, onboarding and rating screens share. */
typealias AnimeAlbumAdapter = AlbumAdapter
