/*
 * Captures the full state of the VOC edit view as a one-argument callback for lazy list content.
 * The constructor stores twenty-three values. invoke casts its argument to LazyListScope and
 * appends it after those values in a call to VocScreenKt.addEditVocContent, keeping the
 * constructor's order.
 */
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
    public final Object originalPhotos;
    /**
     * canAddNotes, canChangeStatus and isMainDataReadOnly are primitive copies taken at
     * construction. They stay fixed for this instance, so a new permission needs a new instance.
     */
    public final boolean canAddNotes;
    public final Object updatePhotos;
    public final String token;
    public final MutableState galleryImages;
    public final MutableIntState galleryInitialPage;
    public final MutableState showGallery;
    /**
     * statusOptions is declared as List directly, unlike originalPhotos and updatePhotos, so it
     * needs no cast in invoke.
     */
    public final List statusOptions;
    public final boolean canChangeStatus;
    public final Object statusMap;
    public final boolean isMainDataReadOnly;
    public final MutableState currentStatusDisplay;
    public final MutableState selectedStatus;
    public final MutableState title;
    public final MutableState dynamicCategories;
    public final MutableState selectedCategory;
    public final MutableState dynamicClassifications;
    public final MutableState selectedClassification;
    public final MutableState description;

    /**
     * photoPicker, updatePhotoUris, noteText and voc follow the form fields and are passed after
     * description, in the same relative order.
     */
    public final ManagedActivityResultLauncher photoPicker;
    public final SnapshotStateList updatePhotoUris;
    public final MutableState noteText;
    /**
     * The VOC item being edited. It is the last stored value passed, just before the scope.
     */
    public final VocItem voc;

    /**
     * Twenty-three values are forwarded by position. Many share a type (MutableState, boolean, List), so
     * a swapped argument at a call site compiles and reaches the wrong parameter.
     */
    public VocScreenLambda(List originalPhotos, boolean canAddNotes, List updatePhotos, String token, MutableState galleryImages, MutableIntState galleryInitialPage, MutableState showGallery, List statusOptions, boolean canChangeStatus, Map statusMap, boolean isMainDataReadOnly, MutableState currentStatusDisplay, MutableState selectedStatus, MutableState title, MutableState dynamicCategories, MutableState selectedCategory, MutableState dynamicClassifications, MutableState selectedClassification, MutableState description, ManagedActivityResultLauncher photoPicker, SnapshotStateList updatePhotoUris, MutableState noteText, VocItem voc) {
        // Each parameter goes to the field of the same name with no check. Only references are
        // stored, so the caller's state holders, lists and map are shared with this object.
        this.originalPhotos = originalPhotos;
        this.canAddNotes = canAddNotes;
        this.updatePhotos = updatePhotos;
        this.token = token;
        this.galleryImages = galleryImages;
        this.galleryInitialPage = galleryInitialPage;
        this.showGallery = showGallery;
        this.statusOptions = statusOptions;
        this.canChangeStatus = canChangeStatus;
        this.statusMap = statusMap;
        this.isMainDataReadOnly = isMainDataReadOnly;
        this.currentStatusDisplay = currentStatusDisplay;
        this.selectedStatus = selectedStatus;
        this.title = title;
        this.dynamicCategories = dynamicCategories;
        this.selectedCategory = selectedCategory;
        this.dynamicClassifications = dynamicClassifications;
        this.selectedClassification = selectedClassification;
        this.description = description;

        this.photoPicker = photoPicker;
        this.updatePhotoUris = updatePhotoUris;
        this.noteText = noteText;
        this.voc = voc;
    }

    /**
     * Returns whatever addEditVocContent returns; this class adds no logic of its own.
     */
    @Override
    public Object invoke(Object o) {
        LazyListScope scope = (LazyListScope) o;
        // originalPhotos, updatePhotos and statusMap are stored as Object and cast back. The constructor only
        // accepts List and Map, so the casts hold.
        return VocScreenKt.addEditVocContent((List) this.originalPhotos, this.canAddNotes, (List) this.updatePhotos, this.token, this.galleryImages, this.galleryInitialPage, this.showGallery, this.statusOptions, this.canChangeStatus, (Map) this.statusMap, this.isMainDataReadOnly, this.currentStatusDisplay, this.selectedStatus, this.title, this.dynamicCategories, this.selectedCategory, this.dynamicClassifications, this.selectedClassification, this.description, this.photoPicker, this.updatePhotoUris, this.noteText, this.voc, scope);
    }

}
