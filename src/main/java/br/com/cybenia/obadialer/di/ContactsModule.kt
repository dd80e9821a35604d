/*
 * Builds the contacts LiveData around a given ContactsContentResolver; each call creates a new
 * ContactsLiveDataImpl, so instances are not shared.
 */
package br.com.cybenia.obadialer.di

import br.com.cybenia.obadialer.contentresolver.ContactsContentResolver
import br.com.cybenia.obadialer.data.livedata.ContactsLiveData
import br.com.cybenia.obadialer.data.livedata.implementation.ContactsLiveDataImpl

class ContactsModule {
    fun provideContactsRepository(
        contactsContentResolver: ContactsContentResolver
    ): ContactsLiveData {
        return ContactsLiveDataImpl(
            resolver = contactsContentResolver
        )
    }
}
