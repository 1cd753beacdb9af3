/*
 * Forwards one captured object to one of five helpers chosen by kind, casting it to List,
 * VirtusViewModel, MutableIntState, LottieAnimatable or SnapshotStateMap. No argument is taken, so
 * the result depends only on that object's state when invoke runs.
 */
package it.norradex.app.ui;

import it.norradex.app.VirtusViewModel;

import java.util.List;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import com.airbnb.lottie.compose.LottieAnimatable;
import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function0;

public final class ValueThunk implements Function0 {

    /**
     * value's runtime type must match the cast chosen by kind. Any kind above 3 treats it as a SnapshotStateMap.
     */
    public final int kind;
    public final Object value;

    /**
     * kind comes before value in this constructor, so check the order at each construction site.
     */
    public ValueThunk(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return GalleryPageCount.itemCount((List) this.value);
            case 1:
                return MainScreenRetry.fetchSurveysOnRetry((VirtusViewModel) this.value);
            case 2:
                return SurveyDetailPageButtons.goToPreviousPage((MutableIntState) this.value);
            case 3:
                return EmptyStateViewKt.readValue((LottieAnimatable) this.value);
            default:
                return ScannerViewKt.countNonNullItems((SnapshotStateMap) this.value);
        }
    }
}
