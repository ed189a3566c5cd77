/*
 * Sorts ImageModel values in ascending order of categoryId only.
 */
package com.example.dr1_draw_sketch.data.repository

import com.example.dr1_draw_sketch.data.model.ImageModel

// Orders completed drawings by their category id.
class AlbumDrawingCompletedComparator : Comparator<ImageModel> {

    override fun compare(image1: ImageModel, image2: ImageModel): Int {

        // Other fields are ignored, so images that share a categoryId compare as zero.
        val comparisonCategory = compareValues(image1.categoryId, image2.categoryId)

        return comparisonCategory
    }
}
