package com.example.dr1_draw_sketch.screen.album

/*
 * Other names AlbumFragment calls the classes of this package by.
 */

/** The view model of the album screen. */
typealias AlbumViewModel = AlbumVM

/** The state AlbumVM publishes. */
typealias UiState = StateUI

/** The click callbacks of the album screen, chosen by kind. */
typealias AlbumCallback = AlbumItemClickHandler

/** The actions run after a permission request, chosen by kind. */
typealias AlbumAction = AlbumFragmentAction

/** Sets the permission-pending flag, then runs the wrapped action. */
typealias AlbumGrantedAction = AlbumRequestCallback

/** Opens the record options dialog at the touched point. */
typealias AlbumMediaAction = AlbumWorkStarter
