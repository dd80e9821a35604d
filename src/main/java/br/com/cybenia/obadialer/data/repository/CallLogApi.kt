/*
 * Declares two non-suspending deletions, of the whole log or one entry by Long id, each returning
 * an Int.
 */
package br.com.cybenia.obadialer.data.repository

interface CallLogApi {
    fun clearCallLog(): Int
    fun deleteCallLogEntry(id: Long): Int
}
