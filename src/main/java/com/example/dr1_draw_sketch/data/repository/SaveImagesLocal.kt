/*
 * Saves images into local storage together with their album links: for each image it inserts the
 * mapped local image, then one album-image cross reference per album id.
 */
package com.example.dr1_draw_sketch.data.repository

import com.example.dr1_draw_sketch.data.model.AlbumImageCrossRef
import com.example.dr1_draw_sketch.data.model.api.response.ImageResponse

// Without given images, all images are synced from the remote source first.
internal suspend fun DrawRepository.saveImagesLocal(images: List<ImageResponse>?) {
    (images?.let {
        it
    } ?: remoteRepository.syncAllImage())
        .forEach { img: ImageResponse ->
            localRepository.insertNewImage(imageMapper.mapApiToLocal(img))
            // A null image id becomes 0 in every cross reference made for that image.
            localRepository.insertAlbumImages(img.albumIds.map {
                AlbumImageCrossRef(
                    imageId = img.id ?: 0,
                    albumId = it.toInt()
                )
            })
        }
}
