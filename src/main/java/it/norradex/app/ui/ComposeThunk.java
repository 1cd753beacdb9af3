/*
 * A zero-argument Compose action whose three constructors each fix a kind and place their values
 * in shared untyped slots. invoke casts those slots back for that kind and forwards them: kind 0
 * to GiustificativiCameraButton.launchCamera, kind 1 to ScannerViewKt.handleBackPressed, and the
 * rest to VirtusLoginScreenKt.saveCredentialsAndLogin. The constructor used and the casts in
 * invoke must stay in step, because the slots change type per kind.
 */
package it.norradex.app.ui;

import android.content.Context;

import it.norradex.app.VirtusViewModel;
import it.norradex.app.utils.TokenManager;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ComposeThunk implements Function0 {

    public final int kind;
    /**
     * first is a Function0, a Context or a TokenManager depending on the constructor; second and
     * third hold MutableStates, launchers, or a view model with a MutableState.
     */
    public final Object first;
    public final MutableState firstState;
    public final MutableState secondState;
    public final Object second;
    public final Object third;

    /**
     * Kind 1: thirdState lands in second and fourthState in third, and invoke casts both back to
     * MutableState in that order.
     */
    public ComposeThunk(Function0 action, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState) {
        this.kind = 1;
        this.first = action;
        this.firstState = firstState;
        this.secondState = secondState;
        this.second = thirdState;
        this.third = fourthState;
    }

    /**
     * Kind 0: the camera launcher goes in second and the permission launcher in third, the order
     * launchCamera receives them in.
     */
    public ComposeThunk(Context context, ManagedActivityResultLauncher cameraLauncher, ManagedActivityResultLauncher permissionLauncher, MutableState firstState, MutableState secondState) {
        this.kind = 0;
        this.first = context;
        this.second = cameraLauncher;
        this.third = permissionLauncher;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    /**
     * Kind 2 is reached through the default branch of invoke, which casts first to TokenManager
     * and second to VirtusViewModel.
     */
    public ComposeThunk(TokenManager tokenManager, VirtusViewModel virtusViewModel, MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.kind = 2;
        this.first = tokenManager;
        this.second = virtusViewModel;
        this.firstState = firstState;
        this.secondState = secondState;
        this.third = thirdState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ManagedActivityResultLauncher cameraLauncher = (ManagedActivityResultLauncher) this.second;
                ManagedActivityResultLauncher permissionLauncher = (ManagedActivityResultLauncher) this.third;
                return GiustificativiCameraButton.launchCamera((Context) this.first, cameraLauncher, permissionLauncher, this.firstState, this.secondState);
            }
            case 1: {
                return ScannerViewKt.handleBackPressed((Function0) this.first, this.firstState, this.secondState, (MutableState) this.second, (MutableState) this.third);
            }
            default: {
                VirtusViewModel virtusViewModel = (VirtusViewModel) this.second;
                return VirtusLoginScreenKt.saveCredentialsAndLogin((TokenManager) this.first, virtusViewModel, this.firstState, this.secondState, (MutableState) this.third);
            }
        }
    }
}
