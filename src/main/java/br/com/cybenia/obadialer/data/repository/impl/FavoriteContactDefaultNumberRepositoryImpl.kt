/*
 * Implements RecordRepository over a DAO of favorite-contact default numbers, keyed by contact id.
 * Each lookup, save and delete runs inside withContext on the injected dispatcher, so the DAO call
 * happens on that dispatcher rather than the caller's.
 */
package br.com.cybenia.obadialer.data.repository.impl

import br.com.cybenia.obadialer.data.entity.FavoriteContactDefaultNumberEntity
import br.com.cybenia.obadialer.data.local.dao.FavoriteContactDefaultNumberDao
import br.com.cybenia.obadialer.data.repository.RecordRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FavoriteContactDefaultNumberRepositoryImpl(
    private val dao: FavoriteContactDefaultNumberDao,
    val dispatcher: CoroutineDispatcher
) : RecordRepository {

    /**
     * Passes the DAO's result through unchanged, so callers must handle null.
     */
    override suspend fun findRecord(id: Long): FavoriteContactDefaultNumberEntity? =
        withContext(dispatcher) {
            dao.findByContactId(id)
        }

    override suspend fun saveRecord(entity: FavoriteContactDefaultNumberEntity) {
        withContext(dispatcher) {
            dao.insert(entity)
        }
    }

    /**
     * The id is treated as a contact id, matching the key used by findRecord.
     */
    override suspend fun deleteRecord(id: Long) {
        withContext(dispatcher) {
            dao.deleteByContactId(id)
        }
    }
}
