/*
 * Holds the inputs of one of two no-argument actions in shared fields whose names fit only the
 * login case. Kind 0 validates and submits survey answers through
 * SurveyDetailPageButtons.validateAndSubmit, and kind 1 shows a biometric prompt through
 * VirtusLoginScreenKt.promptBiometric. Each constructor fixes kind and decides what the Object
 * fields hold, and invoke casts them back in the matching branch. A change to what one constructor
 * stores must therefore be matched by the casts in its branch.
 */
package it.norradex.app.ui;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import it.norradex.app.VirtusViewModel;
import it.norradex.app.network.Survey;
import it.norradex.app.utils.TokenManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function0;

// Survey submission or biometric login action, selected by kind.
public final class VirtusLoginLambda implements Function0 {
    /**
     * Set only by the constructors: 0 for survey submission and 1 for biometric login. invoke
     * treats any value other than 0 as the biometric branch.
     */
    public final int kind;
    public final Object activity;
    public final String first;
    public final String second;
    public final Object third;
    public final Object executor;
    public final Object tokenManager;
    public final VirtusViewModel model;
    public final Context context;
    public final Object extra;

    /**
     * Kind 0 reuses the login-named fields for survey submission. activity holds the survey pages,
     * executor the answers map, tokenManager the page index, and extra the id-to-index map.
     */
    public VirtusLoginLambda(List surveyPages, Context context, Survey survey, String ndFallback, SnapshotStateMap answers, VirtusViewModel model, String msgErrData, MutableIntState currentPageIndex, Map idToIndexMap) {
        // first holds the fallback text, second the error-data message and third the survey.
        this.kind = 0;
        this.activity = surveyPages;
        this.context = context;
        this.third = survey;
        this.first = ndFallback;
        this.executor = answers;
        this.model = model;
        this.second = msgErrData;
        this.tokenManager = currentPageIndex;
        this.extra = idToIndexMap;
    }

    /**
     * Kind 1: third holds the negative button's text and extra the no-password message. Both are
     * cast back to String for the biometric prompt.
     */
    public VirtusLoginLambda(FragmentActivity activity, String bioTitle, String bioSubtitle, String bioNegativeBtn, Executor executor, TokenManager tokenManager, VirtusViewModel model, Context context, String noPasswordSavedMsg) {
        this.kind = 1;
        this.activity = activity;
        this.first = bioTitle;
        this.second = bioSubtitle;
        this.third = bioNegativeBtn;
        this.executor = executor;
        this.tokenManager = tokenManager;
        this.model = model;
        this.context = context;
        this.extra = noPasswordSavedMsg;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                return SurveyDetailPageButtons.validateAndSubmit((List) this.activity, this.context, (Survey) this.third, this.first, (SnapshotStateMap) this.executor, this.model, this.second, (MutableIntState) this.tokenManager, (Map) this.extra);
            }
            default: {
                Executor executor = (Executor) this.executor;
                TokenManager tokenManager = (TokenManager) this.tokenManager;
                // activity, third and extra are cast inline here. first and second are already
                // typed String and go through as they are.
                return VirtusLoginScreenKt.promptBiometric((FragmentActivity) this.activity, this.first, this.second, (String) this.third, executor, tokenManager, this.model, this.context, (String) this.extra);
            }
        }
    }
}
