package it.norradex.app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

// Passes the received value on to the state setter chosen by kind.
public final class StringActionCallback implements Function1 {

    public final int kind;
    public final MutableState state;

    public StringActionCallback(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every kind except 14 and 17 expects a String argument; those two unbox a Boolean, and a
        // null there throws NullPointerException. Negative kinds and kinds above 17 all go to the
        // default branch.
        switch (this.kind) {
            case 0:
                return AccountCredentialFields.setEmail(this.state, (String) obj);
            case 1:
                return AccountCredentialFields.setCurrentPassword(this.state, (String) obj);
            case 2:
                return AccountCredentialFields.setNewPassword(this.state, (String) obj);
            case 3:
                return MainScreenKt$MainScreen$3.onSearchQueryChange$lambda$39(this.state, (String) obj);
            case 4:
                return ResourcesList.updateSearchQuery(this.state, (String) obj);
            case 5:
                return VocScreenKt$AddVocView$5$1$1$1.setTitle$lambda$30(this.state, (String) obj);
            case 6:
                return VocScreenKt$AddVocView$5$1$1$2.setCategory$lambda$34(this.state, (String) obj);
            case 7:
                return VocScreenKt$AddVocView$5$1$1$2.setClassification$lambda$38(this.state, (String) obj);
            case 8:
                return VocScreenKt$AddVocView$5$1$1$3.setDescription$lambda$42(this.state, (String) obj);
            case 9:
                return VocScreenKt$EditVocView$7$1$1$3.onTitleChanged$lambda$27(this.state, (String) obj);
            case 10:
                return VocScreenKt$EditVocView$7$1$1$4.onCategorySelected$lambda$33(this.state, (String) obj);
            case 11:
                return VocScreenKt$EditVocView$7$1$1$4.onClassificationSelected$lambda$35(this.state, (String) obj);
            case 12:
                return VocScreenKt$EditVocView$7$1$1$5.onDescriptionChanged$lambda$39(this.state, (String) obj);
            case 13:
                return VocScreenKt$EditVocView$7$1$1$6.onTextChanged(this.state, (String) obj);
            case 14: {
                boolean enabled = (Boolean) obj;
                return ScannerViewKt.setEnabled(this.state, enabled);
            }
            case 15:
                return VirtusLoginScreenKt.setEmail(this.state, (String) obj);
            case 16:
                return VirtusLoginScreenKt.setPassword(this.state, (String) obj);
            case 17: {
                boolean checked = (Boolean) obj;
                return VirtusLoginScreenKt.setChecked(this.state, checked);
            }
            default:
                return VocScreenKt.updateSearchText$lambda$62(this.state, (String) obj);
        }
    }
}
