/*
 * Loads only starred contacts, reusing the contact loading of ContactsContentResolver under its
 * own trace name and permission set.
 */
package br.com.cybenia.obadialer.contentresolver

import android.Manifest
import android.content.Context
import android.provider.ContactsContract
import br.com.cybenia.obadialer.data.contentresolver.base.BaseContentResolver.SelectionBuilder
import br.com.cybenia.obadialer.data.repository.PerformanceApi

open class FavoritesContentResolver(
    context: Context,
    firebasePerformanceRepository: PerformanceApi,
) : ContactsContentResolver(context, firebasePerformanceRepository) {

    override val traceName: String
        get() = "FAVORITES_CONTENT_LOAD"

    override val permissions = arrayOf(
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.CALL_PHONE,
        Manifest.permission.WRITE_CONTACTS
    )
    /**
     * Rebuilt on each read; it matches rows whose STARRED column equals 1, the contacts provider's
     * flag for favorites.
     */
    override val selection: String
        get() = SelectionBuilder()
            .whereEquals(ContactsContract.Contacts.STARRED, 1)
            .build()
}
