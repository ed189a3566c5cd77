package app.imaging

import android.graphics.Bitmap
import android.graphics.Color
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Mode 0 only returns a mutable ARGB copy; any other mode clears dark borders and reduces the rest
 * to black-on-transparent line art.
 */
class BorderCropTransform(val mode: Int) : BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Identifier for the transformation logic; changing it changes the cache key.
        when (mode) {
            // Mode 0 adds nothing to the key, and every non-zero mode writes the same bytes, so
            // all non-zero modes share one cached result.
            0 -> { /* no cache key update */}

            else -> {
                val version = "transparent_transformation_no_borders"

                messageDigest.update(version.toByteArray(Charsets.UTF_8))
            }
        }
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap = when (mode) {
            0 -> copyModeTransformation(toTransform)
            else -> lineArtGeneration(toTransform)
        }

    private fun copyModeTransformation(toTransform: Bitmap): Bitmap {
        return toTransform.copy(Bitmap.Config.ARGB_8888, true)
    }

    private fun lineArtGeneration(toTransform: Bitmap): Bitmap {
                // Prepare the input bitmap
                val input = toTransform.copy(Bitmap.Config.ARGB_8888, true)

                // Get bitmap dimensions
                val imageWidth = input.width
                val imageHeight = input.height

                // Create output bitmap without borders
                val outputBitmap =
                    Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)

                // Get pixel data for border detection
                val pixelData = IntArray(imageWidth * imageHeight)
                // Pixels are row-major with stride imageWidth, so (x, y) lives at y * imageWidth +
                // x.
                input.getPixels(pixelData, 0, imageWidth, 0, 0, imageWidth, imageHeight)

                // Find actual image content bounds by detecting black borders
                var leftBorder = 0
                var rightBorder = 0
                var topBorder = 0
                var bottomBorder = 0

                // Scan from left edge inward
                for (x in 0 until imageWidth / 2) {
                    var isBlack = true
                    for (y in 0 until imageHeight) {
                        val pixel = pixelData[y * imageWidth + x]
                        // Check if pixel is not black (greater than threshold)
                        if (luminance(pixel) > 30) {
                            isBlack = false
                            break
                        }
                    }
                    if (!isBlack) {
                        leftBorder = x
                        break
                    }
                    leftBorder = x + 1
                }

                // Scan from right edge inward
                for (x in imageWidth - 1 downTo imageWidth / 2) {
                    var isBlack = true
                    for (y in 0 until imageHeight) {
                        val pixel = pixelData[y * imageWidth + x]
                        // Check if pixel is not black (greater than threshold)
                        if (luminance(pixel) > 30) {
                            isBlack = false
                            break
                        }
                    }
                    if (!isBlack) {
                        break
                    }
                    // rightBorder counts dark columns from the right edge: width 10 with columns 9
                    // and 8 dark gives 2, keeping x < 8.
                    rightBorder = imageWidth - x
                }

                // Scan from top edge inward
                for (y in 0 until imageHeight / 2) {
                    var isBlack = true
                    for (x in 0 until imageWidth) {
                        val pixel = pixelData[y * imageWidth + x]
                        // Check if pixel is not black (greater than threshold)
                        if (luminance(pixel) > 30) {
                            isBlack = false
                            break
                        }
                    }
                    if (!isBlack) {
                        topBorder = y
                        break
                    }
                    topBorder = y + 1
                }

                // Scan from bottom edge inward
                for (y in imageHeight - 1 downTo imageHeight / 2) {
                    var isBlack = true
                    for (x in 0 until imageWidth) {
                        val pixel = pixelData[y * imageWidth + x]
                        // Check if pixel is not black (greater than threshold)
                        if (luminance(pixel) > 30) {
                            isBlack = false
                            break
                        }
                    }
                    if (!isBlack) {
                        break
                    }
                    bottomBorder = imageHeight - y
                }

                println("Detected borders - Left: $leftBorder, Right: $rightBorder, Top: $topBorder, Bottom: $bottomBorder")

                // Clear border regions (set to transparent)
                for (i in pixelData.indices) {
                    val x = i % imageWidth
                    val y = i / imageWidth

                    // Keep only pixels within the detected bounds
                    if (x < leftBorder ||
                        x >= imageWidth - rightBorder ||
                        y < topBorder ||
                        y >= imageHeight - bottomBorder
                    ) {
                        // Cleared pixels get alpha 0, which later keeps them out of the average
                        // and leaves them transparent.
                        pixelData[i] = Color.TRANSPARENT
                    }
                }

                outputBitmap.setPixels(pixelData, 0, imageWidth, 0, 0, imageWidth, imageHeight)

                // Now work on the border-cleared image to convert to line art
                val croppedWidth = outputBitmap.width
                val croppedHeight = outputBitmap.height

                // Create output bitmap for line art
                val result = Bitmap.createBitmap(croppedWidth, croppedHeight, Bitmap.Config.ARGB_8888)

                // Get pixel data for line art processing
                val lineArtPixelData = IntArray(croppedWidth * croppedHeight)
                outputBitmap.getPixels(
                    lineArtPixelData,
                    0,
                    croppedWidth,
                    0,
                    0,
                    croppedWidth,
                    croppedHeight
                )

                // Calculate average luminance excluding transparent pixels
                // Step 1: Find average pixel intensity
                var rgbSum = 0.0
                var nonTransparentCount = 0

                for (pixel in lineArtPixelData) {
                    // Alpha only decides inclusion; luminance ignores it, so a partly transparent
                    // pixel counts at full colour weight.
                    if (Color.alpha(pixel) > 0) {  // Only count non-transparent pixels
                        rgbSum += luminance(pixel)
                        nonTransparentCount++
                    }
                }

                // Step 2: Calculate average, fallback to 128 if no non-transparent pixels found
                val threshold = if (nonTransparentCount > 0) {
                    rgbSum / nonTransparentCount
                } else {
                    128.0
                }

                // Apply threshold: darker pixels become black line art, lighter become transparent
                // Step 3: Determine contour - dark areas become black lines, light areas become transparent
                for (i in lineArtPixelData.indices) {
                    val pixel = lineArtPixelData[i]

                    // If the original pixel was transparent, keep it transparent
                    if (Color.alpha(pixel) == 0) {
                        lineArtPixelData[i] = Color.TRANSPARENT
                    } else {
                        val luminance = luminance(pixel)

                        // Step 3: Mark lighter areas (> threshold) for erasure, darker areas (<= threshold) for marking 
                        if (luminance > threshold) {
                            // Lighter areas - make transparent (will be erased)
                            lineArtPixelData[i] = Color.TRANSPARENT
                        } else {
                            // Darker areas - make black (will be marked)
                            lineArtPixelData[i] = Color.BLACK
                        }
                    }
                }

                // Step 4: Apply the final line art to output
                result.setPixels(
                    lineArtPixelData,
                    0,
                    croppedWidth,
                    0,
                    0,
                    croppedWidth,
                    croppedHeight
                )

                return result
    }

    companion object {
        @JvmStatic
        fun luminance(pixel: Int): Double {
            val r = Color.red(pixel)
            val g = Color.green(pixel)
            val b = Color.blue(pixel)

            // Standard luminance calculation using ITU-R BT.601 coefficients
            return (0.299 * r + 0.587 * g + 0.114 * b)
        }
    }
}
