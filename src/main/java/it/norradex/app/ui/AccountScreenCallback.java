package it.norradex.app.ui;

import android.content.Context;

import it.norradex.app.VirtusViewModel;
import it.norradex.app.utils.TokenManager;

import q0.O0_2;
import androidx.compose.foundation.lazy.LazyListScope;

/**
 * Bundles the values captured for the account screen and forwards them all, plus the received
 * argument, in a single call. The fields are public and final, so they are fixed at construction
 * and never change afterwards.
 */
public final class AccountScreenCallback implements L4.c_2 {

    public final long firstValue;
    public final TokenManager tokenManager;
    public final Context context;
    public final long secondValue;
    public final long thirdValue;
    public final q0.V_2 state;
    public final String text;
    public final VirtusViewModel viewModel;
    public final q0.V_2 onDismiss, onConfirm, onSelect;
    public final O0_2 coroutineScope;
    public final String extraText;

    public AccountScreenCallback(TokenManager tokenManager, Context context, String text, VirtusViewModel viewModel, O0_2 coroutineScope, long firstValue, long secondValue, long thirdValue, q0.V_2 state, q0.V_2 onDismiss, q0.V_2 onConfirm, q0.V_2 onSelect, String extraText) {
        this.firstValue = firstValue;
        this.tokenManager = tokenManager;
        this.context = context;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.state = state;
        this.text = text;
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
        this.coroutineScope = coroutineScope;
        this.extraText = extraText;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument order here differs from the constructor's, so check each position when
        // adding or reordering a value. Only the incoming argument is cast, to Z.v_2.
        Object content = AccountScreenKt$AccountScreen$3.buildAccountContent(this.firstValue, this.tokenManager, this.context, this.secondValue, this.thirdValue, this.state, this.text, this.viewModel, this.onDismiss, this.onConfirm, this.onSelect, this.coroutineScope, this.extraText, (LazyListScope) obj);
        return content;
    }
}
