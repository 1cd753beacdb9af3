// STAND-IN for ML Kit text recognition (com.google.mlkit:text-recognition: TextRecognition, TextRecognizer, Text),
// whose on-device model can't load in a JVM: the frame is handed on to Tesseract, Debian's tesseract-ocr (the
// `tesseract` command, English data), and the blocks it finds - runs of lines between blank lines - become the
// Text's blocks. Where tesseract is not installed, process() fails as a failed recognition does. As with ML Kit,
// process() answers with a Task (play-services-tasks) completed off the caller's thread; its listeners run on the
// main thread. Only what the app calls is here.
package com.google.mlkit.vision.text

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The text found on an image: [text] is every block, one after the other on new lines. */
class Text internal constructor(val textBlocks: List<TextBlock>) {
    val text: String = textBlocks.joinToString("\n") { it.text }

    class TextBlock internal constructor(val text: String)
}

interface TextRecognizer : AutoCloseable {
    fun process(image: InputImage): Task<Text>

    override fun close()
}

object TextRecognition {
    @JvmStatic
    fun getClient(options: TextRecognizerOptions): TextRecognizer = TesseractTextRecognizer()
}

private class TesseractTextRecognizer : TextRecognizer {
    private val worker: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "ocr-stand-in").apply { isDaemon = true } }

    override fun process(image: InputImage): Task<Text> {
        val result = TaskCompletionSource<Text>()
        if (worker.isShutdown) {
            result.setException(IllegalStateException("This detector is already closed!"))
            return result.task
        }
        worker.execute {
            try {
                result.setResult(Text(blocks(tesseract(image))))
            } catch (e: Exception) {
                result.setException(e)
            }
        }
        return result.task
    }

    override fun close() {
        worker.shutdown()
    }

    /** Runs `tesseract` on the image, written as a greyscale PGM file, and returns what it printed. */
    private fun tesseract(image: InputImage): String {
        val input = File.createTempFile("frame", ".pgm")
        try {
            input.outputStream().buffered().use {
                it.write("P5\n${image.width} ${image.height}\n255\n".toByteArray())
                it.write(image.luminance)
            }
            val process = ProcessBuilder("tesseract", input.path, "stdout", "-l", "eng")
                .redirectError(ProcessBuilder.Redirect.DISCARD)
                .start()
            val out = process.inputStream.bufferedReader().readText()
            check(process.waitFor(60, TimeUnit.SECONDS) && process.exitValue() == 0) { "tesseract failed" }
            return out
        } finally {
            input.delete()
        }
    }

    private fun blocks(printed: String): List<Text.TextBlock> =
        printed.replace("\u000c", "").split(Regex("\\n\\s*\\n"))
            .map { block -> block.lines().map { it.trim() }.filter { it.isNotEmpty() }.joinToString("\n") }
            .filter { it.isNotEmpty() }
            .map { Text.TextBlock(it) }
}
