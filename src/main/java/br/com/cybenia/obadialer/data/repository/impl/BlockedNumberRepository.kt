/*
 * Reads and changes the platform blocked-number list through the content resolver. Lookups go
 * through queryCursor, and block and unblock write ContentValues holding only the original number.
 * Each write catches its exceptions and returns a sentinel instead of throwing.
 */
package br.com.cybenia.obadialer.data.repository.impl

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.BlockedNumberContract.BlockedNumbers
import br.com.cybenia.obadialer.blocking.queryCursor
import br.com.cybenia.obadialer.data.repository.BlockedNumberApi

class BlockedNumberRepository(private val context: Context) : BlockedNumberApi {

    override fun isBlocked(number: String): Boolean {
        val uri = BlockedNumbers.CONTENT_URI
        val projection = arrayOf(BlockedNumbers.COLUMN_ID, BlockedNumbers.COLUMN_ORIGINAL_NUMBER, BlockedNumbers.COLUMN_E164_NUMBER)
        // Matches the number exactly as originally entered, so the same number written in another
        // format is not found.
        val selection = "${BlockedNumbers.COLUMN_ORIGINAL_NUMBER} = ?"
        val args = arrayOf(number)

        var isBlockedResult = false
        // If queryCursor never runs this block, the result stays false.
        context.queryCursor(uri, projection, selection, args, null) { cursor ->
            isBlockedResult = cursor.count > 0
        }
        // Any match gives true. cursor.count is the total row count, so with two rows for "12345"
        // both callback calls set true.
        return isBlockedResult
    }

    /**
     * Returns the new row's URI, or null when the insert throws.
     */
    override fun blockNumber(number: String): Uri? {
        return try {
            val values = ContentValues().apply {
                put(BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number)
            }
            // Blocked-number access throws unless the platform grants the app that permission; the
            // exception is caught and null returned.
            context.contentResolver.insert(BlockedNumbers.CONTENT_URI, values)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns the delete count, 0 when the insert gave no URI, and -1 on any exception. Example:
     * deleting one row returns 1.
     */
    override fun unblockNumber(number: String): Int {
        return try {
            val values = ContentValues().apply {
                put(BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number)
            }
            // The insert yields the URI of the number's row, which is then deleted.
            val uri = context.contentResolver.insert(BlockedNumbers.CONTENT_URI, values)
            // A null URI means nothing was inserted, so zero rows are reported removed.
            if (uri != null) {
                // The row URI identifies a single row, so no selection is needed.
                context.contentResolver.delete(uri, null, null)
            } else {
                0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }
}
