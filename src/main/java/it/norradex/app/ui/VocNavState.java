package it.norradex.app.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Lists the three VOC screen navigation states and exposes them through an EnumEntries list built
 * once from values() when the enum is initialised.
 */
public enum VocNavState {

    LIST, ADD, EDIT;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
