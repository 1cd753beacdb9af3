/*
 * Holds a question, its optional saved price and its original index.
 */
package it.norradex.app.ui

data class ScannerItemData(
    val originalIndex: Int,
    val question: String,
    val savedPrice: String?
)
