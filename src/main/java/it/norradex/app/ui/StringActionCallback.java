/*
 * Sends a text-field or toggle value to one captured MutableState, with kind choosing among
 * nineteen helpers for the account, main, resources, add and edit VOC, scanner and login screens.
 * Most kinds expect a String, but kinds 14 and 17 expect a Boolean. Every kind writes through the
 * same state field, so the state given at construction must be the one that kind's helper updates.
 */
package it.norradex.app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

// Passes the received value on to the state setter chosen by kind.
public final class StringActionCallback implements Function1 {

    public final int kind;
    public final MutableState state;

    /**
     * kind picks the helper, and any value above 17 or below 0 goes to
     * VocScreenKt.updateSearchText.
     */
    public StringActionCallback(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A String cast accepts null, so a null value is forwarded unchanged, whereas the
                // Boolean kinds unbox it and throw NullPointerException.
                return AccountCredentialFields.setEmail(this.state, (String) obj);
            case 1:
                return AccountCredentialFields.setCurrentPassword(this.state, (String) obj);
            case 2:
                return AccountCredentialFields.setNewPassword(this.state, (String) obj);
            case 3:
                return MainScreenContent.onSearchQueryChange(this.state, (String) obj);
            case 4:
                return ResourcesList.updateSearchQuery(this.state, (String) obj);
            case 5:
                return AddVocTitleChange.setTitle(this.state, (String) obj);
            case 6:
                return AddVocDropdownsChange.setCategory(this.state, (String) obj);
            case 7:
                return AddVocDropdownsChange.setClassification(this.state, (String) obj);
            case 8:
                return AddVocDescriptionChange.setDescription(this.state, (String) obj);
            case 9:
                return EditVocTitleChange.onTitleChanged(this.state, (String) obj);
            case 10:
                return EditVocDropdownsChange.onCategorySelected(this.state, (String) obj);
            case 11:
                return EditVocDropdownsChange.onClassificationSelected(this.state, (String) obj);
            case 12:
                return EditVocDescriptionChange.onDescriptionChanged(this.state, (String) obj);
            case 13:
                return EditVocNoteActions.onTextChanged(this.state, (String) obj);
            case 14: {
                // Kind 14 routes a Boolean to ScannerViewKt.onPermissionResult rather than a
                // String setter.
                boolean enabled = (Boolean) obj;
                return ScannerViewKt.onPermissionResult(this.state, enabled);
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
                return VocScreenKt.updateSearchText(this.state, (String) obj);
        }
    }
}
