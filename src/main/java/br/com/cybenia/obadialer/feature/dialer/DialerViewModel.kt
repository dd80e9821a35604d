/*
 * Exposes ContactsLiveData to the dialer: search and the permission list pass straight through,
 * while getContacts maps each emitted list through switchMap into a new LiveData with two marker
 * items appended.
 */
package br.com.cybenia.obadialer.feature.dialer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import br.com.cybenia.obadialer.data.livedata.ContactsLiveData
import br.com.cybenia.obadialer.data.model.ContactType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DialerViewModel @Inject constructor(private val contactsLiveData: ContactsLiveData) : ViewModel() {

    private val contacts = contactsLiveData.switchMap { contactTypes ->
        buildContactList(contactTypes)
    }

    /**
     * toMutableList copies the list, so the source emission is left unchanged. For [A, B] the
     * result is [A, B, ContactTypeEmpty, ContactTypeLoading], and an empty emission yields just
     * the two markers.
     */
    private fun buildContactList(contactTypes: List<ContactType>): LiveData<List<ContactType>> {
        val builtContacts = contactTypes.toMutableList()
        builtContacts.add(ContactType.ContactTypeEmpty)
        builtContacts.add(ContactType.ContactTypeLoading)
        val liveContacts = MutableLiveData<List<ContactType>>()
        liveContacts.value = builtContacts
        return liveContacts
    }

    fun search(query: String) = contactsLiveData.search(query)

    fun getContacts(): LiveData<List<ContactType>> = contacts

    fun getPermissions(): Array<String> = contactsLiveData.permissions
}
