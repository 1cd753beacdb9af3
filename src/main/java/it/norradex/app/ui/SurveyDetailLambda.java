package it.norradex.app.ui;

import it.norradex.app.VirtusViewModel;
import it.norradex.app.network.Survey;

import q0.l_2;

// Composable callback for the survey detail screen, selected by kind.
public final class SurveyDetailLambda implements L4.e_2 {
    public final int kind;
    public final VirtusViewModel model;
    public final Survey survey;
    public final L4.a_2 onBack;
    public final int index;

    /**
     * kind is last, after index. Both are ints, so the compiler won't catch a swap.
     */
    public SurveyDetailLambda(VirtusViewModel model, Survey survey, L4.a_2 onBack, int index, int kind) {
        this.kind = kind;
        this.model = model;
        this.survey = survey;
        this.onBack = onBack;
        this.index = index;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Kind 0 rebuilds the survey detail screen and any other kind redraws it. Both get the
        // same model, survey, callback and index.
        switch (kind) {
            case 0: {
                l_2 composer = (l_2) o;
                int changed = (int) o1;
                return SurveyDetailScreenKt.rebuildSurveyDetailScreen(this.model, this.survey, this.onBack, this.index, composer, changed);
            }
            default: {
                l_2 composer = (l_2) o;
                int changed = (int) o1;
                return SurveyDetailScreenKt.redrawSurveyDetailScreen(this.model, this.survey, this.onBack, this.index, composer, changed);
            }
        }
    }
}
