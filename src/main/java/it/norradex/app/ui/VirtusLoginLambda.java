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
     * Kind 0 reuses the login-named fields for survey submission. activity holds the missing list,
     * executor the quantity map, tokenManager newItemId, and extra the zone map.
     */
    public VirtusLoginLambda(List missing, Context context, Survey survey, String numero, SnapshotStateMap quantitaMappa, VirtusViewModel model, String referenceId, MutableIntState newItemId, Map zoneById) {
        this.kind = 0;
        this.activity = missing;
        this.context = context;
        this.third = survey;
        this.first = numero;
        this.executor = quantitaMappa;
        this.model = model;
        this.second = referenceId;
        this.tokenManager = newItemId;
        this.extra = zoneById;
    }

    /**
     * Kind 1: third holds the merchant id and extra the email. Both are cast back to String for
     * the biometric prompt.
     */
    public VirtusLoginLambda(FragmentActivity activity, String userName, String password, String merchantId, Executor executor, TokenManager tokenManager, VirtusViewModel model, Context context, String email) {
        this.kind = 1;
        this.activity = activity;
        this.first = userName;
        this.second = password;
        this.third = merchantId;
        this.executor = executor;
        this.tokenManager = tokenManager;
        this.model = model;
        this.context = context;
        this.extra = email;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                VirtusViewModel model = this.model;
                String referenceId = this.second;
                // These casts rely on the kind 0 constructor having filled the fields. A kind 1
                // instance never reaches this branch.
                return it.norradex.app.ui.SurveyDetailPageButtons.validateAndSubmit((List) this.activity, this.context, (Survey) this.third, this.first, (SnapshotStateMap) this.executor, model, referenceId, (MutableIntState) this.tokenManager, (Map) this.extra);
            }
            default: {
                Executor executor = (Executor) this.executor;
                TokenManager tokenManager = (TokenManager) this.tokenManager;
                VirtusViewModel model = this.model;
                return it.norradex.app.ui.VirtusLoginScreenKt.promptBiometric((FragmentActivity) this.activity, this.first, this.second, (String) this.third, executor, tokenManager, model, this.context, (String) this.extra);
            }
        }
    }
}
