package it.norradex.app.ui;

import android.content.Context;

import com.google.mlkit.vision.text.Text;

import java.util.List;

import q0.O0_2;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

// Handles text recognized by the scanner.
public final class ScannerTextResultLambda implements L4.c_2 {
    /**
     * kind is not switched on here. It is passed through to the handler with every captured value
     * and the recognized text.
     */
    public final int kind;
    public final T4.e_2 firstLauncher;
    public final T4.e_2 secondLauncher;
    public final List items;
    public final SnapshotStateMap viewModelState;
    public final Context context;
    public final O0_2 overlay;
    public final q0.V_2 state1;
    public final q0.V_2 state2;
    public final q0.V_2 state3;
    public final q0.V_2 state4;
    public final q0.V_2 state5;
    public final q0.V_2 state6;
    public final q0.V_2 state7;
    public final q0.V_2 state8;
    public final q0.V_2 state9;
    public final q0.V_2 state10;
    public final q0.V_2 state11;
    public final q0.V_2 state12;
    public final q0.V_2 state13;

    /**
     * The thirteen states are forwarded by position only. Swapping two at a call site compiles but
     * sends a value to the wrong handler parameter.
     */
    public ScannerTextResultLambda(int kind, T4.e_2 firstLauncher, T4.e_2 secondLauncher, List items, SnapshotStateMap viewModelState, Context context, O0_2 overlay, q0.V_2 state1, q0.V_2 state2, q0.V_2 state3, q0.V_2 state4, q0.V_2 state5, q0.V_2 state6, q0.V_2 state7, q0.V_2 state8, q0.V_2 state9, q0.V_2 state10, q0.V_2 state11, q0.V_2 state12, q0.V_2 state13) {
        this.kind = kind;
        this.firstLauncher = firstLauncher;
        this.secondLauncher = secondLauncher;
        this.items = items;
        this.viewModelState = viewModelState;
        this.context = context;
        this.overlay = overlay;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
        this.state8 = state8;
        this.state9 = state9;
        this.state10 = state10;
        this.state11 = state11;
        this.state12 = state12;
        this.state13 = state13;
    }

    @Override
    public Object invoke(Object o) {
        // Throws ClassCastException if the result is not a Text.
        Text text = (Text) o;
        return ScannerViewKt.handleRecognizedText(this.kind, this.firstLauncher, this.secondLauncher, this.items, this.viewModelState, this.context, this.overlay, this.state1, this.state2, this.state3, this.state4, this.state5, this.state6, this.state7, this.state8, this.state9, this.state10, this.state11, this.state12, this.state13, text);
    }
}
