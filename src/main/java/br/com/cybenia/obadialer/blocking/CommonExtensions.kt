/*
 * Kotlin extension helpers for text input, names, cursors, images and dates. The debounced
 * listener keeps the last seen text and one pending coroutine per field, cancelling and
 * relaunching that coroutine on each change. getInitials reduces a name to at most two uppercase
 * characters. The cursor getters resolve a column by name before reading it. The remaining helpers
 * turn a content URI into a Bitmap, a Bitmap into PNG bytes, and a Date into formatted local time.
 */
package br.com.cybenia.obadialer.blocking

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Extension method that passes the text to [input] once it has stayed unchanged
 * for [time] milliseconds.
 */
fun AppCompatEditText.addDebouncedTextListener(
    time: Long,
    input: (String) -> Unit
) {
    // lastText and job are shared by every change event on this field.
    var lastText = ""
    var job: Job? = null
    // Each field gets its own scope on the main dispatcher, so input always runs on the main
    // thread.
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is ignored.
            val text = s?.toString() ?: return

            // The same text again keeps the pending delivery.
            if (lastText != text) {
                job?.cancel()
                lastText = text
                // Example with time 300: typing "a" and then "ab" within 300 ms cancels the first
                // job. Only "ab" is delivered, 300 ms after the last change.
                job = scope.launch {
                    // delay is cancellable, so a job cancelled during the wait ends here and never
                    // reaches the check below.
                    delay(time)
                    // Skips delivery if the text changed again while the job waited.
                    if (lastText == text) {
                        input(text)
                    }
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

/**
 * Extension method to turn a String into an initials String of at most 2 characters
 */
fun String.getInitials(): String {
    // Remove certain words
    val removeWords = Regex("""/\b[^\d\W]+\b/g""")
    // Uppercasing uses the device locale before the ASCII filter below. Under a Turkish locale
    // "ivan" becomes "İVAN", the dotted İ is dropped, and the result is "V".
    val namePieceWithOutRemoveKeyWords = this.replace(removeWords, "")
        .uppercase(Locale.getDefault())

    val initials = StringBuilder()

    // Takes the first kept character of each space-separated word, at most two in total. Example:
    // "alpha beta gamma" gives "AB".
    for (word in namePieceWithOutRemoveKeyWords.split(" ")) {
        // Only ASCII letters, digits, colons and commas are kept. Example: "ÉLAN" becomes "LAN".
        val cleanedString = word.replace(Regex("[^0-9a-zA-Z:,]+"), "")
        // Pieces left empty by repeated spaces or by the filter use no slot, so "  a  b" still
        // gives "AB".
        if (cleanedString.isNotBlank() && initials.length < 2) {
            initials.append(cleanedString.first())
        }
    }

    // Empty input, or input with no kept characters, returns an empty string.
    return initials.toString()
}

/**
 * The column must be in the cursor's projection. Otherwise getColumnIndex returns -1.
 */
fun Cursor.getIntColumn(key: String) = getInt(getColumnIndex(key))

/**
 * This uses the same name lookup as getIntColumn, and the index is resolved on every call, so
 * inside queryCursor it is looked up once per row.
 */
fun Cursor.getLongColumn(key: String) = getLong(getColumnIndex(key))

fun Cursor.getStringColumn(key: String) = getString(getColumnIndex(key))

/**
 * Both branches decode synchronously on the calling thread and throw IOException if the URI cannot
 * be opened or decoded.
 */
fun Uri.loadBitmap(
    context: Context
): Bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
    /**
     * From Android Q, ImageDecoder is used; older versions use the MediaStore helper.
     */
    ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, this))
else
    MediaStore.Images.Media.getBitmap(context.contentResolver, this)

fun Bitmap.toPngBytes(): ByteArray {
    // The stream grows in memory, so the returned array holds the whole encoded PNG.
    val bitmapBytes = ByteArrayOutputStream()
    // PNG is lossless, so the quality value 90 is ignored.
    compress(Bitmap.CompressFormat.PNG, 90, bitmapBytes)

    return bitmapBytes.toByteArray()
}

/**
 * The conversion goes through epoch milliseconds, so millisecond precision is kept.
 */
fun Date.toLocalDateTime(): LocalDateTime {
    // Uses the device's default time zone, so the same Date can give different results on
    // different devices.
    return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDateTime()
}

/**
 * Members take precedence over extensions, so the inner call is LocalDateTime's own
 * format(DateTimeFormatter) and not this function again. ofPattern throws IllegalArgumentException
 * for a bad pattern.
 */
fun LocalDateTime.format(format: String): String =
    format(DateTimeFormatter.ofPattern(format))
