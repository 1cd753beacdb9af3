// STAND-IN for ML Kit's InputImage (com.google.mlkit:vision-common): the image the barcode and text stand-ins read.
// ML Kit's detectors run on-device native models that can't load in a JVM; their stand-ins here (BarcodeScanning,
// TextRecognition) hand the image on to ZXing and Tesseract, so this keeps the frame's brightness plane, turned
// upright. Only what the app calls is here.
package com.google.mlkit.vision.common

import android.media.Image

class InputImage private constructor(
    val width: Int,
    val height: Int,
    /** One byte per pixel, row by row: the frame's Y (brightness) plane, already rotated upright. */
    internal val luminance: ByteArray,
) {
    companion object {
        /** Reads the Y plane of a YUV_420_888 camera image, as the real one wraps it; [rotationDegrees] turns it upright. */
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage {
            val plane = image.planes[0]
            val buffer = plane.buffer.duplicate()
            val w = image.width
            val h = image.height
            val y = ByteArray(w * h)
            for (row in 0 until h) for (col in 0 until w) {
                y[row * w + col] = buffer.get(row * plane.rowStride + col * plane.pixelStride)
            }
            return when ((rotationDegrees % 360 + 360) % 360) {
                90 -> InputImage(h, w, rotate(y, w, h) { r, c -> (h - 1 - c) * w + r })
                180 -> InputImage(w, h, rotate(y, h, w) { r, c -> (h - 1 - r) * w + (w - 1 - c) })
                270 -> InputImage(h, w, rotate(y, w, h) { r, c -> c * w + (w - 1 - r) })
                else -> InputImage(w, h, y)
            }
        }

        /** A new plane of [rows] x [cols] whose pixel (r, c) is source[at(r, c)]. */
        private inline fun rotate(source: ByteArray, rows: Int, cols: Int, at: (Int, Int) -> Int): ByteArray {
            val out = ByteArray(source.size)
            for (r in 0 until rows) for (c in 0 until cols) out[r * cols + c] = source[at(r, c)]
            return out
        }
    }
}
