package com.example.dr1_draw_sketch.screen.album

import com.example.dr1_draw_sketch.data.model.AlbumImage

/**
 * One folder of device images, as media.ImageScanner groups them.
 */
typealias FolderModel = AlbumImage
