/*
 * Bundles many small one-argument callbacks into one Function1 class. The kind field picks which
 * private handler runs, and first and second are the two captured values that handler needs.
 * invoke casts the captured values to the types the chosen handler expects and passes along the
 * call's single argument p1. The handlers fall into a few groups. Placement blocks place children.
 * Effect setups register something and return a DisposeAction tagged with a small integer.
 * Completion handlers take a Throwable? and remove or cancel work. Key and pointer handlers report
 * whether they handled the event.
 */
package ui.color

import android.content.Context
import android.os.CancellationSignal
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import animation.AnimTransition
import animation.AnimationEntry
import animation.AnimationGroup
import animation.AnimationSpecs
import animation.DeferredAnimationData
import animation.DisposeAction
import animation.FiniteAnimSpec
import animation.TransitionAnimation
import animation.TransitionSegment

import common.TouchDispatchHolder

import composables.TrackedLambda

import coroutines.CancellableHandle

import dispatch.HandlerDispatcher

import drawing.DrawFunctions

import drawscope.ContentDrawer

import effects.EffectTarget

import focus.FocusController
import focus.FocusControllerImpl

import fonts.DefaultFamily
import fonts.FontResolver
import fonts.GenericFamily
import fonts.ResolvedTypeface
import fonts.TypefaceRequest

import geometry.PackedOffset

import gestures.FrameVelocity
import gestures.Interaction
import gestures.ScrollLogic
import gestures.ScrollScope

import handlers.PendingRunnable

import helpers.DestinationHierarchy
import helpers.GraphStarts
import helpers.KeyEventTypes
import helpers.ManagerRef

import input.InputCommand
import input.TextInputSession

import insets.InsetsHolder

import keys.KeyEvents
import keys.KeyInput

import kotlin.jvm.internal.Lambda

import layout.PlaceableItem
import layout.PlacementContext

import lazylayout.MeasuredItem

import navcompose.EmptyDisposable
import navcompose.NavigatorEntry

import navigation.BackStackEntry
import navigation.Destination
import navigation.DestinationGraph
import navigation.NavControllerCore
import navigation.NavOptionsScope
import navigation.PopUpToConfig

import numeric.IntPacking

import platform.CompositionContent
import platform.ConfigurationCallbacks
import platform.DelegatingKeyboardController
import platform.FrameCallbackEntry
import platform.FrameClock
import platform.FrameDispatcher
import platform.ViewTreeOwners
import platform.WrappedComposition

import pointer.InteractionOwner
import pointer.PointerChange
import pointer.TouchInteropFilter

import runtime.EffectScope
import runtime.MutableValue
import runtime.StateValue

import saveable.SaveableHolder

import selection.SelectionAdjustment

import textfield.KeyCodes
import textfield.SelectionHandleMode
import textfield.TextInputState

import textselection.SelectionController

import transition.AnimatedZIndexNode
import transition.ContentTransformHolder
import transition.ContentTransitionScope
import transition.SizeTransformSpec

import typeface.TypefaceFactory

import unit.IntSizeValue

import viewcompat.InsetsAnimationCallback
import viewcompat.ViewCompatApi

/**
 * The arity of 1 passed to Lambda matches the single parameter of invoke. first and second must
 * have the types the chosen kind expects, or invoke throws ClassCastException.
 */
class DispatchLambda(val first: Any?, val kind: Int, val second: Any?) :
    Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Each case casts the captured values and forwards p1. Any kind outside 0 to 28 falls through
     * to typeface loading, so a wrong kind fails only later, as a cast error in that branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // placeWithBlockLayer takes the layer node before the placeable, so this case passes
            // second before first.
            0 -> placeWithBlockLayer(p1, second as BlockGraphicsLayerNode, first as PlaceableItem)
            1 -> placeWithSimpleLayer(p1, first as PlaceableItem, second as SimpleGraphicsLayerNode)
            2 -> placeWithZIndex(p1, first as PlaceableItem, second as AnimatedZIndexNode)
            3 -> sizeChangeSpec(p1, first as ContentTransitionScope, second as ContentTransformHolder)
            4 -> forwardTouchEvent(p1, first as TouchDispatchHolder, second as TouchInteropFilter)
            5 -> addAnimationEntry(p1, first as AnimationGroup, second as AnimationEntry)
            6 -> addChildTransition(p1, first as AnimTransition, second as AnimTransition)
            7 -> disposeDeferredAnimation(p1, first as AnimTransition, second as DeferredAnimationData)
            8 -> addTransitionAnimation(p1, first as AnimTransition, second as TransitionAnimation)
            9 -> drawPathOverContent(p1, first as ShapePath, second as ShapeBrush)
            10 -> handleInteractionOnCompletion(p1, first as InteractionOwner, second as Interaction)
            11 -> dispatchScrollDelta(p1, first as ScrollLogic, second as ScrollScope)
            // The callback's parameter types are erased at runtime, so this cast cannot check
            // them; a mismatch would show up only inside the callback.
            12 -> syncSpringFrame(p1, first as FrameVelocity, second as (Any?) -> Any?)
            13 -> removePendingRunnable(p1, first as HandlerDispatcher, second as PendingRunnable)
            14 -> attachInsetsListener(p1, first as InsetsHolder, second as View)
            15 -> registerConfigurationCallbacks(p1, first as Context, second as ConfigurationCallbacks)
            16 -> removePendingFrameCallback(p1, first as FrameDispatcher, second as FrameCallbackEntry)
            17 -> removeChoreographerFrameCallback(p1, first as FrameClock, second as FrameCallbackEntry)
            18 -> setContentWhenOwnersReady(p1, first as WrappedComposition, second as TrackedLambda)
            // The saveable key can be any value, including null, so it is passed on without a
            // cast.
            19 -> registerSaveableKey(p1, first as SaveableHolder, second)
            20 -> configureNavOptions(p1, first as Destination, second as NavControllerCore)
            21 -> cancelOnCompletion(p1, first as CancellationSignal, second as CancellableHandle)
            22 -> placeMeasuredItems(p1, first as ArrayList<*>, second as StateValue)
            23 -> setLifecycleOwner(p1, first as NavControllerCore, second as LifecycleOwner)
            24 -> disposeNavigatorEntry(p1, first as MutableValue, second as NavigatorEntry)
            25 -> deselectOnBackKey(p1, first as TextInputState, second as SelectionController)
            26 -> handleDirectionalKey(p1, first as FocusController, second as TextInputState)
            27 -> disposeEffectTarget(p1, first as StateValue, second as EffectTarget)
            28 -> updateSelectionOnPointer(p1, first as ManagerRef, second as SelectionAdjustment)
            else -> loadTypeface(p1, first as FontResolver, second as TypefaceRequest)
        }
    }

    /**
     * p1 is the frame time. It is converted only so that a non-number argument fails fast. The
     * stored velocity is zeroed before the callback runs, so anything written to it during the
     * callback is kept for the next frame.
     */
    private fun syncSpringFrame(p1: Any?, first: FrameVelocity, second: (Any?) -> Any?): Any? {
        (p1 as Number).toLong()
        val currentVelocity = first.syncCurrentVelocity
        first.syncCurrentVelocity = 0f
        second.invoke(currentVelocity)
        return Unit
    }

    /**
     * Runs on completion whatever the cause, so the runnable leaves the handler's queue whether
     * the work finished, failed or was cancelled.
     */
    private fun removePendingRunnable(p1: Any?, first: HandlerDispatcher, second: PendingRunnable): Any? {
        p1 as Throwable?
        first.handler.removeCallbacks(second)
        return Unit
    }

    /**
     * Counts attachments on the holder. Only the call that finds the count at 0 installs the
     * insets listener, the attach-state listener and the animation callback on the view, while
     * every call raises the count. The returned DisposeAction, tagged 4, carries the holder and
     * the view.
     */
    private fun attachInsetsListener(p1: Any?, first: InsetsHolder, second: View): Any? {
        p1 as EffectScope
        val count = first.accessCount
        if (count == 0) {
            val listener = first.insetsListener
            ViewCompatApi.setOnApplyWindowInsetsListener(second, listener)
            // A view that is already attached asks for insets again so the new listener receives
            // them now. A detached view relies on the attach-state listener added next.
            if (second.isAttachedToWindow) {
                second.requestApplyInsets()
            }
            second.addOnAttachStateChangeListener(listener)
            // A null listener gives a null callback, which clears any animation callback already
            // on the view.
            val callback = if (listener != null) InsetsAnimationCallback(listener) else null
            second.setWindowInsetsAnimationCallback(callback)
        }
        first.accessCount++
        return DisposeAction(first, 4, second)
    }

    /**
     * Only ACTION_DOWN decides the holder's state: 2 when the filter handled the event, 3 when it
     * did not. Later events are forwarded and their result is ignored. The cast to Boolean throws
     * if the handler returns anything else.
     */
    private fun forwardTouchEvent(p1: Any?, first: TouchDispatchHolder, second: TouchInteropFilter): Any? {
        val ev = p1 as MotionEvent
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            val handled = second.onTouchEvent.invoke(ev) as Boolean
            first.state = if (handled) 2 else 3
        } else {
            second.onTouchEvent.invoke(ev)
        }
        return Unit
    }

    /**
     * The z-index is read each time this block runs, so every placement pass uses the node's
     * current animated value.
     */
    private fun placeWithZIndex(p1: Any?, first: PlaceableItem, second: AnimatedZIndexNode): Any? {
        p1 as PlacementContext
        val zIndex = second.zIndex.floatValue()
        PlacementContext.place(first, 0, 0, zIndex)
        return Unit
    }

    /**
     * Places every placeable of every measured item. Placeable j takes its x and y from offsets 2j
     * and 2j+1, packed as a Long with x in the high 32 bits and y in the low 32 bits. Items must
     * be positioned first, or the sentinel size makes this throw.
     */
    private fun placeMeasuredItems(p1: Any?, first: ArrayList<*>, second: StateValue): Any? {
        val scope = p1 as PlacementContext
        val size = first.size
        for (i in 0 until size) {
            val child = first[i] as MeasuredItem
            if (child.mainAxisLayoutSize == Int.MIN_VALUE) {
                throw IllegalArgumentException("position() should be called first")
            }

            val placeables = child.placeables
            val placeableCount = placeables.size

            for (j in 0 until placeableCount) {
                val placeable = placeables[j] as PlaceableItem
                val offsetIndex = j * 2
                val offsets = child.placeableOffsets
                var value = IntPacking.pack(offsets[offsetIndex], offsets[offsetIndex + 1])
                val isReversed = child.reverseLayout
                val isVertical = child.isVertical
                // Mirroring subtracts the offset and the placeable's extent from the main-axis
                // size. For example, with a vertical size of 100, y 10 and height 30, the new y is
                // 100 - 10 - 30 = 60, and x stays as it was.
                if (isReversed) {
                    // Mirror the offset along the main axis.
                    val x = if (isVertical) {
                        (value shr 32).toInt()
                    } else {
                        // This branch runs only for horizontal layouts, so the inner check is
                        // false and the width is subtracted.
                        child.mainAxisLayoutSize - (value shr 32).toInt() - (if (isVertical) placeable.height else placeable.width)
                    }
                    value = IntPacking.pack(
                        x,
                        if (isVertical) {
                            child.mainAxisLayoutSize - (value and 0xffffffffL).toInt() - (if (isVertical) placeable.height else placeable.width)
                        } else {
                            (value and 0xffffffffL).toInt()
                        }
                    )
                }
                // The visual offset is added to each half on its own, so x and y never carry into
                // each other inside the packed Long.
                val visualOffset = child.visualOffset
                val locationSum = IntPacking.pack(
                    (value shr 32).toInt() + (visualOffset shr 32).toInt(),
                    (value and 0xffffffffL).toInt() + (visualOffset and 0xffffffffL).toInt(),
                )

                // Vertical lists place at the absolute offset. Horizontal lists use the relative
                // placement call.
                if (isVertical) {
                    PlacementContext.placeAtOffsetWithLayerDefault(scope, placeable, locationSum, null, 6)
                } else {
                    PlacementContext.placeRelativeAtOffsetWithLayerDefault(scope, placeable, locationSum, null, 6)
                }
            }
        }
        second.value
        return Unit
    }

    /**
     * Draws the node's content first, so the path is painted on top of it.
     */
    private fun drawPathOverContent(p1: Any?, first: ShapePath, second: ShapeBrush): Any? {
        val scope = p1 as ContentDrawer
        scope.drawContent()
        DrawFunctions.drawPathDefault(scope, first, second, 0.0f, null, 60)
        return Unit
    }

    /**
     * Updates the selection only when the text is not empty and both the state and its layout
     * result exist. The pointer change is consumed only in that case, so other handlers still see
     * pointers that had no effect here.
     */
    private fun updateSelectionOnPointer(p1: Any?, first: ManagerRef, second: SelectionAdjustment): Any? {
        val change = p1 as PointerChange
        val position = change.position
        val manager = first.manager as SelectionController
        val state = manager.state
        val handled: Boolean
        if (manager.currentValue().annotatedText.text.length != 0 && state != null && state.layoutResult() != null) {
            SelectionController.updateSelection(manager, manager.currentValue(), position, false, false, second, false)
            handled = true
        } else {
            handled = false
        }
        if (handled) {
            change.consume()
        }
        return Unit
    }

    /**
     * keyCode 4 is Android's KEYCODE_BACK. The Boolean result tells the caller whether the event
     * was consumed, which happens only while selection handles are shown.
     */
    private fun deselectOnBackKey(p1: Any?, first: TextInputState, second: SelectionController): Any? {
        val keyEvent = (p1 as KeyInput).nativeKeyEvent
        val handled: Boolean
        if (first.handleState() == SelectionHandleMode.Selection && keyEvent.keyCode == 4 &&
            KeyEventTypes.same(KeyEvents.type(keyEvent), 1)
        ) {
            second.deselect(null)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Places the child at the origin with the node's current layer block, read at placement time.
     */
    private fun placeWithBlockLayer(p1: Any?, second: BlockGraphicsLayerNode, first: PlaceableItem): Any? {
        val scope = p1 as PlacementContext
        val layerBlock = second.layerBlock
        PlacementContext.placeWithLayerDefault(scope, first, 0, 0, layerBlock, 4)
        return Unit
    }

    /**
     * Adds the animation to the transition. The returned DisposeAction, tagged 3, keeps both
     * objects.
     */
    private fun addTransitionAnimation(p1: Any?, first: AnimTransition, second: TransitionAnimation): Any? {
        p1 as EffectScope
        first.animations.add(second)
        return DisposeAction(first, 3, second)
    }

    /**
     * Acts only on key events from a physical device that supports the D-pad source (513), and
     * only for one event type. Key codes 19 to 22 are Android's D-pad up, down, left and right,
     * which move focus and return whether focus moved. Code 23, the D-pad center, asks for the
     * keyboard only while a text input session is active, yet reports the event as handled either
     * way.
     */
    private fun handleDirectionalKey(p1: Any?, first: FocusController, second: TextInputState): Any? {
        val keyEvent = (p1 as KeyInput).nativeKeyEvent
        val device = keyEvent.device
        val handled: Boolean
        if (device != null && device.supportsSource(513) && !device.isVirtual &&
            KeyEventTypes.same(KeyEvents.type(keyEvent), 2)
        ) {
            if (KeyCodes.matches(19, keyEvent)) {
                handled = (first as FocusControllerImpl).moveFocus(5)
            } else if (KeyCodes.matches(20, keyEvent)) {
                handled = (first as FocusControllerImpl).moveFocus(6)
            } else if (KeyCodes.matches(21, keyEvent)) {
                handled = (first as FocusControllerImpl).moveFocus(3)
            } else if (KeyCodes.matches(22, keyEvent)) {
                handled = (first as FocusControllerImpl).moveFocus(4)
            } else if (KeyCodes.matches(23, keyEvent)) {
                val controller = second.keyboardController
                if (controller != null) {
                    val inputService = (controller as DelegatingKeyboardController).inputService
                    if (inputService.currentSession.get() as TextInputSession? != null) {
                        inputService.platformInput.send(InputCommand.ShowKeyboard)
                    }
                }
                handled = true
            } else {
                handled = false
            }
        } else {
            handled = false
        }
        return handled
    }

    /**
     * A null or default family makes a typeface with no family name. A GenericFamily passes its
     * name. Any other family type leaves the result null and throws. p1 is cast to a function only
     * to check its type and is not used.
     */
    private fun loadTypeface(p1: Any?, first: FontResolver, second: TypefaceRequest): Any? {
        p1 as Function1<*, *>
        val family = second.fontFamily
        val isDefault = if (family == null) true else family is DefaultFamily
        val style = second.fontStyle
        val weight = second.fontWeight
        var result: ResolvedTypeface? = null
        if (isDefault) {
            val typeface = TypefaceFactory.create(null, weight, style)
            result = ResolvedTypeface(typeface, true)
        } else if (family is GenericFamily) {
            val typeface = TypefaceFactory.create(family.name, weight, style)
            result = ResolvedTypeface(typeface, true)
        }
        if (result == null) {
            throw IllegalStateException("Could not load font")
        }
        return result
    }

    /**
     * Nothing is registered at setup. The returned DisposeAction, tagged 8, just keeps the value
     * and the entry.
     */
    private fun disposeNavigatorEntry(p1: Any?, first: MutableValue, second: NavigatorEntry): Any? {
        p1 as EffectScope
        return DisposeAction(first, 8, second)
    }

    private fun placeWithSimpleLayer(p1: Any?, first: PlaceableItem, second: SimpleGraphicsLayerNode): Any? {
        val scope = p1 as PlacementContext
        val layerBlock = second.layerBlock
        PlacementContext.placeWithLayerDefault(scope, first, 0, 0, layerBlock, 4)
        return Unit
    }

    /**
     * Moves the controller's lifecycle observer from the old owner to the new one only when the
     * owner changes, so running it again with the same owner does nothing. The returned
     * EmptyDisposable means disposal leaves the observer in place.
     */
    private fun setLifecycleOwner(p1: Any?, first: NavControllerCore, second: LifecycleOwner): Any? {
        p1 as EffectScope
        if (second != first.lifecycleOwner) {
            val previousOwner = first.lifecycleOwner
            val observer = first.lifecycleObserver
            if (previousOwner != null) {
                val lifecycle = previousOwner.lifecycle
                if (lifecycle != null) {
                    lifecycle.removeObserver(observer)
                }
            }
            first.lifecycleOwner = second
            second.lifecycle.addObserver(observer)
        }
        return EmptyDisposable()
    }

    /**
     * Does nothing once the composition is disposed. Otherwise it always stores the latest
     * content. The first call only attaches the composition as an observer of the owners'
     * lifecycle. Later calls set the content right away only if that lifecycle has reached at
     * least CREATED, and otherwise the content just waits in lastContent.
     */
    private fun setContentWhenOwnersReady(p1: Any?, first: WrappedComposition, second: TrackedLambda): Any? {
        val owners = p1 as ViewTreeOwners
        if (!first.disposed) {
            val lifecycle = owners.lifecycleOwner.lifecycle
            first.lastContent = second
            if (first.attachedLifecycle == null) {
                first.attachedLifecycle = lifecycle
                lifecycle.addObserver(first)
            } else if (lifecycle.currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                val content = CompositionContent(first, second, 1)
                val tracked = TrackedLambda(-2000640158, content, true)
                first.original.setContent(tracked)
            }
        }
        return Unit
    }

    /**
     * Clears the enter and exit animations. For a graph destination it walks the destination
     * hierarchy. If the walk meets the parent of the last back-stack entry's destination, nothing
     * is popped. If the walk runs out first, the options pop up to the start destination of the
     * controller's graph.
     */
    private fun configureNavOptions(p1: Any?, first: Destination, second: NavControllerCore): Any? {
        val scope = p1 as NavOptionsScope
        val options = scope.options
        options.enterAnim = 0
        options.exitAnim = 0

        if (first is DestinationGraph) {
            val iterator = DestinationHierarchy.of(first).iterator()
            // Walk up the hierarchy until it meets the parent of the current back stack entry.
            do {
                if (!iterator.hasNext()) {
                    scope.popUpTo(GraphStarts.findStart(second.graph()).id, PopUpToConfig.DEFAULT)
                    break
                }
                val current = iterator.next() as Destination?
                val entry = second.backQueue.lastOrNull() as BackStackEntry?
                val entryDestination = entry?.destination
            } while (current != entryDestination?.parent)
        }
        return Unit
    }

    /**
     * Only creates the DisposeAction, tagged 2, for the transition and its deferred data.
     */
    private fun disposeDeferredAnimation(p1: Any?, first: AnimTransition, second: DeferredAnimationData): Any? {
        p1 as EffectScope
        return DisposeAction(first, 2, second)
    }

    /**
     * Removing under the dispatcher's lock keeps this change ordered with any other code that
     * touches pendingCallbacks under the same lock.
     */
    private fun removePendingFrameCallback(p1: Any?, first: FrameDispatcher, second: FrameCallbackEntry): Any? {
        p1 as Throwable?
        synchronized(first.lock) {
            first.pendingCallbacks.remove(second)
        }
        return Unit
    }

    /**
     * Runs on completion whatever the cause. The cast throws if the clock holds anything other
     * than an Android Choreographer.
     */
    private fun removeChoreographerFrameCallback(p1: Any?, first: FrameClock, second: FrameCallbackEntry): Any? {
        p1 as Throwable?
        val choreographer = first.choreographer as Choreographer
        choreographer.removeFrameCallback(second)
        return Unit
    }

    /**
     * Taking the key out of removedKeys marks it as live again while the effect runs. The returned
     * DisposeAction is tagged 6.
     */
    private fun registerSaveableKey(p1: Any?, first: SaveableHolder, second: Any?): Any? {
        p1 as EffectScope
        first.removedKeys.remove(second)
        return DisposeAction(first, 6, second)
    }

    /**
     * Registers on the application context, not on the given context. The returned DisposeAction,
     * tagged 5, keeps the original context and the callbacks.
     */
    private fun registerConfigurationCallbacks(p1: Any?, first: Context, second: ConfigurationCallbacks): Any? {
        p1 as EffectScope
        val applicationContext = first.applicationContext
        applicationContext.registerComponentCallbacks(second)
        return DisposeAction(first, 5, second)
    }

    /**
     * With reverseDirection, the delta is negated before dispatch and the consumed amount is
     * negated after, so the caller sees both in its own direction. For example, a delta of (0, 10)
     * is sent as (0, -10), and a consumed (0, -4) comes back as (0, 4).
     */
    private fun dispatchScrollDelta(p1: Any?, first: ScrollLogic, second: ScrollScope): Any? {
        val offset = (p1 as PackedOffset).packed
        val delta = if (first.reverseDirection) PackedOffset.scale(-1.0f, offset) else offset
        val consumed = first.dispatchScroll(second, delta, 2)
        val result = if (first.reverseDirection) PackedOffset.scale(-1.0f, consumed) else consumed
        return PackedOffset(result)
    }

    /**
     * Hands the interaction to the owner's handler when the work completes, whether it succeeded,
     * failed or was cancelled.
     */
    private fun handleInteractionOnCompletion(p1: Any?, first: InteractionOwner, second: Interaction): Any? {
        p1 as Throwable?
        first.interactions.handle(second)
        return Unit
    }

    /**
     * Cancels the platform signal first, then the handle, on any completion.
     */
    private fun cancelOnCompletion(p1: Any?, first: CancellationSignal, second: CancellableHandle): Any? {
        p1 as Throwable?
        first.cancel()
        second.cancel(null)
        return Unit
    }

    /**
     * Adds the entry and marks the group as running. The returned DisposeAction is tagged 0.
     */
    private fun addAnimationEntry(p1: Any?, first: AnimationGroup, second: AnimationEntry): Any? {
        p1 as EffectScope
        first.members.add(second)
        first.running.value = true
        return DisposeAction(first, 0, second)
    }

    /**
     * Adds the child transition to the parent. The returned DisposeAction is tagged 1.
     */
    private fun addChildTransition(p1: Any?, first: AnimTransition, second: AnimTransition): Any? {
        p1 as EffectScope
        first.transitions.add(second)
        return DisposeAction(first, 1, second)
    }

    /**
     * Only creates the DisposeAction, tagged 9, for the state and its target.
     */
    private fun disposeEffectTarget(p1: Any?, first: StateValue, second: EffectTarget): Any? {
        p1 as EffectScope
        return DisposeAction(first, 9, second)
    }

    /**
     * Looks up the stored sizes for the segment's initial and target states, using a packed size
     * of 0 when a state has none. A present size transform whose spec function returns non-null
     * decides the spec. Otherwise, including when the transform is missing, a default spring is
     * returned.
     */
    private fun sizeChangeSpec(p1: Any?, scope: ContentTransitionScope, holder: ContentTransformHolder): Any? {
        val segment = p1 as TransitionSegment
        val sizeMap = scope.targetSizeMap
        val initialState = sizeMap[segment.initialState()] as MutableValue?
        var targetSize = 0L
        val initialSize = if (initialState != null) (initialState.value as IntSizeValue).packedValue else 0L
        val targetState = sizeMap[segment.targetState()] as MutableValue?
        if (targetState != null) {
            targetSize = (targetState.value as IntSizeValue).packedValue
        }
        val transform = holder.sizeTransform.value as SizeTransformSpec?
        if (transform != null) {
            val spec = transform.sizeAnimationSpec.invoke(
                IntSizeValue(initialSize),
                IntSizeValue(targetSize)
            ) as FiniteAnimSpec?
            if (spec != null) {
                return spec
            }
        }
        return AnimationSpecs.springDefault(0.0f, 0.0f, null, 7)
    }
}
