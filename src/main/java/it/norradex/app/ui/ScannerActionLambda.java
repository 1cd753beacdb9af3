package it.norradex.app.ui;

// Scanner reset action, selected by kind.
public final class ScannerActionLambda implements L4.a_2 {
    public final int kind;
    public final q0.V_2 first;
    public final q0.V_2 second;
    public final q0.V_2 third;

    public ScannerActionLambda(q0.V_2 first, q0.V_2 second, q0.V_2 third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke() {
        // Kind 0 resets the scanner and any other kind resets the scan state. Both get the same
        // three states in the same order.
        switch (kind) {
            case 0: {
                return ScannerViewKt$ScannerView$10$13.resetScanner(this.first, this.second, this.third);
            }
            default: {
                return ScannerViewKt.resetScanState(this.first, this.second, this.third);
            }
        }
    }
}
