/*
 * Packs a color into one Long and reads it back. The low 6 bits index ColorSpaceRegistry.spaces.
 * When that index is 0, alpha, red, green and blue are 8-bit values in the top four bytes.
 * Otherwise red, green and blue are 16-bit half floats at bits 48, 32 and 16, and alpha is a
 * 10-bit field at bits 6 to 15. The companion keeps its named colors as raw packed Longs, and
 * every accessor takes the raw Long, so conversion, copying and printing all decode channels
 * through the same readers.
 */
package ui.color

import colorspace.ColorModels
import colorspace.ColorSpaceBase
import colorspace.ColorSpaceRegistry
import colorspace.IdentityConnector
import colorspace.RgbConnector
import colorspace.RgbSpace
import colorspace.SpaceConnector

import numeric.UnsignedConversions

/**
 * Wraps the packed Long without allocating; all decoding lives in the companion and works on the
 * bare Long, so callers holding only the number can use it too.
 */
@JvmInline
value class Color(
    @PublishedApi
    internal val value: Long
) {
    /**
     * Prints the decoded channels and color space name rather than the raw bits, by handing the
     * wrapped value to the companion's formatter.
     */
    override fun toString(): String {
        return Color.toString(value)
    }

    companion object {
        /**
         * Each named constant is kept as the raw packed Long that ColorFunctions returns, not as a
         * Color, so it can go straight into the companion accessors.
         */
        val Black: Long = ColorFunctions.colorFromLong(0xFF000000L)

        // Evaluated without keeping the result.
        init {
            ColorFunctions.colorFromLong(0xFF444444L)
        }

        val Gray: Long = ColorFunctions.colorFromLong(0xFF888888L)
        val LightGray: Long = ColorFunctions.colorFromLong(0xFFCCCCCCL)
        val White: Long = ColorFunctions.colorFromLong(0xFFFFFFFFL)
        val Red: Long = ColorFunctions.colorFromLong(0xFFFF0000L)

        // Evaluated without keeping the result.
        init {
            ColorFunctions.colorFromLong(0xFF00FF00L)
        }

        val Blue: Long = ColorFunctions.colorFromLong(0xFF0000FFL)

        // Evaluated without keeping the results.
        init {
            ColorFunctions.colorFromLong(0xFFFFFF00L)
            ColorFunctions.colorFromLong(0xFF00FFFFL)
            ColorFunctions.colorFromLong(0xFFFF00FFL)
        }

        val Transparent: Long = ColorFunctions.colorFromInt(0)
        /**
         * Zero channels tagged with the registry's unspecified space; only its space index, not
         * its channels, sets it apart from other zero colors.
         */
        val Unspecified: Long = ColorFunctions.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceRegistry.unspecified)

        /**
         * Returns the input unchanged when the spaces are equal. Direct sRGB to linear sRGB and
         * linear sRGB to sRGB pairs use the prebuilt connectors. Any other pair builds a connector
         * on each call: an RgbConnector when both spaces use the RGB model, otherwise a generic
         * SpaceConnector. Every path transforms the four decoded float channels.
         */
        fun convert(color: Long, destination: ColorSpaceBase): Long {
            val colorSpace = getColorSpace(color)
            if (destination == colorSpace) {
                return color
            }
            val srgb = ColorSpaceRegistry.srgb
            if (colorSpace === srgb) {
                if (destination === srgb) {
                    return SpaceConnector.srgbIdentity.transform(getRed(color), getGreen(color), getBlue(color), getAlpha(color))
                }
                if (destination === ColorSpaceRegistry.linearSrgb) {
                    return SpaceConnector.srgbToLinear.transform(getRed(color), getGreen(color), getBlue(color), getAlpha(color))
                }
            } else if (colorSpace === ColorSpaceRegistry.linearSrgb && destination === srgb) {
                return SpaceConnector.linearToSrgb.transform(getRed(color), getGreen(color), getBlue(color), getAlpha(color))
            }
            val connector: SpaceConnector = if (colorSpace === destination) {
                IdentityConnector(colorSpace, colorSpace, 1)
            } else if (ColorModels.same(colorSpace.model, ColorModels.RGB) &&
                ColorModels.same(destination.model, ColorModels.RGB)
            ) {
                // The casts to RgbSpace rest on the model check just above; a space whose model
                // reports RGB but is not an RgbSpace would throw ClassCastException here.
                RgbConnector(colorSpace as RgbSpace, destination as RgbSpace, 0)
            } else {
                SpaceConnector(colorSpace, destination, 0)
            }
            return connector.transform(getRed(color), getGreen(color), getBlue(color), getAlpha(color))
        }

        /**
         * Rebuilds the color from its decoded float channels with the new alpha and the original
         * color space. How it is packed again is up to ColorFunctions.color.
         */
        fun copy(alpha: Float, color: Long): Long {
            return ColorFunctions.color(
                getRed(color),
                getGreen(color),
                getBlue(color),
                alpha,
                getColorSpace(color)
            )
        }

        /**
         * Compares raw bits, so the same visible color held in two spaces or two encodings
         * compares unequal.
         */
        fun equalsPacked(color: Long, other: Long): Boolean {
            return color == other
        }

        fun getAlpha(color: Long): Float {
            val divisor: Float
            val channel: Float
            // Space index 0 selects the 8-bit layout. For example, a top byte of 0x80 gives 128 /
            // 255 ≈ 0.502, and in the other layout a 10-bit field of 1023 gives 1023 / 1023 = 1.0.
            if (color and 0x3fL == 0L) {
                channel = UnsignedConversions.toDouble(color ushr 56 and 0xFFL).toFloat()
                divisor = 255.0f
            } else {
                channel = UnsignedConversions.toDouble(color ushr 6 and 0x3FFL).toFloat()
                divisor = 1023.0f
            }
            return channel / divisor
        }

        /**
         * In the 8-bit layout blue is the byte at bits 32 to 39 divided by 255. Otherwise it is
         * the half float at bits 16 to 31.
         */
        fun getBlue(color: Long): Float {
            return if (color and 0x3fL == 0L) {
                UnsignedConversions.toDouble(color ushr 32 and 0xFFL).toFloat() / 255.0f
            } else {
                // toShort keeps exactly the 16 masked bits so HalfFloats can read them as a
                // half-precision pattern.
                HalfFloats.toFloat((color ushr 16 and 0xFFFFL).toShort())
            }
        }

        fun getColorSpace(color: Long): ColorSpaceBase {
            // The index is in the range 0 to 63, and it must name an entry of spaces, or the
            // lookup fails.
            return ColorSpaceRegistry.spaces[(color and 0x3fL).toInt()]
        }

        /**
         * Green is the byte at bits 40 to 47 in the 8-bit layout, or the half float at bits 32 to
         * 47 otherwise.
         */
        fun getGreen(color: Long): Float {
            return if (color and 0x3fL == 0L) {
                UnsignedConversions.toDouble(color ushr 40 and 0xFFL).toFloat() / 255.0f
            } else {
                HalfFloats.toFloat((color ushr 32 and 0xFFFFL).toShort())
            }
        }

        /**
         * Red is the byte at bits 48 to 55 in the 8-bit layout, or the half float at bits 48 to 63
         * otherwise.
         */
        fun getRed(color: Long): Float {
            return if (color and 0x3fL == 0L) {
                UnsignedConversions.toDouble(color ushr 48 and 0xFFL).toFloat() / 255.0f
            } else {
                HalfFloats.toFloat((color ushr 48 and 0xFFFFL).toShort())
            }
        }

        fun toString(color: Long): String {
            return "Color(${getRed(color)}, ${getGreen(color)}, ${getBlue(color)}, ${getAlpha(
                color
            )}, ${getColorSpace(color).name})"
        }
    }
}
