// Minified names of Material3 (androidx.compose.material3) joined to the real API.
//
// The callers pass values the way the minified build stored them: a Color or TextUnit as its packed Long, a Dp as
// its Float, a TextOverflow or StrokeCap as its Int, null/0/false where the $default mask asks for the real default.
// Each bridge runs the real composable through the caller's composer and, where a mask bit is set, passes the
// library's own default for that parameter.
package n0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.DrawerDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import q0.runComposable

/** TextKt */
object p3_2 {
    /** Text(String, ...) with the full parameter list; `$default` bits 0-16 follow the parameter order. */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
        default: Int,
    ) = runComposable(composer) {
        Text(
            text,
            if (default.has(1)) Modifier else modifier!!,
            if (default.has(2)) Color.Unspecified else color(color),
            if (default.has(3)) TextUnit.Unspecified else textUnit(fontSize),
            if (default.has(4)) null else fontStyle,
            if (default.has(5)) null else fontWeight,
            if (default.has(6)) null else fontFamily,
            if (default.has(7)) TextUnit.Unspecified else textUnit(letterSpacing),
            if (default.has(8)) null else textDecoration,
            if (default.has(9)) null else textAlign,
            if (default.has(10)) TextUnit.Unspecified else textUnit(lineHeight),
            if (default.has(11)) TextOverflow.Clip else textOverflow(overflow),
            if (default.has(12)) true else softWrap,
            if (default.has(13)) Int.MAX_VALUE else maxLines,
            if (default.has(14)) 1 else minLines,
            if (default.has(15)) null else onTextLayout,
            if (default.has(16)) LocalTextStyle.current else style!!,
        )
    }
}

/** ButtonKt + CardKt + CardDefaults + DividerKt + IconButtonKt, merged into one class by the minifier. */
object p0_2 {
    /**
     * Button; `$default` bits: 0 onClick, 1 modifier, 2 enabled, 3 shape, 4 colors, 5 elevation, 6 border,
     * 7 contentPadding, 8 interactionSource, 9 content.
     */
    @JvmStatic
    fun a(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Function3<*, *, *, *>, composer: Composer,
        changed: Int, default: Int,
    ) = runComposable(composer) {
        Button(
            action(onClick),
            if (default.has(1)) Modifier else modifier!!,
            if (default.has(2)) true else enabled,
            if (default.has(3)) ButtonDefaults.shape else shape!!,
            if (default.has(4)) ButtonDefaults.buttonColors() else colors!!,
            if (default.has(5)) ButtonDefaults.buttonElevation() else elevation,
            if (default.has(6)) null else border,
            if (default.has(7)) ButtonDefaults.ContentPadding else contentPadding!!,
            if (default.has(8)) null else interactionSource,
            rowContent(content),
        )
    }

    /** OutlinedButton; the same parameters and bits as [a]. */
    @JvmStatic
    fun l(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Function3<*, *, *, *>, composer: Composer,
        changed: Int, default: Int,
    ) = runComposable(composer) {
        val isEnabled = if (default.has(2)) true else enabled
        OutlinedButton(
            action(onClick),
            if (default.has(1)) Modifier else modifier!!,
            isEnabled,
            if (default.has(3)) ButtonDefaults.outlinedShape else shape!!,
            if (default.has(4)) ButtonDefaults.outlinedButtonColors() else colors!!,
            if (default.has(5)) null else elevation,
            if (default.has(6)) ButtonDefaults.outlinedButtonBorder(isEnabled) else border,
            if (default.has(7)) ButtonDefaults.ContentPadding else contentPadding!!,
            if (default.has(8)) null else interactionSource,
            rowContent(content),
        )
    }

    /**
     * TextButton with its `$default` removed by the minifier: every parameter but onClick and content is left to its
     * default (the `false` stands in for enabled = true).
     */
    @JvmStatic
    fun o(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Function3<*, *, *, *>, composer: Composer,
        changed: Int,
    ) = runComposable(composer) { TextButton(action(onClick), content = rowContent(content)) }

    /** IconButton; `$default` bits: 0 onClick, 1 modifier, 2 enabled, 3 colors, 4 interactionSource, 5 content. */
    @JvmStatic
    fun g(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Function2<*, *, *>, composer: Composer, changed: Int,
        default: Int,
    ) = runComposable(composer) {
        IconButton(
            action(onClick),
            if (default.has(1)) Modifier else modifier!!,
            if (default.has(2)) true else enabled,
            if (default.has(3)) IconButtonDefaults.iconButtonColors() else colors!!,
            if (default.has(4)) null else interactionSource,
            slot(content),
        )
    }

    /** Card (not clickable); `$default` bits: 0 modifier, 1 shape, 2 colors, 3 elevation, 4 border, 5 content. */
    @JvmStatic
    fun b(
        modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, default: Int,
    ) = runComposable(composer) {
        Card(
            if (default.has(0)) Modifier else modifier!!,
            if (default.has(1)) CardDefaults.shape else shape!!,
            if (default.has(2)) CardDefaults.cardColors() else colors!!,
            if (default.has(3)) CardDefaults.cardElevation() else elevation!!,
            if (default.has(4)) null else border,
            columnContent(content),
        )
    }

    /** CardDefaults.cardColors(containerColor = ...), the other colours left to their defaults. */
    @JvmStatic
    fun t(containerColor: Long, composer: Composer): CardColors {
        lateinit var colors: CardColors
        runComposable(composer) { colors = CardDefaults.cardColors(containerColor = color(containerColor)) }
        return colors
    }

    /** CardDefaults.cardElevation(defaultElevation = ...); the mask marks the other five elevations as default. */
    @JvmStatic
    fun u(defaultElevation: Float, composer: Composer, default: Int): CardElevation {
        lateinit var elevation: CardElevation
        runComposable(composer) {
            elevation =
                if (default.has(0)) CardDefaults.cardElevation() else CardDefaults.cardElevation(defaultElevation.dp)
        }
        return elevation
    }

    @JvmStatic
    fun u(defaultElevation: Int, composer: Composer, default: Int) = u(defaultElevation.toFloat(), composer, default)

    /** HorizontalDivider; `$default` bits: 0 modifier, 1 thickness, 2 color. */
    @JvmStatic
    fun f(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        runComposable(composer) {
            HorizontalDivider(
                if (default.has(0)) Modifier else modifier!!,
                if (default.has(1)) DividerDefaults.Thickness else thickness.dp,
                if (default.has(2)) DividerDefaults.color else color(color),
            )
        }
}

/** ButtonDefaults (object): its colour factories, called without the instance. */
object S_2 {
    /** buttonColors(containerColor, contentColor); the two disabled colours are always left to their defaults. */
    @JvmStatic
    fun a(containerColor: Long, contentColor: Long, composer: Composer, default: Int): ButtonColors {
        lateinit var colors: ButtonColors
        runComposable(composer) {
            colors = ButtonDefaults.buttonColors(
                containerColor = if (default.has(0)) Color.Unspecified else color(containerColor),
                contentColor = if (default.has(1)) Color.Unspecified else color(contentColor),
            )
        }
        return colors
    }

    /** outlinedButtonColors(contentColor = ...): the text (and icon) colour of an outlined button. */
    @JvmStatic
    fun e(contentColor: Long, composer: Composer): ButtonColors {
        lateinit var colors: ButtonColors
        runComposable(composer) { colors = ButtonDefaults.outlinedButtonColors(contentColor = color(contentColor)) }
        return colors
    }
}

/** IconKt */
object Y0_2 {
    /** Icon(ImageVector, ...); `$default` bits: 0 imageVector, 1 contentDescription, 2 modifier, 3 tint. */
    @JvmStatic
    fun b(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
        changed: Int, default: Int,
    ) = runComposable(composer) {
        Icon(
            imageVector,
            contentDescription,
            if (default.has(2)) Modifier else modifier!!,
            if (default.has(3)) LocalContentColor.current else color(tint),
        )
    }
}

/** SurfaceKt */
object M2_2 {
    /**
     * Surface (the non-clickable one); `$default` bits: 0 modifier, 1 shape, 2 color, 3 contentColor,
     * 4 tonalElevation, 5 shadowElevation, 6 border, 7 content.
     */
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, border: BorderStroke?, content: Function2<*, *, *>, composer: Composer,
        changed: Int, default: Int,
    ) = runComposable(composer) {
        val surfaceColor = if (default.has(2)) MaterialTheme.colorScheme.surface else color(color)
        Surface(
            if (default.has(0)) Modifier else modifier!!,
            if (default.has(1)) RectangleShape else shape!!,
            surfaceColor,
            if (default.has(3)) contentColorFor(surfaceColor) else color(contentColor),
            if (default.has(4)) 0.dp else tonalElevation.dp,
            if (default.has(5)) 0.dp else shadowElevation.dp,
            if (default.has(6)) null else border,
            slot(content),
        )
    }
}

/** ProgressIndicatorKt: CircularProgressIndicator (a) and LinearProgressIndicator (b), both indeterminate. */
object o2_2 {
    /** `$default` bits: 0 modifier, 1 color, 2 strokeWidth, 3 trackColor, 4 strokeCap. */
    @JvmStatic
    fun a(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer,
        changed: Int, default: Int,
    ) = runComposable(composer) {
        CircularProgressIndicator(
            if (default.has(0)) Modifier else modifier!!,
            if (default.has(1)) ProgressIndicatorDefaults.circularColor else color(color),
            if (default.has(2)) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
            if (default.has(3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else color(trackColor),
            if (default.has(4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else strokeCap(strokeCap),
        )
    }

    /** Its `$default` was removed by the minifier: trackColor and strokeCap are always the defaults. */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int) =
        runComposable(composer) { LinearProgressIndicator(modifier, color(color)) }
}

/** OutlinedTextFieldKt */
object e2_2 {
    /**
     * OutlinedTextField(String, ...); `$default` bits: 0 value, 1 onValueChange, 2 modifier, 3 enabled, 4 readOnly,
     * 5 textStyle, 6 label, 7 placeholder, 8 leadingIcon, 9 trailingIcon, 10 prefix, 11 suffix, 12 supportingText,
     * 13 isError, 14 visualTransformation, 15 keyboardOptions, 16 keyboardActions, 17 singleLine, 18 maxLines,
     * 19 minLines, 20 interactionSource, 21 shape, 22 colors.
     */
    @JvmStatic
    fun a(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?,
        leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?,
        prefix: Function2<*, *, *>?, suffix: Function2<*, *, *>?,
        supportingText: Function2<*, *, *>?, isError: Boolean, visualTransformation: VisualTransformation?,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int,
        minLines: Int, interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int,
    ) = runComposable(composer) {
        val isSingleLine = if (default.has(17)) false else singleLine
        OutlinedTextField(
            value,
            textChange(onValueChange),
            if (default.has(2)) Modifier else modifier!!,
            if (default.has(3)) true else enabled,
            if (default.has(4)) false else readOnly,
            if (default.has(5)) LocalTextStyle.current else textStyle!!,
            if (default.has(6)) null else label?.let { slot(it) },
            if (default.has(7)) null else placeholder?.let { slot(it) },
            if (default.has(8)) null else leadingIcon?.let { slot(it) },
            if (default.has(9)) null else trailingIcon?.let { slot(it) },
            if (default.has(10)) null else prefix?.let { slot(it) },
            if (default.has(11)) null else suffix?.let { slot(it) },
            if (default.has(12)) null else supportingText?.let { slot(it) },
            if (default.has(13)) false else isError,
            if (default.has(14)) VisualTransformation.None else visualTransformation!!,
            if (default.has(15)) KeyboardOptions.Default else keyboardOptions!!,
            if (default.has(16)) KeyboardActions.Default else keyboardActions!!,
            isSingleLine,
            if (default.has(18)) (if (isSingleLine) 1 else Int.MAX_VALUE) else maxLines,
            if (default.has(19)) 1 else minLines,
            if (default.has(20)) null else interactionSource,
            if (default.has(21)) OutlinedTextFieldDefaults.shape else shape!!,
            if (default.has(22)) OutlinedTextFieldDefaults.colors() else colors!!,
        )
    }
}

/** OutlinedTextFieldDefaults (object) */
object X1_2 {
    /**
     * colors(...): the minifier kept five of its colour parameters and the first `$default` int (parameters 0-30).
     * The only caller sets focusedBorderColor (bit 11) and unfocusedBorderColor (bit 12), the third and fourth
     * values; the first, second and fifth are placeholders for colours left to their defaults.
     */
    @JvmStatic
    fun c(
        unused0: Long, unused1: Long, focusedBorderColor: Long, unfocusedBorderColor: Long, unused4: Long,
        composer: Composer, default: Int,
    ): TextFieldColors {
        lateinit var colors: TextFieldColors
        runComposable(composer) {
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = if (default.has(11)) Color.Unspecified else color(focusedBorderColor),
                unfocusedBorderColor = if (default.has(12)) Color.Unspecified else color(unfocusedBorderColor),
            )
        }
        return colors
    }
}

/** ExposedDropdownMenuDefaults (object): [a] is its instance, `a.a(...)` its TrailingIcon. */
object C0_2 {
    @JvmField
    val a: C0_2 = this

    /** TrailingIcon(expanded): the arrow of a dropdown field, turned up while the menu is open. */
    @OptIn(ExperimentalMaterial3Api::class)
    fun a(expanded: Boolean, composer: Composer, changed: Int) =
        runComposable(composer) { ExposedDropdownMenuDefaults.TrailingIcon(expanded) }
}

/** AndroidAlertDialog_androidKt */
object F_2 {
    /**
     * AlertDialog; `$default` bits: 0 onDismissRequest, 1 confirmButton, 2 modifier, 3 dismissButton, 4 icon,
     * 5 title, 6 text, 7 shape, 8 containerColor, 9 iconContentColor, 10 titleContentColor, 11 textContentColor,
     * 12 tonalElevation, 13 properties.
     */
    @JvmStatic
    fun a(
        onDismissRequest: Function0<*>, confirmButton: Function2<*, *, *>, modifier: Modifier?,
        dismissButton: Function2<*, *, *>?, icon: Function2<*, *, *>?, title: Function2<*, *, *>?,
        text: Function2<*, *, *>?, shape: Shape?, containerColor: Long, iconContentColor: Long,
        titleContentColor: Long, textContentColor: Long, tonalElevation: Float, properties: DialogProperties?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = runComposable(composer) {
        AlertDialog(
            action(onDismissRequest),
            slot(confirmButton),
            if (default.has(2)) Modifier else modifier!!,
            if (default.has(3)) null else dismissButton?.let { slot(it) },
            if (default.has(4)) null else icon?.let { slot(it) },
            if (default.has(5)) null else title?.let { slot(it) },
            if (default.has(6)) null else text?.let { slot(it) },
            if (default.has(7)) AlertDialogDefaults.shape else shape!!,
            if (default.has(8)) AlertDialogDefaults.containerColor else color(containerColor),
            if (default.has(9)) AlertDialogDefaults.iconContentColor else color(iconContentColor),
            if (default.has(10)) AlertDialogDefaults.titleContentColor else color(titleContentColor),
            if (default.has(11)) AlertDialogDefaults.textContentColor else color(textContentColor),
            if (default.has(12)) AlertDialogDefaults.TonalElevation else tonalElevation.dp,
            if (default.has(13)) DialogProperties() else properties!!,
        )
    }
}

/** NavigationDrawerKt */
object U1_2 {
    /**
     * ModalDrawerSheet, called with its arguments shuffled and its `$default` removed: the given values are
     * modifier, drawerContainerColor and content; drawerShape, drawerContentColor, drawerTonalElevation and
     * windowInsets keep their defaults (the 0f, 0L and the two nulls stand in for them).
     */
    @JvmStatic
    fun b(
        tonalElevation: Float, changed: Int, containerColor: Long, contentColor: Long, modifier: Modifier,
        shape: Shape?, windowInsets: WindowInsets?, composer: Composer, content: Function3<*, *, *, *>,
    ) = runComposable(composer) {
        ModalDrawerSheet(modifier, drawerContainerColor = color(containerColor), content = columnContent(content))
    }

    /**
     * ModalNavigationDrawer with its `$default` removed: modifier and scrimColor keep their defaults, the other
     * arguments are given. Material3 1.2, which the call was built against, anchored the drawer at its container
     * width (360 dp); 1.3 anchors it at the measured content, so a drawer whose content is empty while it is disabled
     * would be open once enabled. The content is laid out at that width, as 1.2 did.
     */
    @JvmStatic
    fun c(
        drawerContent: Function2<*, *, *>, modifier: Modifier?, drawerState: DrawerState,
        gesturesEnabled: Boolean, scrimColor: Long, content: Function2<*, *, *>, composer: Composer, changed: Int,
    ) = runComposable(composer) {
        ModalNavigationDrawer(
            { Box(Modifier.width(DrawerDefaults.MaximumDrawerWidth)) { slot(drawerContent)() } },
            drawerState = drawerState,
            gesturesEnabled = gesturesEnabled,
            content = slot(content),
        )
    }

    /** rememberDrawerState(DrawerValue.Closed), its arguments folded away. */
    @JvmStatic
    fun e(composer: Composer): DrawerState {
        lateinit var state: DrawerState
        runComposable(composer) { state = rememberDrawerState(DrawerValue.Closed) }
        return state
    }
}

private fun Int.has(bit: Int) = this and (1 shl bit) != 0

/** A Color from its packed value (Color.value), the form the callers hold colours in. */
private fun color(packed: Long) = Color(packed.toULong())

/**
 * A TextUnit from its packed value: the unit type in bits 32-39 (1 = sp, 2 = em, 0 = unspecified), the Float value
 * in the low 32 bits (the layout of ui-unit's TextUnit and of P3.k6.b).
 */
private fun textUnit(packed: Long): TextUnit = when (packed and 0xFF_0000_0000L) {
    0x1_0000_0000L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Sp)
    0x2_0000_0000L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Em)
    else -> TextUnit.Unspecified
}

private fun textOverflow(value: Int) = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

private fun strokeCap(value: Int) = when (value) {
    1 -> StrokeCap.Round
    2 -> StrokeCap.Square
    else -> StrokeCap.Butt
}

// The lambdas the callers pass are typed loosely (the minified build erased their type arguments); the content
// ones are the compiled form of composable lambdas (a Function taking the composer and $changed last). They are
// handed to the real composable as they are, as the compiled code did. The cast is a plain one: a ComposableLambda
// implements every FunctionN at once, which Kotlin's checked cast to a function type would count as a Function2.
@Suppress("UNCHECKED_CAST")
private fun <T> retype(value: Any): T = value as T

private fun action(onClick: Function0<*>): () -> Unit = retype(onClick)

private fun textChange(onValueChange: Function1<*, *>): (String) -> Unit = retype(onValueChange)

private fun slot(content: Function2<*, *, *>): @Composable () -> Unit = retype(content)

private fun rowContent(content: Function3<*, *, *, *>): @Composable RowScope.() -> Unit = retype(content)

private fun columnContent(content: Function3<*, *, *, *>): @Composable ColumnScope.() -> Unit = retype(content)
