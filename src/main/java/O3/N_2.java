package O3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Minified name of kotlin.enums.EnumEntriesKt joined to the real API: enumEntries(E[]) is what the compiler calls for
 * an enum's $ENTRIES; it is internal to Kotlin and public to Java.
 */
public final class N_2 {
    private N_2() {
    }

    public static <E extends Enum<E>> EnumEntries<E> a(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
