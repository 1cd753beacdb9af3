/*
 * Captures the scanner's variant-selection state as a one-argument callback for lazy list content.
 * invoke casts its argument to LazyListScope and passes it last, after the eleven stored values,
 * to ScannerVariantListContent.addVariantItems. The builder receives those values in field order,
 * not constructor order.
 */
package it.norradex.app.ui;

import android.content.Context;

import it.norradex.app.VirtusViewModel;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// List content builder for the scanner view.
public final class ScannerViewLambda implements Function1 {
    /**
     * Fields are declared in the order invoke passes them, which is the order addVariantItems
     * takes.
     */
    public final MutableState variantOptions;
    public final Context context;
    public final VirtusViewModel model;
    public final Function2 onSave;
    public final SnapshotStateMap sessionPrices;
    public final MutableState rawOcrText;
    public final MutableState variantPrice;
    public final MutableState successFlasherText;
    public final MutableState showVariantSheet;
    public final MutableState isFrozen;
    public final MutableState pauseAnalyzer;

    /**
     * Parameter order differs from field order. context and model come before variantOptions and rawOcrText,
     * and sessionPrices sits between rawOcrText and variantPrice, so callers must follow the parameter list.
     */
    public ScannerViewLambda(Context context, VirtusViewModel model, Function2 onSave, MutableState variantOptions, MutableState rawOcrText, SnapshotStateMap sessionPrices, MutableState variantPrice, MutableState successFlasherText, MutableState showVariantSheet, MutableState isFrozen, MutableState pauseAnalyzer) {
        this.variantOptions = variantOptions;
        this.context = context;
        this.model = model;
        this.onSave = onSave;
        this.sessionPrices = sessionPrices;
        this.rawOcrText = rawOcrText;
        this.variantPrice = variantPrice;
        this.successFlasherText = successFlasherText;
        this.showVariantSheet = showVariantSheet;
        this.isFrozen = isFrozen;
        this.pauseAnalyzer = pauseAnalyzer;
    }

    @Override
    public Object invoke(Object o) {
        // The state holders and the session map are stored as references, so any write
        // addVariantItems makes through them is seen by every other holder of the same objects.
        return ScannerVariantListContent.addVariantItems(this.variantOptions, this.context, this.model, this.onSave, this.sessionPrices, this.rawOcrText, this.variantPrice, this.successFlasherText, this.showVariantSheet, this.isFrozen, this.pauseAnalyzer, (LazyListScope) o);
    }
}
