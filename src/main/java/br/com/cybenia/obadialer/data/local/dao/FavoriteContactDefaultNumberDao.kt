/*
 * Room DAO for favorite contacts' default numbers. Inserts come from BaseDao, and rows are found
 * or removed by contact id.
 */
package br.com.cybenia.obadialer.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import br.com.cybenia.obadialer.data.entity.FavoriteContactDefaultNumberEntity

@Dao
abstract class FavoriteContactDefaultNumberDao : BaseDao<FavoriteContactDefaultNumberEntity>() {

    /**
     * This is a plain SQL DELETE, so every row for the contact goes, and a contact with no rows is
     * a no-op.
     */
    @Query("DELETE FROM favorite_contact_default_number WHERE contact_id = :contactId")
    abstract suspend fun deleteByContactId(contactId: Long)

    /**
     * Null when the contact has no stored default number.
     */
    @Query("SELECT * FROM favorite_contact_default_number WHERE contact_id = :contactId")
    abstract suspend fun findByContactId(contactId: Long): FavoriteContactDefaultNumberEntity?

}
