/*
 * Wraps three shared state holders in a no-argument action. invoke passes them, in the same order,
 * to ScannerIgnoreAction.resetScanner when kind is 0 or to ScannerViewKt.resetScanState for any
 * other kind.
 */
package it.norradex.app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

// Scanner reset action, selected by kind.
public final class ScannerActionLambda implements Function0 {
    public final int kind;
    public final MutableState first;
    public final MutableState second;
    public final MutableState third;

    /**
     * kind comes last. The three states must keep their order, since all share one type and a swap
     * would still compile.
     */
    public ScannerActionLambda(MutableState first, MutableState second, MutableState third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                return ScannerIgnoreAction.resetScanner(this.first, this.second, this.third);
            }
            default: {
                return ScannerViewKt.resetScanState(this.first, this.second, this.third);
            }
        }
    }
}
