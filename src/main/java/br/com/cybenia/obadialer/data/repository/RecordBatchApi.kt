/*
 * Declares suspending find, save, delete and insert for RawContact records keyed by Long id, plus
 * two non-suspending favorite calls by id; find and insert results are nullable.
 */
package br.com.cybenia.obadialer.data.repository

import android.content.ContentProviderResult
import br.com.cybenia.obadialer.data.model.RawContact

interface RecordBatchApi {
    suspend fun findRecord(id: Long): RawContact?
    suspend fun saveRecord(record: RawContact, newPhotoUri: Boolean)
    suspend fun deleteRecord(id: Long)
    suspend fun insertRecord(record: RawContact): List<ContentProviderResult>?
    fun removeFromFavorites(id: Long)
    fun addToFavorites(id: Long)
}
