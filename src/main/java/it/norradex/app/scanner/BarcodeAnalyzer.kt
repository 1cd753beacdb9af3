package it.norradex.app.scanner

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.util.regex.Pattern

/**
 * Analyzer that performs barcode scanning and text recognition.
 *
 * This analyzer uses ML Kit to detect barcodes (EAN-13, EAN-8) and then looks for a price
 * in the text of the same frame. Frames that arrive while another one is processed are dropped.
 *
 * @param onResult Callback invoked with the barcode value and the price text found,
 * or null as text when none was found or text recognition failed.
 */
class BarcodeAnalyzer(private val onResult: (String?, String?) -> Unit) : ImageAnalysis.Analyzer {

    private val barcodeOptions = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(Barcode.FORMAT_EAN_13, Barcode.FORMAT_EAN_8)
        .build()
    private val barcodeScanner = BarcodeScanning.getClient(barcodeOptions)
    private val textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    @Volatile
    private var isProcessing = false

    @androidx.annotation.OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        // A frame that arrives while another is still being analyzed is dropped, and it must be
        // closed anyway, or CameraX stops delivering new frames.
        if (isProcessing) {
            imageProxy.close()
            return
        }
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            // Set before the asynchronous work starts. Every path that finishes a frame clears it
            // again and closes the proxy.
            isProcessing = true
            // The InputImage wraps the camera buffer, so the proxy stays open until both ML Kit
            // tasks are done with it.
            val inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            
            barcodeScanner.process(inputImage)
                .addOnSuccessListener { barcodes ->
                    onBarcodesDetected(this, inputImage, imageProxy, barcodes)
                }
                .addOnFailureListener {
                    onScanFailure(imageProxy, this, it)
                }
        } else {
            imageProxy.close()
        }
    }

    /**
     * Starts text recognition for the first detected barcode, or releases the frame if there is none.
     */
    private fun processBarcodes(
        inputImage: InputImage,
        imageProxy: ImageProxy,
        barcodes: List<Barcode>
    ) {
        // Only the first barcode is used. A barcode with a null raw value ends the frame like
        // finding none.
        val rawValue = barcodes.firstOrNull()?.rawValue

        if (rawValue != null) {
            startTextDetection(inputImage, rawValue, imageProxy)
        } else {
            imageProxy.close()
            isProcessing = false
        }
    }

    private fun startTextDetection(inputImage: InputImage, barcode: String, imageProxy: ImageProxy) {
        // The complete listener runs after either outcome, so the frame is released only once
        // recognition has finished. A failure reports the barcode with a null price.
        textRecognizer.process(inputImage).addOnSuccessListener { text -> handleRecognizedText(this, barcode, text) }
            .addOnFailureListener { onResult(barcode, null) }
            .addOnCompleteListener {
                onProcessingComplete(imageProxy, this, it)
            }
    }

    /**
     * Reports the first text block that contains a euro sign or looks like a decimal amount.
     */
    private fun findPriceText(text: Text, barcode: String) {
        // A block matches if it contains "€" or an amount like "2,49". "2.49" does not match.
        val priceLabel = text.textBlocks
            .map { it.text }
            .find { it.contains("€") || Pattern.compile(".*\\d+,\\d{2}.*", Pattern.DOTALL).matcher(it).matches() }
        
        onResult(barcode, priceLabel)
    }

    /**
     * Cleans up ML Kit resources to avoid memory leaks.
     */
    fun close() {
        try {
            barcodeScanner.close()
            textRecognizer.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // The listeners' bodies, under the names the Java holders (BarcodeTaskListener, ScannerLambda,
    // ScannerTaskLambda) call.
    companion object {
        @JvmStatic
        fun onBarcodesDetected(analyzer: BarcodeAnalyzer, inputImage: InputImage, imageProxy: ImageProxy, barcodes: List<Barcode>): Any {
            analyzer.processBarcodes(inputImage, imageProxy, barcodes)
            return Unit
        }

        @JvmStatic
        fun onScanFailure(imageProxy: ImageProxy, analyzer: BarcodeAnalyzer, e: Exception) {
            imageProxy.close()
            analyzer.isProcessing = false
        }

        @JvmStatic
        fun handleRecognizedText(analyzer: BarcodeAnalyzer, barcode: String, text: Text): Any {
            analyzer.findPriceText(text, barcode)
            return Unit
        }

        @JvmStatic
        fun onProcessingComplete(imageProxy: ImageProxy, analyzer: BarcodeAnalyzer, task: Task<*>) {
            imageProxy.close()
            analyzer.isProcessing = false
        }
    }
}
