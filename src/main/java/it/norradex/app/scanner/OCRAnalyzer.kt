package it.norradex.app.scanner

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.util.regex.Pattern

/**
 * Analyzer of the text-only camera view: reads the text of each frame and reports the first block that looks like a
 * price, by the same rule as [BarcodeAnalyzer] (a euro sign, or an amount like "2,49"). Frames that arrive while
 * another one is read are dropped.
 *
 * @param onPriceFound called with the text of the price block.
 */
class OCRAnalyzer(private val onPriceFound: (String) -> Unit) : ImageAnalysis.Analyzer {

    private val textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    @Volatile
    private var isProcessing = false

    @androidx.annotation.OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (isProcessing || mediaImage == null) {
            imageProxy.close()
            return
        }
        isProcessing = true
        val inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        textRecognizer.process(inputImage)
            .addOnSuccessListener { text -> findPrice(this, text) }
            .addOnCompleteListener {
                imageProxy.close()
                isProcessing = false
            }
    }

    fun close() {
        textRecognizer.close()
    }

    companion object {
        /** The success listener's body, under the name the Java holder OcrTextLambda calls. */
        @JvmStatic
        fun findPrice(analyzer: OCRAnalyzer, text: Text): Any {
            val priceLabel = text.textBlocks
                .map { it.text }
                .find { it.contains("€") || Pattern.compile(".*\\d+,\\d{2}.*").matcher(it).matches() }
            if (priceLabel != null) analyzer.onPriceFound(priceLabel)
            return Unit
        }
    }
}
