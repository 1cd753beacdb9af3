package it.norradex.app.ui;

import android.content.Context;

import it.norradex.app.VirtusViewModel;
import it.norradex.app.utils.TokenManager;

/**
 * The three constructors fix kind at 0, 1 or 2. first, second and third hold different types for
 * each, and invoke casts them to match.
 */
public final class ComposeThunk implements L4.a_2 {

    public final int kind;
    public final Object first;
    public final q0.V_2 onAction;
    public final q0.V_2 state;
    public final Object second;
    public final Object third;

    /**
     * Kind 1: first is the action, and second and third are the extra states forwarded to the
     * back-press handler.
     */
    public ComposeThunk(L4.a_2 action, q0.V_2 onAction, q0.V_2 state, q0.V_2 secondState, q0.V_2 thirdState) {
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
    public ComposeThunk(Context context, c.h_2 launcher, c.h_2 secondLauncher, q0.V_2 onAction, q0.V_2 state) {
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
    public ComposeThunk(TokenManager tokenManager, VirtusViewModel virtusViewModel, q0.V_2 onAction, q0.V_2 state, q0.V_2 thirdState) {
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
                c.h_2 launcher = (c.h_2) this.second;
                c.h_2 secondLauncher = (c.h_2) this.third;
                return GiustificativiScreenKt$GiustificativiScreen$5.launchCamera$lambda$6((Context) this.first, launcher, secondLauncher, this.onAction, this.state);
            }
            case 1: {
                q0.V_2 onAction = this.onAction;
                q0.V_2 state = this.state;
                return ScannerViewKt.handleBackPressed$lambda$16((L4.a_2) this.first, onAction, state, (q0.V_2) this.second, (q0.V_2) this.third);
            }
            default: {
                VirtusViewModel virtusViewModel = (VirtusViewModel) this.second;
                q0.V_2 onAction = this.onAction;
                return VirtusLoginScreenKt.saveCredentialsAndLogin$lambda$65((TokenManager) this.first, virtusViewModel, onAction, this.state, (q0.V_2) this.third);
            }
        }
    }
}
