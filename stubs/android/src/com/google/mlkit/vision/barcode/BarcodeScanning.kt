// STAND-IN for ML Kit barcode scanning (com.google.mlkit:barcode-scanning: BarcodeScanning, BarcodeScanner,
// BarcodeScannerOptions), whose on-device model can't load in a JVM: the frame is handed on to ZXing
// (com.google.zxing:core) for the formats asked for. As with ML Kit, process() answers with a Task
// (play-services-tasks) completed off the caller's thread; its listeners run on the main thread.
// Only what the app calls is here.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BarcodeScannerOptions private constructor(internal val formats: List<Int>) {
    class Builder {
        private var formats = emptyList<Int>()

        fun setBarcodeFormats(format: Int, vararg moreFormats: Int): Builder {
            formats = listOf(format) + moreFormats.toList()
            return this
        }

        fun build() = BarcodeScannerOptions(formats)
    }
}

interface BarcodeScanner : AutoCloseable {
    fun process(image: InputImage): Task<List<Barcode>>

    override fun close()
}

object BarcodeScanning {
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions): BarcodeScanner = ZxingBarcodeScanner(options)
}

private class ZxingBarcodeScanner(options: BarcodeScannerOptions) : BarcodeScanner {
    /**
     * Only EAN-13 and EAN-8 have a ZXing counterpart in this stub, whereas ML Kit itself also
     * reads other formats such as QR codes and Code 128.
     */
    private val zxingFormats = mapOf(Barcode.FORMAT_EAN_13 to BarcodeFormat.EAN_13, Barcode.FORMAT_EAN_8 to BarcodeFormat.EAN_8)
    private val reader = MultiFormatReader().apply {
        setHints(mapOf(
            DecodeHintType.POSSIBLE_FORMATS to options.formats.mapNotNull { zxingFormats[it] },
            DecodeHintType.TRY_HARDER to true,
        ))
    }
    private val worker: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "barcode-stand-in").apply { isDaemon = true } }

    override fun process(image: InputImage): Task<List<Barcode>> {
        val result = TaskCompletionSource<List<Barcode>>()
        if (worker.isShutdown) {
            result.setException(IllegalStateException("This detector is already closed!"))
            return result.task
        }
        worker.execute {
            try {
                val source = PlanarYUVLuminanceSource(image.luminance, image.width, image.height, 0, 0, image.width, image.height, false)
                val found = try {
                    reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
                } catch (e: NotFoundException) {
                    null
                } finally {
                    reader.reset()
                }
                val format = found?.let { r -> zxingFormats.entries.first { it.value == r.barcodeFormat }.key }
                // This stub gives at most one barcode per frame, whereas ML Kit's list holds every
                // barcode it detects in the image.
                result.setResult(if (found == null) emptyList() else listOf(Barcode(found.text, format!!)))
            } catch (e: Exception) {
                result.setException(e)
            }
        }
        return result.task
    }

    override fun close() {
        worker.shutdown()
    }
}
