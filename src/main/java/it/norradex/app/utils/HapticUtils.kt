package it.norradex.app.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

/**
 * Short vibrations that confirm the outcome of an action: one long pulse for an error, two short ones for a
 * success, a tick for a tap.
 */
object HapticUtils {

    fun playError(context: Context) = vibrate(context, longArrayOf(0, 400))

    fun playSuccess(context: Context) = vibrate(context, longArrayOf(0, 60, 80, 60))

    fun playClick(context: Context) = vibrate(context, longArrayOf(0, 20))

    private fun vibrate(context: Context, timings: LongArray) {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.getSystemService(VibratorManager::class.java)?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
        if (vibrator?.hasVibrator() == true) {
            vibrator.vibrate(VibrationEffect.createWaveform(timings, -1))
        }
    }
}
