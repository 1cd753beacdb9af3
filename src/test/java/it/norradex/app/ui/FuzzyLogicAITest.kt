package it.norradex.app.ui

import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules the scanner's product matching rests on. */
class FuzzyLogicAITest {
    private fun match(ocr: String, vararg titles: String) =
        FuzzyLogicAI.analyzeOcr(ocr, "", titles.mapIndexed { i, t -> ScannerItemData(i, t, null) }, emptyMap()).first.map { it.question }

    @Test
    fun dealbreakersKeepATagFromMatchingAnotherModel() {
        val target = "Samsung Galaxy S23 128GB"
        assertEquals(listOf(target), match("SAMSUNG GALAXY S23 128GB NERO", target))
        assertEquals(emptyList<String>(), match("XIAOMI GALAXY S23 128GB", target)) // another brand
        assertEquals(emptyList<String>(), match("SAMSUNG GALAXY S23 256GB", target)) // another capacity
        assertEquals(emptyList<String>(), match("SAMSUNG GALAXY S23 ULTRA 128GB", target)) // a modifier only on one side
        assertEquals(emptyList<String>(), match("SAMSUNG GALAXY S22 128GB", target)) // another model code
        assertEquals(emptyList<String>(), match("SAMSUNG GALAXY WATCH S23 128GB", target)) // a category only on one side
    }

    @Test
    fun aTargetNeedsFortyPercentOfItsWords() {
        val target = "Sony Cuffie Wireless Nere Bluetooth"
        assertEquals(listOf(target), match("SONY CUFFIE", target))
        assertEquals(emptyList<String>(), match("SONY", target))
    }
}
