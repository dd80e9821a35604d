/*
 * Deletes call-log rows through the content resolver and returns how many were removed. Clearing
 * reports 0 on failure, and deleting a single entry reports -1.
 */
package br.com.cybenia.obadialer.data.repository.impl

import android.content.Context
import android.provider.CallLog
import br.com.cybenia.obadialer.data.repository.CallLogApi

class CallLogRepository(private val context: Context) : CallLogApi {

    /**
     * Deleting needs the write-call-log permission. Without it the delete throws and 0 is
     * returned.
     */
    override fun clearCallLog(): Int {
        return try {
            // A null selection deletes every call-log row and returns the count.
            context.contentResolver.delete(CallLog.Calls.CONTENT_URI, null, null)
        } catch (e: Exception) {
            e.printStackTrace()
            // Zero here looks the same as clearing an already-empty log.
            0
        }
    }

    override fun deleteCallLogEntry(id: Long): Int {
        return try {
            // Matches a single entry by its row id; a failure returns -1 below.
            val where = "${CallLog.Calls._ID}=$id"
            context.contentResolver.delete(CallLog.Calls.CONTENT_URI, where, null)
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }
}
