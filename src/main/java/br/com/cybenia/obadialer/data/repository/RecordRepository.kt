/*
 * Declares suspending find, save and delete for FavoriteContactDefaultNumberEntity values keyed by
 * Long id; find's result is nullable.
 */
package br.com.cybenia.obadialer.data.repository

import br.com.cybenia.obadialer.data.entity.FavoriteContactDefaultNumberEntity

interface RecordRepository {
    suspend fun findRecord(id: Long): FavoriteContactDefaultNumberEntity?
    suspend fun saveRecord(entity: FavoriteContactDefaultNumberEntity)
    suspend fun deleteRecord(id: Long)
}
