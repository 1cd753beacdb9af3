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
    public final String value;
    public final String title;
    public final Object detail;
    public final boolean flag;

    /**
     * flags and defaultFlags are stored and forwarded unchanged. detail and payload change
     * type with kind, so pass kind 0 only with a String and Modifier.
     */
    public PairCallback(String title, String value, Object detail, boolean flag, Object payload, int flags, int defaultFlags, int kind) {
        this.kind = kind;
        this.title = title;
        this.value = value;
        this.detail = detail;
        this.flag = flag;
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
                return DashboardScreenKt.rebuildDashboardStatCard(this.title, this.value, (String) this.detail, this.flag, (Modifier) this.payload, this.flags, this.defaultFlags, composer, changed);
            }
            // Any kind other than 0 rebuilds the dropdown field and needs a List in detail
            // and Function1 in payload.
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                return VocScreenKt.invokeDropdownMenuField(this.title, this.value, (List) this.detail, this.flag, (Function1) this.payload, this.flags, this.defaultFlags, composer, changed);
            }
        }
    }
}
