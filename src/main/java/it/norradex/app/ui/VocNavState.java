package it.norradex.app.ui;

public enum VocNavState {

    LIST, ADD, EDIT;

    /**
     * Built once from values(), so entries follow declaration order: LIST, ADD, EDIT.
     */
    private static final F4.a_2 $ENTRIES = O3.N_2.a(values());

    public static F4.a_2 getEntries() {
        return $ENTRIES;
    }
}
