// STAND-IN for ML Kit's Barcode (com.google.mlkit:barcode-scanning): a barcode found by the BarcodeScanning stand-in.
// The format numbers are ML Kit's own. Only what the app calls is here.
package com.google.mlkit.vision.barcode.common

class Barcode internal constructor(
    /** The decoded digits, as ML Kit gives them (check digit included). */
    val rawValue: String?,
    val format: Int,
) {
    companion object {
        const val FORMAT_EAN_13 = 32
        const val FORMAT_EAN_8 = 64
    }
}
