/*
 * On disposal it closes the text recognizer, then shuts down the executor, which stops accepting
 * new tasks but lets submitted ones finish.
 */
package it.norradex.app.ui

import com.google.mlkit.vision.text.TextRecognizer

import java.util.concurrent.ExecutorService

import androidx.compose.runtime.DisposableEffectResult

class ScannerDisposableEffect(
    private val recognizer: TextRecognizer,
    private val executorService: ExecutorService
) : DisposableEffectResult {
    override fun dispose() {
        recognizer.close()
        executorService.shutdown()
    }
}
