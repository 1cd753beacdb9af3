package it.norradex.app.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairCallback implements Function2 {

    public final int kind;
    public final int flags;
    public final int defaultFlags;
    public final Object payload;
    public final String description;
    public final String title;
    public final Object background2;
    public final boolean onClick;

    /**
     * flags and defaultFlags are stored and forwarded unchanged. background2 and payload change
     * type with kind, so pass kind 0 only with a String and Modifier.
     */
    public PairCallback(String title, String description, Object background2, boolean onClick, Object payload, int flags, int defaultFlags, int kind) {
        this.kind = kind;
        this.title = title;
        this.description = description;
        this.background2 = background2;
        this.onClick = onClick;
        this.payload = payload;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Unboxes the second argument; a null there throws NullPointerException.
                int changed = (Integer) obj2;
                int flags = this.flags;
                int defaultFlags = this.defaultFlags;
                return DashboardScreenKt.rebuildDashboardStatCard(this.title, this.description, (String) this.background2, this.onClick, (Modifier) this.payload, flags, defaultFlags, composer, changed);
            }
            // Any kind other than 0 rebuilds the dropdown field and needs a List in background2
            // and Function1 in payload.
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                int flags = this.flags;
                int defaultFlags = this.defaultFlags;
                return VocScreenKt.invokeDropdownMenuField(this.title, this.description, (List) this.background2, this.onClick, (Function1) this.payload, flags, defaultFlags, composer, changed);
            }
        }
    }
}
