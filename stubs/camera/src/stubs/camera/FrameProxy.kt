// Part of the camera stand-in (see StandInCamera.kt): a frame as CameraX hands it to an analyzer - an ImageProxy
// around a YUV_420_888 android.media.Image made from an image file (its brightness as the Y plane, no colour).
package stubs.camera

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import java.awt.image.BufferedImage
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch

/** The three planes of a frame: Y at full size, U and V (neutral) at half size each way. */
internal class Frame(val width: Int, val height: Int, val y: ByteArray, val chroma: ByteArray) {
    companion object {
        fun of(image: BufferedImage): Frame {
            val w = image.width and 1.inv()
            val h = image.height and 1.inv()
            val y = ByteArray(w * h)
            for (row in 0 until h) for (col in 0 until w) {
                val rgb = image.getRGB(col, row)
                val luma = (299 * (rgb shr 16 and 0xFF) + 587 * (rgb shr 8 and 0xFF) + 114 * (rgb and 0xFF)) / 1000
                y[row * w + col] = luma.toByte()
            }
            return Frame(w, h, y, ByteArray(w / 2 * (h / 2)) { 128.toByte() })
        }
    }
}

private class Plane(private val bytes: ByteArray, private val rowStride: Int) : Image.Plane() {
    override fun getRowStride() = rowStride
    override fun getPixelStride() = 1
    override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes).asReadOnlyBuffer()
}

private class FrameImage(private val frame: Frame, private val timestamp: Long) : Image() {
    private val planes = arrayOf<Image.Plane>(Plane(frame.y, frame.width), Plane(frame.chroma, frame.width / 2), Plane(frame.chroma, frame.width / 2))
    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getWidth() = frame.width
    override fun getHeight() = frame.height
    override fun getTimestamp() = timestamp
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun getPlanes() = planes
    override fun close() {}
}

internal class FrameProxy(private val frame: Frame, private val timestamp: Long) : ImageProxy {
    val closed = CountDownLatch(1)
    private val image = FrameImage(frame, timestamp)
    private var crop = Rect(0, 0, frame.width, frame.height)

    private val info = object : ImageInfo {
        override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
        override fun getTimestamp(): Long = timestamp
        // Rotation is always 0 here, whereas CameraX reports how far each analysis frame must be
        // turned to stand upright for the target rotation.
        override fun getRotationDegrees(): Int = 0
        override fun populateExifData(exifBuilder: ExifData.Builder) {}
    }

    /**
     * Closing only releases the feed's latch so that the next frame can follow; the planes stay
     * readable afterwards, unlike a CameraX frame, whose image is released on close.
     */
    override fun close() = closed.countDown()
    override fun getCropRect() = crop
    override fun setCropRect(rect: Rect?) {
        crop = rect ?: Rect(0, 0, frame.width, frame.height)
    }
    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getHeight() = frame.height
    override fun getWidth() = frame.width
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = image.planes.map { plane ->
        object : ImageProxy.PlaneProxy {
            override fun getRowStride() = plane.rowStride
            override fun getPixelStride() = plane.pixelStride
            override fun getBuffer() = plane.buffer
        }
    }.toTypedArray()
    override fun getImageInfo(): ImageInfo = info
    override fun getImage(): Image = image
}
