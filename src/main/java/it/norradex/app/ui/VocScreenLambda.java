package it.norradex.app.ui;

import it.norradex.app.network.VocItem;

import java.util.List;
import java.util.Map;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

// List content builder for the VOC edit view.
public final class VocScreenLambda implements Function1 {
    public final Object items;
    public final boolean flag;
    public final Object secondItems;
    public final String text;
    public final MutableState first;
    public final MutableIntState second;
    public final MutableState third;
    public final List fourth;
    public final boolean flag2;
    public final Object map;
    public final boolean flag3;
    public final MutableState fifth;
    public final MutableState sixth;
    public final MutableState seventh;
    public final MutableState eighth;
    public final MutableState ninth;
    public final MutableState tenth;
    public final MutableState eleventh;
    public final MutableState twelfth;

    public final ManagedActivityResultLauncher state;
    public final SnapshotStateList config;
    public final MutableState callback;
    public final VocItem vocItem;

    /**
     * Twenty-three values are forwarded by position. Many share a type (MutableState, boolean, List), so
     * a swapped argument at a call site compiles and reaches the wrong parameter.
     */
    public VocScreenLambda(List status, boolean editMode, List statusIds, String editingVocValue, MutableState initializedItemId, MutableIntState vocId, MutableState descrizione, List documents, boolean documentTouched, Map zoneQuantities, boolean documentDirty, MutableState isExpanded, MutableState showError, MutableState errorMsg, MutableState showDeleteDialog, MutableState inUso, MutableState isDeleting, MutableState pendingOpenImage, MutableState editImages, ManagedActivityResultLauncher dialog, SnapshotStateList state, MutableState itemId, VocItem vocItem) {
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
