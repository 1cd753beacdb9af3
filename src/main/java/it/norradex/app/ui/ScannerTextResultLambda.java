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
     * kind is not switched on here. It is passed through to the handler with every captured value
     * and the recognized text.
     */
    public final int kind;
    public final Regex firstLauncher;
    public final Regex secondLauncher;
    public final List items;
    public final SnapshotStateMap viewModelState;
    public final Context context;
    public final State overlay;
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState state3;
    public final MutableState state4;
    public final MutableState state5;
    public final MutableState state6;
    public final MutableState state7;
    public final MutableState state8;
    public final MutableState state9;
    public final MutableState state10;
    public final MutableState state11;
    public final MutableState state12;
    public final MutableState state13;

    /**
     * The thirteen states are forwarded by position only. Swapping two at a call site compiles but
     * sends a value to the wrong handler parameter.
     */
    public ScannerTextResultLambda(int kind, Regex firstLauncher, Regex secondLauncher, List items, SnapshotStateMap viewModelState, Context context, State overlay, MutableState state1, MutableState state2, MutableState state3, MutableState state4, MutableState state5, MutableState state6, MutableState state7, MutableState state8, MutableState state9, MutableState state10, MutableState state11, MutableState state12, MutableState state13) {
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
