/*
 * Turns one MutableState into a no-argument callback for one of twenty-one screen actions. These
 * include dismissing galleries and dialogs, opening the scanner or the delete dialog, toggling
 * flags and moving VOC navigation. kind picks the target: values 0 to 19 each map to one function,
 * and any other value, including 20 and negatives, resets VOC navigation to the list. The state is
 * handed over unchanged, so each target works on the same holder the caller shares with its UI.
 */
package it.norradex.app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

// No-argument state callback for several screens, selected by kind.
public final class ScreenCallbackDispatcher implements Function0 {
    /**
     * Fixed at construction. The switch does not reject out-of-range values; they fall to the
     * default branch.
     */
    public final int kind;
    public final MutableState state;

    public ScreenCallbackDispatcher(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                return StructImageDismiss.dismissStructImage(this.state);
            }
            case 1: {
                return SurveyDetailScreenBody.openScanner(this.state);
            }
            case 2: {
                return DropdownMenuFieldActions.onDismissRequest(this.state);
            }
            case 3: {
                return EditVocDeleteDismiss.dismissDeleteDialog(this.state);
            }
            case 4: {
                return EditVocDeleteButton.openDeleteDialog(this.state);
            }
            // Kinds 5, 6 and 7 all go to VocContentNavigation, each with a different navigation
            // action on the same state.
            case 5: {
                return VocContentNavigation.onAddClick(this.state);
            }
            case 6: {
                return VocContentNavigation.onCloseList(this.state);
            }
            case 7: {
                return VocContentNavigation.onBackToList(this.state);
            }
            case 8: {
                return CampaignScreenKt.hideGallery(this.state);
            }
            case 9: {
                return CircolariScreenKt.dismissGallery(this.state);
            }
            case 10: {
                return GiustificativiScreenKt.dismissImageDialog(this.state);
            }
            case 11: {
                return GiustificativiScreenKt.dismissGallery(this.state);
            }
            case 12: {
                return ResourcesScreenKt.dismissGallery(this.state);
            }
            case 13: {
                return SurveyDetailScreenKt.clearStringState(this.state);
            }
            case 14: {
                return SurveyDetailScreenKt.clearFlag(this.state);
            }
            case 15: {
                return SurveyDetailScreenKt.toggleExpanded(this.state);
            }
            case 16: {
                return VirtusLoginScreenKt.toggleBiometric(this.state);
            }
            case 17: {
                return VocScreenKt.clearEditGalleryFlag(this.state);
            }
            case 18: {
                return VocScreenKt.clearEditDialogFlag(this.state);
            }
            case 19: {
                return VocScreenKt.clearListGalleryFlag(this.state);
            }
            default: {
                return VocScreenKt.resetNavToList(this.state);
            }
        }
    }
}
