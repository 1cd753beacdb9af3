package X0;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Minified name of ComposeUiNode.Companion joined to the real API (ComposeUiNode is @PublishedApi internal, public to
 * Java only): the node factory and the setters that an inlined Layout applies to its node.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class i {
    private i() {
    }

    public static final Function0<Object> b = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function2<Object, Object, Unit> d =
            (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Object, Unit> e = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, Object, Unit> f =
            (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
}
