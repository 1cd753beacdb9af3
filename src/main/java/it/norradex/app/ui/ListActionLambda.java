/*
 * Adapts two list-building functions to one Function1 so either can be handed over as lazy list
 * content. Each constructor fixes kind and fills the shared fields. invoke casts its argument to
 * LazyListScope and, by kind, forwards the stored values plus that scope to the resources folder
 * list builder or to the VOC row builder.
 */
package it.norradex.app.ui;

import android.content.Context;

import it.norradex.app.VirtusViewModel;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

// List content builder for the resources or VOC screen, selected by kind.
public final class ListActionLambda implements Function1 {
    /**
     * Set only by the constructors: 0 by the model/context one and 1 by the ArrayList one. In
     * invoke any value other than 0 reaches the VOC branch.
     */
    public final int kind;
    public final List items;
    public final String title;
    /**
     * Holds the view model for kind 0 and the item callback for kind 1, and invoke casts it back
     * by kind.
     */
    public final Object firstArg;
    public final MutableState firstState;
    public final Object extra;
    public final MutableState secondState;

    /**
     * Kind 0: firstArg holds the view model and extra the context.
     */
    public ListActionLambda(List items, VirtusViewModel model, Context context, String title, MutableState firstState, MutableState secondState) {
        this.kind = 0;
        this.items = items;
        this.firstArg = model;
        this.extra = context;
        this.title = title;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    /**
     * Kind 1: the same fields hold other types. firstArg is the item callback and extra the
     * MutableIntState value.
     */
    public ListActionLambda(ArrayList items, String title, Function1 itemCallback, MutableState firstState, MutableIntState extra, MutableState secondState) {
        this.kind = 1;
        this.items = items;
        this.title = title;
        this.firstArg = itemCallback;
        this.firstState = firstState;
        this.extra = extra;
        this.secondState = secondState;
    }

    @Override
    public Object invoke(Object o) {
        switch (kind) {
            case 0: {
                LazyListScope scope = (LazyListScope) o;
                return ResourcesList.buildFolderList(this.items, (VirtusViewModel) this.firstArg, (Context) this.extra, this.title, this.firstState, this.secondState, scope);
            }
            default: {
                LazyListScope scope = (LazyListScope) o;
                // items is cast to ArrayList here. Kind 1 is only set by the constructor that
                // takes an ArrayList, so the cast matches what was stored.
                return VocScreenKt.addVocItemRows((ArrayList) this.items, this.title, (Function1) this.firstArg, this.firstState, (MutableIntState) this.extra, this.secondState, scope);
            }
        }
    }
}
