/*
 * Vibrates the device for a given number of milliseconds, choosing the API by platform version;
 * the Vibrator service is looked up once, on first use.
 */
package br.com.cybenia.obadialer.di.module

import android.content.Context
import android.content.Context.VIBRATOR_SERVICE
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import android.os.VibrationEffect
import android.os.VibrationEffect.DEFAULT_AMPLITUDE
import android.os.Vibrator
import br.com.cybenia.obadialer.phone.contract.VibrationController

class DefaultVibrationController(
    private val context: Context
) : VibrationController {

    private val vibratorLazy by lazy {
        context.getSystemService(VIBRATOR_SERVICE) as Vibrator
    }

    override fun vibrate(duration: Long) {
        // From Android O a one-shot VibrationEffect at default amplitude is used; older versions
        // fall back to the plain duration overload.
        if (SDK_INT >= O) {
            vibratorLazy.vibrate(
                VibrationEffect.createOneShot(
                    duration,
                    DEFAULT_AMPLITUDE
                )
            )
        } else {
            vibratorLazy.vibrate(duration)
        }
    }
}
