/*
 * Adapts a lambda to Java's DoubleUnaryOperator. Both kinds do the same thing: they call it as a
 * TransferLambda and convert the returned Number to a Double.
 */
package ui.color

import colorspace.TransferLambda

import java.util.function.DoubleUnaryOperator

import kotlin.jvm.internal.Lambda

class DoubleOperatorAdapter(val operator: Lambda<*>, val kind: Int) :
    DoubleUnaryOperator {
    override fun applyAsDouble(operand: Double): Double {
        return when (kind) {
            0 -> ((operator as TransferLambda).invoke(operand) as Number).toDouble()
            else -> ((operator as TransferLambda).invoke(operand) as Number).toDouble()
        }
    }
}
