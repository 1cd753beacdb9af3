/*
 * Reuses one set of loosely typed fields for two unrelated one-argument callbacks. Kind 0 takes a
 * Boolean camera result and passes it to SurveyDetailScreenKt.handleCameraResult with the
 * temporary photo URI, photo index, coroutine scope, answers, preferences and survey. Kind 1 takes
 * a LazyListScope and passes it to VocScreenKt.addStatusFilterItems with the item list, five
 * strings and the error-flag state.
 */
package it.norradex.app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import it.norradex.app.network.Survey;

import java.util.List;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

// Camera result handler for surveys or status badge list builder for VOC, selected by kind.
public final class SurveySaveLambda implements Function1 {
    public final int kind;
    /**
     * first is the only typed field. It holds the temporary photo URI state for kind 0 and the
     * error flag for kind 1.
     */
    public final MutableState first;
    public final Object context;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Kind 0: the Object fields hold, in order, the context, photo index, coroutine scope,
     * answers, preferences and survey. invoke casts each back.
     */
    public SurveySaveLambda(Context context, MutableState tempPhotoUri, MutableState photoIndex, CoroutineScope scope, SnapshotStateMap answers, SharedPreferences prefs, Survey survey) {
        this.kind = 0;
        this.context = context;
        this.first = tempPhotoUri;
        this.second = photoIndex;
        this.third = scope;
        this.fourth = answers;
        this.fifth = prefs;
        this.sixth = survey;
    }

    /**
     * Kind 1: context holds the item list, second to sixth hold the five strings in parameter
     * order, and first holds the error flag.
     */
    public SurveySaveLambda(List items, String itemType, String itemDescription, String tipo, String quantita, String titolo, MutableState showError) {
        this.kind = 1;
        this.context = items;
        this.second = itemType;
        this.third = itemDescription;
        this.fourth = tipo;
        this.fifth = quantita;
        this.sixth = titolo;
        this.first = showError;
    }

    @Override
    public Object invoke(Object o) {
        switch (kind) {
            case 0: {
                // o is cast to Boolean, so any other argument type fails the cast.
                return SurveyDetailScreenKt.handleCameraResult((Context) this.context, this.first, (MutableState) this.second, (CoroutineScope) this.third, (SnapshotStateMap) this.fourth, (SharedPreferences) this.fifth, (Survey) this.sixth, (Boolean) o);
            }
            default: {
                return VocScreenKt.addStatusFilterItems((List) this.context, (String) this.second, (String) this.third, (String) this.fourth, (String) this.fifth, (String) this.sixth, this.first, (LazyListScope) o);
            }
        }
    }
}
