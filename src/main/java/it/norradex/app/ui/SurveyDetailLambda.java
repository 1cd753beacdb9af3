package it.norradex.app.ui;

import it.norradex.app.VirtusViewModel;
import it.norradex.app.network.Survey;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable callback for the survey detail screen, selected by kind.
public final class SurveyDetailLambda implements Function2 {
    public final int kind;
    public final VirtusViewModel model;
    public final Survey survey;
    public final Function0 onBack;
    public final int changed;

    /**
     * kind is last, after changed. Both are ints, so the compiler won't catch a swap.
     */
    public SurveyDetailLambda(VirtusViewModel model, Survey survey, Function0 onBack, int changed, int kind) {
        this.kind = kind;
        this.model = model;
        this.survey = survey;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Kind 0 rebuilds the survey detail screen and any other kind redraws it. Both get the
        // same model, survey, callback and changed flags.
        switch (kind) {
            case 0: {
                return SurveyDetailScreenKt.rebuildSurveyDetailScreen(this.model, this.survey, this.onBack, this.changed, (Composer) o, (int) o1);
            }
            default: {
                return SurveyDetailScreenKt.redrawSurveyDetailScreen(this.model, this.survey, this.onBack, this.changed, (Composer) o, (int) o1);
            }
        }
    }
}
