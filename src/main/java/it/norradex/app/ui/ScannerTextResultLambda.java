/*
 * Bundles what the scanner's text-recognition handler needs into a one-argument callback: two
 * price patterns, the field list, the session item map, the context, the learning matrix and
 * thirteen shared MutableState holders. When a Text result arrives, invoke casts it and forwards
 * it, together with kind and every stored value in constructor order, to
 * ScannerViewKt.handleRecognizedText. Any state change therefore happens there, through the shared
 * holders.
 */
package it.norradex.app.ui;

import android.content.Context;

import com.google.mlkit.vision.text.Text;

import java.util.List;

import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

// Handles text recognized by the scanner.
public final class ScannerTextResultLambda implements Function1 {
    /**
     * Unlike the other kind-based classes here, kind picks no branch in this class. It is passed
     * through as the handler's first argument.
     */
    public final int kind;
    public final Regex euroPrice;
    public final Regex anyPrice;
    public final List fields;
    public final SnapshotStateMap currentSessionItems;
    public final Context context;
    public final State learningMatrix;
    public final MutableState isFrozen;
    public final MutableState pauseAnalyzer;
    public final MutableState matchedIndex;
    public final MutableState detectedPrice;
    public final MutableState detectedProduct;
    public final MutableState existingSavedPrice;
    public final MutableState rawOcrText;
    public final MutableState variantOptions;
    public final MutableState showVariantSheet;
    public final MutableState variantPrice;
    public final MutableState successFlasherText;
    public final MutableState notFoundFlasherText;
    public final MutableState statusText;

    /**
     * Parameters, fields and the call in invoke all share one order. The thirteen MutableState
     * parameters can't be told apart by type, so a swap at a call site compiles.
     */
    public ScannerTextResultLambda(int kind, Regex euroPrice, Regex anyPrice, List fields, SnapshotStateMap currentSessionItems, Context context, State learningMatrix, MutableState isFrozen, MutableState pauseAnalyzer, MutableState matchedIndex, MutableState detectedPrice, MutableState detectedProduct, MutableState existingSavedPrice, MutableState rawOcrText, MutableState variantOptions, MutableState showVariantSheet, MutableState variantPrice, MutableState successFlasherText, MutableState notFoundFlasherText, MutableState statusText) {
        this.kind = kind;
        this.euroPrice = euroPrice;
        this.anyPrice = anyPrice;
        this.fields = fields;
        this.currentSessionItems = currentSessionItems;
        this.context = context;
        this.learningMatrix = learningMatrix;
        this.isFrozen = isFrozen;
        this.pauseAnalyzer = pauseAnalyzer;
        this.matchedIndex = matchedIndex;
        this.detectedPrice = detectedPrice;
        this.detectedProduct = detectedProduct;
        this.existingSavedPrice = existingSavedPrice;
        this.rawOcrText = rawOcrText;
        this.variantOptions = variantOptions;
        this.showVariantSheet = showVariantSheet;
        this.variantPrice = variantPrice;
        this.successFlasherText = successFlasherText;
        this.notFoundFlasherText = notFoundFlasherText;
        this.statusText = statusText;
    }

    @Override
    public Object invoke(Object o) {
        // o must be an ML Kit Text. Any other type fails the cast before the handler runs.
        return ScannerViewKt.handleRecognizedText(this.kind, this.euroPrice, this.anyPrice, this.fields, this.currentSessionItems, this.context, this.learningMatrix, this.isFrozen, this.pauseAnalyzer, this.matchedIndex, this.detectedPrice, this.detectedProduct, this.existingSavedPrice, this.rawOcrText, this.variantOptions, this.showVariantSheet, this.variantPrice, this.successFlasherText, this.notFoundFlasherText, this.statusText, (Text) o);
    }
}
