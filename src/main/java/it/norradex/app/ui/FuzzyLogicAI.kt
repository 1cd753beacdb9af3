/*
 * Matches OCR text read from a product label against a list of ScannerItemData targets by their
 * question text, returning the matched targets and a confidence score. analyzeOcr removes the
 * detected price, passes the text through normalize, then tries three tiers in order: a learned
 * map from OCR keys to stored titles, a token-overlap score over all targets, and grouping of
 * targets that share the best match's model string from extractDNA. isDealbroken acts as a veto in
 * the first two tiers. The keyword lists are read-only and shared by these methods.
 */
package it.norradex.app.ui

object FuzzyLogicAI {
    val BRANDS = listOf("apple", "samsung", "oppo", "honor", "lenovo", "motorola", "moto", "xiaomi", "redmi", "garmin", "asus", "hp", "acer", "iphone", "ipad", "macbook", "google", "pixel", "huawei", "realme", "peaq", "tcl", "amazfit", "dji", "sony", "beats")
    val CATEGORIES = listOf("book", "watch", "buds", "airpods", "flip", "fold", "pad", "tab")
    val MODIFIERS = listOf("pro", "ultra", "plus", "max", "fe", "lite", "classic", "edge", "se", "xl")
    private val EXEMPT_CODES = listOf("u5", "u7", "u9", "m1", "m2", "m3", "m4", "i3", "i5", "i7", "i9")
    val CAPACITIES = listOf("64", "128", "256", "512", "1000", "2000")

    fun analyzeOcr(
        ocrTextRaw: String, detectedPrice: String, targets: List<ScannerItemData>, matrix: Map<String, String>
    ): Pair<List<ScannerItemData>, Double> {
        
        // Every occurrence of the price is removed, so its digits cannot later pass as capacity or
        // model numbers.
        val textToSanitize = if (detectedPrice.isNotEmpty()) ocrTextRaw.replace(detectedPrice, "") else ocrTextRaw

        // Aggiunge il marchio "apple" quando il testo nomina solo il prodotto
        var virtualOcrNormalized = normalize(textToSanitize)
        if (virtualOcrNormalized.contains("ipad") || virtualOcrNormalized.contains("iphone") || virtualOcrNormalized.contains("macbook") || virtualOcrNormalized.contains("airpods")) {
            // isDealbroken rejects a target that names a brand unless the text names a matching
            // one, so a product word alone must also supply the brand.
            virtualOcrNormalized += " apple"
        }
        
        val tokensArray = virtualOcrNormalized.split(" ").filter { it.isNotBlank() }

        // ==============================================================
        // STRATO 1: corrispondenza tramite la matrice OCR -> titolo
        // ==============================================================
        for ((ocrKey, storedTitle) in matrix) {
            // Tokens of two characters or fewer are ignored. With fewer than ten key tokens the
            // 0.90 threshold means every one must appear: "galaxy s23 ultra" with two of three
            // present gives 0.67 and fails.
            val ocrKeyTokens = normalize(ocrKey).split(" ").filter { it.length > 2 }
            if (ocrKeyTokens.isNotEmpty()) {
                val overlap = ocrKeyTokens.intersect(tokensArray.toSet()).size.toDouble() / ocrKeyTokens.size.toDouble()
                if (overlap >= 0.90) {
                    // The first target whose question equals the stored title exactly; the first
                    // map entry that passes all checks ends the search.
                    val targetData = targets.find { it.question == storedTitle }
                    if (targetData != null) {
                        val tmpNorm = normalize(targetData.question)
                        // This tier reports a fixed 100.0, while the second tier reports a ratio
                        // no higher than 1.0.
                        if (!isDealbroken(tmpNorm, virtualOcrNormalized)) return Pair(listOf(targetData), 100.0)
                    }
                }
            }
        }

        // ==============================================================
        // STRATO 2: punteggio per token sui target
        // ==============================================================
        var globalWinnerScore = 0.0
        var globalWinners = mutableListOf<ScannerItemData>()

        for (target in targets) {
            val targetClean = normalize(target.question)
            if (isDealbroken(targetClean, virtualOcrNormalized)) continue

            // Single-character tokens are dropped unless they are digits.
            val targetTokens = targetClean.split(" ").filter { it.length > 1 || it.matches(Regex("\\d+")) }
            if (targetTokens.isEmpty()) continue

            var exactHits = 0.0
            for (tToken in targetTokens) {
                // An exact token counts 1.0, and a token of four or more characters found inside
                // the text counts 0.80. For example, four target tokens with three exact hits and
                // one substring hit give 3.8 / 4 = 0.95.
                if (tToken in tokensArray) {
                    exactHits += 1.0
                } else if (tToken.length >= 4 && virtualOcrNormalized.contains(tToken)) {
                    // Corrispondenza parziale come sottostringa del testo
                    exactHits += 0.80
                }
            }

            val scoreRatio = exactHits / targetTokens.size
            // Scores under 0.40 are discarded; equal best scores are all kept as tied winners.
            if (scoreRatio >= 0.40) {
                if (scoreRatio > globalWinnerScore) {
                    globalWinnerScore = scoreRatio
                    globalWinners = mutableListOf(target)
                } else if (scoreRatio == globalWinnerScore) {
                    globalWinners.add(target)
                }
            }
        }

        if (globalWinners.isEmpty()) return Pair(emptyList(), 0.0)

        // ==============================================================
        // STRATO 3: raggruppamento per DNA del modello
        // ==============================================================
        if (globalWinners.size == 1 && globalWinnerScore >= 0.85) {
            return Pair(listOf(globalWinners.first()), globalWinnerScore)
        }

        // The model string comes from the first tied winner in the order of targets.
        val winnerNorm = normalize(globalWinners.first().question)
        val myDNA = extractDNA(winnerNorm)

        // Every target is checked here, not only the winners, and without isDealbroken, so
        // variants that differ only in capacity or connectivity are returned together, the winner
        // included.
        val dnaMatches = targets.filter {
            val tNorm = normalize(it.question)
            extractDNA(tNorm) == myDNA
        }
        return Pair(dnaMatches.sortedBy { it.question }, globalWinnerScore)
    }

    fun extractDNA(normalizedTarget: String): String {
        var t = normalizedTarget
        // Only whole-word numbers are removed; "s23" or "book3" stay because their digits are part
        // of a word.
        t = t.replace(Regex("\\b\\d+\\b"), "") // rimuove 64, 128, 2000
        t = t.replace(Regex("\\b(wifi|5g|4g|bt|lte)\\b"), "") // rimuove le etichette di connettività
        t = t.replace(Regex("\\s+"), " ")
        return t.trim()
    }

    fun isDealbroken(targetNorm: String, virtualOcrNorm: String): Boolean {
        // If the target names a brand and the text names none, the intersection is empty and the
        // target is rejected.
        val tBrands = BRANDS.filter { targetNorm.contains(Regex("\\b$it\\b")) }
        val oBrands = BRANDS.filter { virtualOcrNorm.contains(Regex("\\b$it\\b")) }
        if (tBrands.isNotEmpty() && oBrands.intersect(tBrands.toSet()).isEmpty()) return true

        val tCaps = CAPACITIES.filter { targetNorm.contains(Regex("\\b$it\\b")) }
        val oCaps = CAPACITIES.filter { virtualOcrNorm.contains(Regex("\\b$it\\b")) }
        // Capacity only vetoes when both sides state one and they share none; a missing capacity
        // on either side is tolerated.
        if (tCaps.isNotEmpty() && oCaps.isNotEmpty() && tCaps.intersect(oCaps.toSet()).isEmpty()) return true

        for (cat in CATEGORIES) {
            // A category must appear on both sides or on neither; the \d* suffix lets "book3"
            // count as "book", while "ipad" does not match "pad" since no word boundary precedes
            // it.
            val tHas = targetNorm.contains(Regex("\\b$cat\\d*\\b"))
            val oHas = virtualOcrNorm.contains(Regex("\\b$cat\\d*\\b"))
            if (tHas && !oHas) return true
            if (!tHas && oHas) return true
        }
        for (mod in MODIFIERS) {
            val tHas = targetNorm.contains(Regex("\\b$mod\\d*\\b"))
            val oHas = virtualOcrNorm.contains(Regex("\\b$mod\\d*\\b"))
            if (tHas != oHas) return true
        }

        // Filtro codici alfanumerici (SKU)
        val tTokens = targetNorm.split(" ").filter { it.isNotBlank() }
        val oTokens = virtualOcrNorm.split(" ").filter { it.isNotBlank() }

        // Tokens mixing letters and digits, such as "s23", must appear as exact tokens in the text
        // unless listed in EXEMPT_CODES.
        val tSkuModels = tTokens.filter { it.any { c -> c.isLetter() } && it.any { c -> c.isDigit() } && it !in EXEMPT_CODES }
        for (skuTok in tSkuModels) {
            if (skuTok !in oTokens) return true // codice del target assente nel testo
        }

        return false
    }

    /**
     * The same rewrites are applied to the OCR text, the matrix keys and the target titles, so all
     * three compare in one form.
     */
    fun normalize(input: String): String {
        var t = input.lowercase()
        // The digit lookbehind limits this to sizes, e.g. "128g8" becomes "128gb".
        t = t.replace(Regex("(?<=\\d)g8\\b"), "gb") // G8 -> GB
        t = t.replace("s12gb", "512gb")
        t = t.replace(Regex("\\b56\\b"), "5g")
        t = t.replace(Regex("\\buitra\\b"), "ultra")
        t = t.replace(Regex("\\bpr0\\b"), "pro")
        t = t.replace(Regex("\\bplu5\\b"), "plus")
        t = t.replace("motorola", "moto")
        t = t.replace("mb pro", "macbook pro")
        t = t.replace("mbair", "macbook air")
        // Terabytes become gigabytes so that unit stripping below leaves "1000" or "2000", which
        // appear in CAPACITIES.
        t = t.replace("1tb", "1000gb")
        t = t.replace("2tb", "2000gb")

        // Rimuove i nomi di processori e sistemi operativi prima della fusione
        t = t.replace(Regex("\\bcore\\s*ul*tr*a\\s*\\d?\\b"), " ")
        t = t.replace(Regex("\\b(intel|amd|ryzen|snapdragon|android|ios|windows)\\b"), " ")

        // Sostituisce punteggiatura e simboli con spazi
        t = t.replace(Regex("[^a-z0-9]"), " ")

        // 1) Unisce lettera singola e numero: "s 23" -> "s23", "23 s" -> "23s"
        t = t.replace(Regex("\\b([a-z])\\s+(\\d{1,3})\\b"), "$1$2")
        t = t.replace(Regex("\\b(\\d{1,3})\\s+([a-z])\\b"), "$1$2")

        // 2) Unisce i nomi di serie al numero: "book 3" -> "book3"
        t = t.replace(Regex("\\b(book|watch|pixel|pad|tab|note|reno|magic|iphone|ipad|macbook|flip|fold|buds)\\s+(\\d{1,3})\\b"), "$1$2")

        // Rimuove le unità di misura lasciando il numero: "12gb" -> "12"
        t = t.replace(Regex("(\\d+)\\s*(gb|mb|mm|\"|inch|pollici|hz|mah|mpx)\\b"), "$1 ")

        // Compatta gli spazi e trim
        t = t.replace(Regex("\\s+"), " ").trim()
        return t
    }
}
