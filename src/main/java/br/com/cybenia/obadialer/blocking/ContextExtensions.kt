/*
 * Context extensions for dialer setup, resources, content queries and keypad tones. The tone path
 * runs from playDialpadKeyTone, which maps a key code to a DTMF tone, to playDefaultTone with 150
 * ms, then to playTone. playTone checks silent mode, builds a ToneGenerator under the shared
 * toneLock and schedules its release on the main looper. queryCursor and
 * getDisplayPhotoMaxDimension both query the content resolver and swallow failures. The dialer
 * helpers build the intent that asks for the default-dialer role and compare the current default
 * with this package.
 */
package br.com.cybenia.obadialer.blocking

import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.ToneGenerator
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.telecom.TelecomManager
import android.view.KeyEvent
import androidx.core.content.res.ResourcesCompat

// Serializes tone playback across callers
private val toneLock = Any()

/**
 * From Android Q the dialer role is requested through RoleManager. Older versions use the
 * change-default-dialer intent, which names this app's package.
 */
fun Context.createDialerRoleIntent() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val roleManager = getSystemService(Context.ROLE_SERVICE) as RoleManager
        // The returned intent must be started for a result; the role changes only if the user
        // accepts.
        roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
    } else {
        Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).apply {
            putExtra(
                TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                packageName
            )
        }
    }

fun Context.createBlockedNumbersIntent(): Intent {
    val telecomManager = getSystemService(TelecomManager::class.java)
    // The intent opens the system screen that lists and edits blocked numbers.
    return telecomManager.createManageBlockedNumbersIntent()
}

fun Context.getColor(resId: Int): Int =
    ResourcesCompat.getColor(resources, resId, null)

fun Context.getDrawable(resId: Int): Drawable? =
    ResourcesCompat.getDrawable(resources, resId, null)

/**
 * Returns the contacts provider's thumbnail max dimension. Returns 0 when the query gives no
 * cursor, gives no rows, or throws.
 */
fun Context.getDisplayPhotoMaxDimension(): Int {
    var cursor: Cursor? = null
    var maxDimension = 0

    try {
        cursor = contentResolver.query(
            ContactsContract.DisplayPhoto.CONTENT_MAX_DIMENSIONS_URI,
            arrayOf(ContactsContract.DisplayPhoto.THUMBNAIL_MAX_DIM),
            null,
            null,
            null
        )

        if (cursor != null && cursor.moveToFirst()) {
            // THUMBNAIL_MAX_DIM is in the projection above, so getIntColumn finds a valid index.
            maxDimension = cursor.getIntColumn(ContactsContract.DisplayPhoto.THUMBNAIL_MAX_DIM)
        }
    } catch (e: Exception) {
        // Ignore exception
    } finally {
        // Runs on both the success and the exception path, so the cursor is always closed.
        cursor?.close()
    }

    return maxDimension
}

fun Context.isDefaultDialer(): Boolean {
    // If telecom reports no default package, the comparison below is simply false.
    val manager = getSystemService(TelecomManager::class.java)
    // Compares the application's package name with the package telecom reports as the default
    // dialer.
    return applicationContext.packageName == manager.defaultDialerPackage
}

/**
 * Handy method to play a tone for the default duration
 */
fun Context.playDefaultTone(tone: Int) {
    // The default duration is 150 ms.
    playTone(tone, 150)
}

/**
 * Handy method to play a tone for the specified duration
 */
fun Context.playTone(tone: Int, durationMs: Int) {
    // A tone of -1 means "no tone" and plays nothing. Nothing plays when RingerModeChecker reports
    // silent mode.
    if (tone != ToneGenerator.TONE_UNKNOWN && !RingerModeChecker(this).isSilent()) {
        // Only one caller at a time builds and starts a ToneGenerator.
        synchronized(toneLock) {
            // ToneGenerator's constructor throws a RuntimeException when the audio system cannot
            // create one. The catch below turns that failure into a printed stack trace.
            try {
                // Volume 80 on ToneGenerator's 0–100 scale, on the DTMF stream.
                val toneGenerator = ToneGenerator(AudioManager.STREAM_DTMF, 80)
                // startTone returns at once, so the lock covers only creation and start. Tones
                // from callers close together can still overlap.
                toneGenerator.startTone(tone, durationMs)
                // Frees the generator's native audio resources once the tone has ended.
                Handler(Looper.getMainLooper()).postDelayed(toneGenerator::release, durationMs.toLong())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/**
 * Handy method to play DTMF tone for specified keycode
 */
fun Context.playDialpadKeyTone(keyCode: Int) {
    // The map is rebuilt on each call. Example: KEYCODE_5 gives TONE_DTMF_5, which plays for 150
    // ms.
    val toneGeneratorMap = mapOf(
        KeyEvent.KEYCODE_0 to ToneGenerator.TONE_DTMF_0,
        KeyEvent.KEYCODE_1 to ToneGenerator.TONE_DTMF_1,
        KeyEvent.KEYCODE_2 to ToneGenerator.TONE_DTMF_2,
        KeyEvent.KEYCODE_3 to ToneGenerator.TONE_DTMF_3,
        KeyEvent.KEYCODE_4 to ToneGenerator.TONE_DTMF_4,
        KeyEvent.KEYCODE_5 to ToneGenerator.TONE_DTMF_5,
        KeyEvent.KEYCODE_6 to ToneGenerator.TONE_DTMF_6,
        KeyEvent.KEYCODE_7 to ToneGenerator.TONE_DTMF_7,
        KeyEvent.KEYCODE_8 to ToneGenerator.TONE_DTMF_8,
        KeyEvent.KEYCODE_9 to ToneGenerator.TONE_DTMF_9,
        KeyEvent.KEYCODE_STAR to ToneGenerator.TONE_DTMF_S,
        KeyEvent.KEYCODE_POUND to ToneGenerator.TONE_DTMF_P
    )

    // Keys other than 0–9, star and pound map to -1, so no tone plays for them.
    val keyTone = toneGeneratorMap[keyCode] ?: ToneGenerator.TONE_UNKNOWN
    playDefaultTone(keyTone)
}

/**
 * Calls callback once per row, starting from the first row. A null or empty cursor makes no calls.
 * Exceptions from the query or from callback are printed, not rethrown. use closes the cursor.
 */
fun Context.queryCursor(
    uri: Uri,
    projection: Array<String>,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    sortOrder: String? = null,
    callback: (Cursor) -> Unit
) {
    try {
        // use accepts a nullable cursor: a null result does nothing, and a real cursor is closed
        // after the loop even if callback throws.
        contentResolver.query(
            uri,
            projection,
            selection,
            selectionArgs,
            sortOrder
        ).use { cursor ->
            if (cursor != null && cursor.moveToFirst()) {
                // moveToFirst already placed the cursor on the first row, so do-while handles that
                // row before moveToNext. A plain while on moveToNext would skip it.
                do {
                    // callback receives the same Cursor object each time and must read its values
                    // during the call, because the cursor is closed afterwards.
                    callback(cursor)
                } while (cursor.moveToNext())
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Returns null when the resolver gives no stream. Otherwise reads the whole stream into memory and
 * closes it.
 */
fun Context.readUriBytes(uri: Uri) =
    contentResolver.openInputStream(uri)?.use{ it.readBytes() }
