package it.norradex.app.ui;

import it.norradex.app.network.VocItem;

import java.util.List;
import java.util.Map;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;

// List content builder for the VOC edit view.
public final class VocScreenLambda implements L4.c_2 {
    public final Object items;
    public final boolean flag;
    public final Object secondItems;
    public final String text;
    public final q0.V_2 first;
    public final q0.U_2 second;
    public final q0.V_2 third;
    public final List fourth;
    public final boolean flag2;
    public final Object map;
    public final boolean flag3;
    public final q0.V_2 fifth;
    public final q0.V_2 sixth;
    public final q0.V_2 seventh;
    public final q0.V_2 eighth;
    public final q0.V_2 ninth;
    public final q0.V_2 tenth;
    public final q0.V_2 eleventh;
    public final q0.V_2 twelfth;

    public final c.h_2 state;
    public final SnapshotStateList config;
    public final q0.V_2 callback;
    public final VocItem vocItem;

    /**
     * Twenty-three values are forwarded by position. Many share a type (q0.V_2, boolean, List), so
     * a swapped argument at a call site compiles and reaches the wrong parameter.
     */
    public VocScreenLambda(List status, boolean editMode, List statusIds, String editingVocValue, q0.V_2 initializedItemId, q0.U_2 vocId, q0.V_2 descrizione, List documents, boolean documentTouched, Map zoneQuantities, boolean documentDirty, q0.V_2 isExpanded, q0.V_2 showError, q0.V_2 errorMsg, q0.V_2 showDeleteDialog, q0.V_2 inUso, q0.V_2 isDeleting, q0.V_2 pendingOpenImage, q0.V_2 editImages, c.h_2 dialog, SnapshotStateList state, q0.V_2 itemId, VocItem vocItem) {
        this.items = status;
        this.flag = editMode;
        this.secondItems = statusIds;
        this.text = editingVocValue;
        this.first = initializedItemId;
        this.second = vocId;
        this.third = descrizione;
        this.fourth = documents;
        this.flag2 = documentTouched;
        this.map = zoneQuantities;
        this.flag3 = documentDirty;
        this.fifth = isExpanded;
        this.sixth = showError;
        this.seventh = errorMsg;
        this.eighth = showDeleteDialog;
        this.ninth = inUso;
        this.tenth = isDeleting;
        this.eleventh = pendingOpenImage;
        this.twelfth = editImages;

        // Names cross here: dialog is stored in state, state in config, and itemId in callback.
        this.state = dialog;
        this.config = state;
        this.callback = itemId;
        this.vocItem = vocItem;
    }

    @Override
    public Object invoke(Object o) {
        LazyListScope scope = (LazyListScope) o;
        // items, secondItems and map are stored as Object and cast back. The constructor only
        // accepts List and Map, so the casts hold.
        return VocScreenKt.addEditVocContent((List) this.items, this.flag, (List) this.secondItems, this.text, this.first, this.second, this.third, this.fourth, this.flag2, (Map) this.map, this.flag3, this.fifth, this.sixth, this.seventh, this.eighth, this.ninth, this.tenth, this.eleventh, this.twelfth, this.state, this.config, this.callback, this.vocItem, scope);
    }

}
