package com.example.dr1_draw_sketch.worker

import com.example.dr1_draw_sketch.data.repository.AlbumDrawingCompletedComparator

// The image order Top50ImagesWorker sorts by is the repository's comparator of completed drawings.
typealias ImageOrderComparator = AlbumDrawingCompletedComparator
