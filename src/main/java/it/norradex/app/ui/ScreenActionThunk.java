/*
 * Maps kind to one of eight state factories. Kinds 0 to 2 call GiustificativiScreenKt, and kinds 3
 * to 6 call SurveyDetailScreenKt. No values are captured, so the result depends only on kind. Any
 * kind above 6 or below 0 returns createPageIndexState.
 */
package it.norradex.app.ui;

import kotlin.jvm.functions.Function0;

// Supplies the initial state chosen by kind.
public final class ScreenActionThunk implements Function0 {

    public final int kind;

    public ScreenActionThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return GiustificativiScreenKt.createEmptyIntegerState();
            case 1:
                return GiustificativiScreenKt.createFalseBooleanState();
            case 2:
                return GiustificativiScreenKt.createEmptyStringState();
            case 3:
                return SurveyDetailScreenKt.createBooleanState();
            case 4:
                return SurveyDetailScreenKt.createFlagState();
            case 5:
                return SurveyDetailScreenKt.createPhotoUriState();
            case 6:
                return SurveyDetailScreenKt.createSelectedIndexState();
            default:
                return SurveyDetailScreenKt.createPageIndexState();
        }
    }
}
