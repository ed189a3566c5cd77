package com.example.dr1_draw_sketch.constant

/**
 * Orders of an image list: as loaded (newest first), or by image name ascending or descending.
 */
enum class SortListType {
    DATE,
    NAME_ASC,
    NAME_DESC,
}
