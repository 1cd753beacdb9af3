/*
 * Captures the account screen's view model, token manager, context, support address, version
 * string, colours and several Compose states at construction. Each call with a LazyListScope hands
 * all of them to AccountContent.buildAccountContent. Nothing is computed here, and the result is
 * whatever the builder returns. The state holders are shared references, so changes made through
 * them are seen both here and by the code that created them.
 */
package it.norradex.app.ui;

import android.content.Context;

import it.norradex.app.VirtusViewModel;
import it.norradex.app.utils.TokenManager;

import androidx.compose.runtime.State;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class AccountScreenCallback implements Function1 {

    /**
     * The three long values are primitives, so they are fixed when the callback is built, unlike
     * the State and MutableState fields, which stay live.
     */
    public final long textColor;
    public final TokenManager tokenManager;
    public final Context context;
    public final long labelColor;
    public final long accentColor;
    public final MutableState biometricEnabled;
    public final String supportEmail;
    public final VirtusViewModel viewModel;
    public final MutableState email, currentPassword, newPassword;
    public final State profileState;
    public final String appVersion;

    /**
     * Parameters arrive in a different order from both the field list and the argument list in
     * invoke, so a new value must be threaded through all three places.
     */
    public AccountScreenCallback(TokenManager tokenManager, Context context, String supportEmail, VirtusViewModel viewModel, State profileState, long textColor, long labelColor, long accentColor, MutableState biometricEnabled, MutableState email, MutableState currentPassword, MutableState newPassword, String appVersion) {
        this.textColor = textColor;
        this.tokenManager = tokenManager;
        this.context = context;
        this.labelColor = labelColor;
        this.accentColor = accentColor;
        this.biometricEnabled = biometricEnabled;
        this.supportEmail = supportEmail;
        this.viewModel = viewModel;
        this.email = email;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.profileState = profileState;
        this.appVersion = appVersion;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument order here differs from the constructor's, so check each position when
        // adding or reordering a value. Only the incoming argument is cast, to LazyListScope.
        return AccountContent.buildAccountContent(this.textColor, this.tokenManager, this.context, this.labelColor, this.accentColor, this.biometricEnabled, this.supportEmail, this.viewModel, this.email, this.currentPassword, this.newPassword, this.profileState, this.appVersion, (LazyListScope) obj);
    }
}
