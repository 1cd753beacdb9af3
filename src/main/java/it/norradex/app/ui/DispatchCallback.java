/*
 * Shares one single-argument callback among several screens. Each constructor fixes kind and fills
 * the untyped first, second and third slots, and invoke casts both the slots and the incoming
 * argument for that kind before forwarding. The argument is a Boolean, a LazyListScope, an Offset,
 * a String, a Map or a List, depending on kind. A mismatch between kind, stored types and argument
 * type shows up only as a ClassCastException at call time.
 */
package it.norradex.app.ui;

import android.content.Context;

import it.norradex.app.VirtusViewModel;
import it.norradex.app.network.CircularItem;
import it.norradex.app.network.VocItem;
import it.norradex.app.utils.TokenManager;

import java.util.List;
import java.util.Map;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// One-argument callback whose target is chosen by kind.
public final class DispatchCallback implements Function1 {

    public final int kind;
    public final Object second;
    public final Object first, third;

    /**
     * Kind 4: the context goes in second and the two strings in first and third, matching the
     * order onPermissionResult receives them in.
     */
    public DispatchCallback(Context context, String text, String extraText) {
        this.kind = 4;
        this.second = context;
        this.first = text;
        this.third = extraText;
    }

    /**
     * kind must match the types stored in first, second and third. Any kind outside 0 to 5 falls
     * to the default branch, which expects a VocItem, a String and a Function2.
     */
    public DispatchCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 3: state is stored in third and otherState in second, and invoke passes third before
     * second, so onStatusSelected gets them back in constructor order.
     */
    public DispatchCallback(Map map, MutableState state, MutableState otherState) {
        this.kind = 3;
        this.first = map;
        this.third = state;
        this.second = otherState;
    }

    /**
     * Kind 5: invoke passes third, first, second, so uploadSelectedPhotos receives state, view
     * model and context in constructor order.
     */
    public DispatchCallback(MutableState state, VirtusViewModel viewModel, Context context) {
        this.kind = 5;
        this.third = state;
        this.first = viewModel;
        this.second = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Kinds 0, 1, 2 and the default are reachable only through the general
                // four-argument constructor. Here that means a TokenManager in first, a Context in
                // second and a MutableState in third, and a null argument throws when unboxed.
                boolean enabled = (Boolean) obj;
                Context context = (Context) this.second;
                MutableState state = (MutableState) this.third;
                return AccountBiometricSwitch.onCheckedChange((TokenManager) this.first, context, state, enabled);
            }
            case 1: {
                LazyListScope scope = (LazyListScope) obj;
                // Kind 1 and the default branch share one shape: an item, a String, a Function2
                // and the LazyListScope argument. They differ only in item type and builder.
                return CircolarePhotos.addPhotoThumbnails((CircularItem) this.first, (String) this.second, (Function2) this.third, scope);
            }
            case 2: {
                Offset tapOffset = (Offset) obj;
                return GalleryDoubleTap.toggleZoom((MutableFloatState) this.first, (MutableFloatState) this.second, (MutableFloatState) this.third, tapOffset);
            }
            case 3: {
                String status = (String) obj;
                return EditVocStatusChange.onStatusSelected((Map) this.first, (MutableState) this.third, (MutableState) this.second, status);
            }
            case 4: {
                Map map = (Map) obj;
                return DashboardScreenKt.onPermissionResult((Context) this.second, (String) this.first, (String) this.third, map);
            }
            case 5: {
                List list = (List) obj;
                return GiustificativiScreenKt.uploadSelectedPhotos((MutableState) this.third, (VirtusViewModel) this.first, (Context) this.second, list);
            }
            default: {
                LazyListScope scope = (LazyListScope) obj;
                return VocScreenKt.addAttachmentThumbnails((VocItem) this.first, (String) this.second, (Function2) this.third, scope);
            }
        }
    }
}
