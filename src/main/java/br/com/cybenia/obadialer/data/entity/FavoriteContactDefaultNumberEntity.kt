/*
 * Stores a contact's chosen number; id stays null so Room generates it on insert.
 */
package br.com.cybenia.obadialer.data.entity

import androidx.room.PrimaryKey

data class FavoriteContactDefaultNumberEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val contactId: Long,
    val contactNumber: String,
    val contactNumbersCount: Int
)
