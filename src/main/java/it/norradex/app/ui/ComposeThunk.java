package it.norradex.app.ui;

import android.content.Context;

import it.norradex.app.VirtusViewModel;
import it.norradex.app.utils.TokenManager;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * The three constructors fix kind at 0, 1 or 2. first, second and third hold different types for
 * each, and invoke casts them to match.
 */
public final class ComposeThunk implements Function0 {

    public final int kind;
    public final Object first;
    public final MutableState onAction;
    public final MutableState state;
    public final Object second;
    public final Object third;

    /**
     * Kind 1: first is the action, and second and third are the extra states forwarded to the
     * back-press handler.
     */
    public ComposeThunk(Function0 action, MutableState onAction, MutableState state, MutableState secondState, MutableState thirdState) {
        this.kind = 1;
        this.first = action;
        this.onAction = onAction;
        this.state = state;
        this.second = secondState;
        this.third = thirdState;
    }

    /**
     * Kind 0: the context goes in first and the two launchers in second and third, in that order.
     */
    public ComposeThunk(Context context, ManagedActivityResultLauncher launcher, ManagedActivityResultLauncher secondLauncher, MutableState onAction, MutableState state) {
        this.kind = 0;
        this.first = context;
        this.second = launcher;
        this.third = secondLauncher;
        this.onAction = onAction;
        this.state = state;
    }

    /**
     * Kind 2: the TokenManager goes in first and the view model in second. The default branch
     * relies on this layout.
     */
    public ComposeThunk(TokenManager tokenManager, VirtusViewModel virtusViewModel, MutableState onAction, MutableState state, MutableState thirdState) {
        this.kind = 2;
        this.first = tokenManager;
        this.second = virtusViewModel;
        this.onAction = onAction;
        this.state = state;
        this.third = thirdState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) this.second;
                ManagedActivityResultLauncher secondLauncher = (ManagedActivityResultLauncher) this.third;
                return GiustificativiCameraButton.launchCamera((Context) this.first, launcher, secondLauncher, this.onAction, this.state);
            }
            case 1: {
                MutableState onAction = this.onAction;
                MutableState state = this.state;
                return ScannerViewKt.handleBackPressed$lambda$16((Function0) this.first, onAction, state, (MutableState) this.second, (MutableState) this.third);
            }
            default: {
                VirtusViewModel virtusViewModel = (VirtusViewModel) this.second;
                MutableState onAction = this.onAction;
                return VirtusLoginScreenKt.saveCredentialsAndLogin$lambda$65((TokenManager) this.first, virtusViewModel, onAction, this.state, (MutableState) this.third);
            }
        }
    }
}
