/*
 * Reports whether the device ringer is muted, treating vibrate mode the same as silent; the
 * AudioManager is fetched from the context on first use and then reused.
 */
package br.com.cybenia.obadialer.blocking

import android.content.Context
import android.content.Context.AUDIO_SERVICE
import android.media.AudioManager
import android.media.AudioManager.RINGER_MODE_SILENT
import android.media.AudioManager.RINGER_MODE_VIBRATE

class RingerModeChecker(
    private val context: Context,
) {

    private val audioManagerLazy by lazy {
        context.getSystemService(AUDIO_SERVICE) as AudioManager
    }

    fun isSilent(): Boolean =
        audioManagerLazy.ringerMode == RINGER_MODE_SILENT
                || audioManagerLazy.ringerMode == RINGER_MODE_VIBRATE

}
