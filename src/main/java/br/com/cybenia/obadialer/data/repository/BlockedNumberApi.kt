/*
 * Checks, blocks and unblocks by number string; blocking returns a nullable Uri and unblocking an
 * Int.
 */
package br.com.cybenia.obadialer.data.repository

import android.net.Uri

interface BlockedNumberApi {
    fun isBlocked(number: String): Boolean
    fun blockNumber(number: String): Uri?
    fun unblockNumber(number: String): Int
}
