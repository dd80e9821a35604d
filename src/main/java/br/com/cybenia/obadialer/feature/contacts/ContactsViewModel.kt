/*
 * Holds the contacts screen state. The visible list is derived from the contacts data source, and
 * actions on contacts go through the record repository inside viewModelScope on the injected
 * dispatcher. Results reach the view through read-only LiveData backed by private mutable fields,
 * and one-shot results are wrapped in Event. The list transform reads searchQuery and fromSearch
 * only when the source emits, so set them before search triggers a new emission.
 */
package br.com.cybenia.obadialer.feature.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.cybenia.obadialer.blocking.Event
import br.com.cybenia.obadialer.data.livedata.ContactsLiveData
import br.com.cybenia.obadialer.data.model.Contact
import br.com.cybenia.obadialer.data.model.ContactType
import br.com.cybenia.obadialer.data.model.ContactType.ContactTypeEmpty
import br.com.cybenia.obadialer.data.model.ContactType.ContactTypeValue
import br.com.cybenia.obadialer.data.model.RawContact
import br.com.cybenia.obadialer.data.repository.RecordBatchApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ContactsViewModel(
    private val contactsDataSource: ContactsLiveData,
    private val contactRepository: RecordBatchApi,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    private var fromSearch = false
    var searchQuery = ""

    // Removes duplicate contacts by id and appends the empty-state item outside of a search
    val contacts = contactsDataSource.switchMap { list ->
        val result = MutableLiveData<List<ContactType>>()
        // Every element must be a ContactTypeValue or the cast fails. The first item for each id
        // is kept, so ids [3, 5, 3] become [3, 5]; outside a search the empty-state item is then
        // added, giving [3, 5, empty].
        val uniqueContacts = list.distinctBy { (it as ContactTypeValue).value.id }.toMutableList()
        if (searchQuery.isEmpty() && !fromSearch) {
            uniqueContacts.add(ContactTypeEmpty)
        }
        // postValue delivers the list to the main thread later, so observers receive it
        // asynchronously.
        result.postValue(uniqueContacts)
        result
    }

    private val progressVisibleState = MutableLiveData<Boolean>()
    val progressVisible: LiveData<Boolean> = progressVisibleState

    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    private val contactChangedState = MutableLiveData<Boolean>()
    val contactChanged: LiveData<Boolean> = contactChangedState

    private val callEventSource = MutableLiveData<Event<String>>()
    val callEvent: LiveData<Event<String>> = callEventSource

    private val multipleContactsSource = MutableLiveData<Event<RawContact>>()
    val multipleContacts: LiveData<Event<RawContact>> = multipleContactsSource

    private val favoriteEventSource = MutableLiveData<Event<Boolean>>()
    val favoriteEvent: LiveData<Event<Boolean>> = favoriteEventSource

    fun setFromSearch(fromSearch: Boolean) { this.fromSearch = fromSearch }
    val permissions: Array<String> get() = contactsDataSource.permissions
    fun setLoading(isLoading: Boolean) { loadingState.postValue(isLoading) }

    fun showProgress() { progressVisibleState.postValue(true) }

    fun hideProgress() { progressVisibleState.postValue(false) }

    fun callContact(id: Long) {
        viewModelScope.launch(dispatcher) {
            // Nothing is posted if no record matches or it has no numbers. Two or more numbers
            // post the whole contact so one can be chosen; exactly one number posts that number to
            // callEvent.
            contactRepository.findRecord(id)?.let { contact ->
                if (contact.phoneNumbers.isEmpty()) {
                    return@launch
                }

                if (contact.phoneNumbers.size > 1) {
                    multipleContactsSource.postValue(Event(contact))
                } else {
                    callEventSource.postValue(Event(contact.phoneNumbers.first().value))
                }
            }
        }
    }

    fun changeFavorite(contact: Contact) {
        viewModelScope.launch(dispatcher) {
            with(contactRepository) {
                if (contact.isStarred) removeFromFavorites(contact.id) else addToFavorites(contact.id)
            }
            // The flag flips only after the repository call returns, and the event carries the new
            // state: a starred contact is removed from favorites and false is posted.
            contact.isStarred = !contact.isStarred
            favoriteEventSource.postValue(Event(contact.isStarred))
        }
    }

    fun deleteContact(id: Long) {
        viewModelScope.launch(dispatcher) {
            // Deletes only if the lookup finds a record, and uses that record's id rather than the
            // argument.
            contactRepository.findRecord(id)?.id?.toLong()?.let {
                contactRepository.deleteRecord(it)
            }
        }
    }

    fun search(query: String) {
        contactsDataSource.search(query)
    }

    /**
     * Runs on the caller's thread rather than the dispatcher, returns the repository's result,
     * then posts true to contactChanged.
     */
    fun addFavorite(contact: Contact) = contactRepository.addToFavorites(contact.id).also {
        contactChangedState.postValue(true)
    }
}
