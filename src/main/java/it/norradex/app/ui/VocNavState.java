package it.norradex.app.ui;

import kotlin.enums.EnumEntries;

public enum VocNavState {

    LIST, ADD, EDIT;

    /**
     * Built once from values(), so entries follow declaration order: LIST, ADD, EDIT.
     */
    private static final EnumEntries $ENTRIES = O3.N_2.a(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
