package it.norradex.app.ui;

import android.content.Context;

import it.norradex.app.VirtusViewModel;
import it.norradex.app.utils.TokenManager;

import androidx.compose.runtime.State;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * Bundles the values captured for the account screen and forwards them all, plus the received
 * argument, in a single call. The fields are public and final, so they are fixed at construction
 * and never change afterwards.
 */
public final class AccountScreenCallback implements Function1 {

    public final long firstValue;
    public final TokenManager tokenManager;
    public final Context context;
    public final long secondValue;
    public final long thirdValue;
    public final MutableState state;
    public final String text;
    public final VirtusViewModel viewModel;
    public final MutableState onDismiss, onConfirm, onSelect;
    public final State coroutineScope;
    public final String extraText;

    public AccountScreenCallback(TokenManager tokenManager, Context context, String text, VirtusViewModel viewModel, State coroutineScope, long firstValue, long secondValue, long thirdValue, MutableState state, MutableState onDismiss, MutableState onConfirm, MutableState onSelect, String extraText) {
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
        // adding or reordering a value. Only the incoming argument is cast, to LazyListScope.
        Object content = AccountScreenKt$AccountScreen$3.buildAccountContent(this.firstValue, this.tokenManager, this.context, this.secondValue, this.thirdValue, this.state, this.text, this.viewModel, this.onDismiss, this.onConfirm, this.onSelect, this.coroutineScope, this.extraText, (LazyListScope) obj);
        return content;
    }
}
