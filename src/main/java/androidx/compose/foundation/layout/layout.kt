// Minified names of foundation-layout (androidx.compose.foundation.layout) joined to the real API.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** PaddingKt. A set bit of a mask means that side keeps its default, 0.dp. */
object b_2 {
    /**
     * Pads all four sides by the same amount, read as dp.
     */
    @JvmStatic
    fun g(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun g(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun h(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /**
     * Bit 1 of mask zeroes horizontal and bit 2 zeroes vertical, whatever value was passed; mask 2
     * with (16, 4) gives 16.dp left and right and 0.dp top and bottom.
     */
    @JvmStatic
    fun i(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
        )

    /**
     * Each mask bit zeroes one side: 1 start, 2 top, 4 end, 8 bottom; mask 10 with every side 12
     * keeps 12.dp only at start and end.
     */
    @JvmStatic
    fun j(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            end = if (mask and 4 != 0) 0.dp else end.dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
        )
}

/** SizeKt. */
object c_2 {
    @JvmStatic
    fun c(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun c(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)

    /**
     * Sets width and height to the same dp value, so the box is square.
     */
    @JvmStatic
    fun h(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun h(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun k(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /**
     * The Int is taken as dp; the drawer sheet passes 300 here for a 300.dp wide sheet.
     */
    @JvmStatic
    fun k(modifier: Modifier, width: Int): Modifier = modifier.width(width.dp)
}
