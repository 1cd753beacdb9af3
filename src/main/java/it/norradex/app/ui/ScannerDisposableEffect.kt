package it.norradex.app.ui

import com.google.mlkit.vision.text.TextRecognizer

import java.util.concurrent.ExecutorService

import q0.C_2

class ScannerDisposableEffect(
    private val recognizer: TextRecognizer,
    private val executorService: ExecutorService
) : C_2 {
    /**
     * shutdown() refuses new tasks but lets already-submitted ones finish.
     */
    override fun dispose() {
        recognizer.close()
        executorService.shutdown()
    }
}
