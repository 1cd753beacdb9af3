/*
 * Holds a context so that a click can open a legal page: kind 0 calls
 * AccountLegalRows.openPrivacyPolicy and every other kind, negatives included, calls openTerms.
 */
package it.norradex.app.ui;

import android.content.Context;
import kotlin.jvm.functions.Function0;

public final class ContextThunk implements Function0 {

    public final int kind;
    public final Context context;

    public ContextThunk(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        switch (this.kind) {
            case 0:
                return AccountLegalRows.openPrivacyPolicy(context);
            default:
                return AccountLegalRows.openTerms(context);
        }
    }
}
