// STAND-IN for ML Kit's Latin-script text recognizer options (com.google.mlkit:text-recognition); see
// TextRecognition.kt. Only what the app calls is here.
package com.google.mlkit.vision.text.latin

class TextRecognizerOptions private constructor() {
    companion object {
        @JvmField
        val DEFAULT_OPTIONS = TextRecognizerOptions()
    }
}
