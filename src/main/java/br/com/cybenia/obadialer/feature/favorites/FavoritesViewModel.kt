/*
 * Holds the favorites screen state and turns user actions into one-shot events. Favorites are
 * de-duplicated by contact id into filteredFavorites, and hasFavorites follows whether that list
 * is empty. A tap in check mode emits contactEvents. Otherwise checkFavoriteDefaultNumber posts a
 * number to call or offers the contact's numbers through numberChoice, and addDefaultNumber later
 * stores the picked number for that contact. Repository work runs on the injected dispatcher, so
 * its results are posted rather than set.
 */
package br.com.cybenia.obadialer.feature.favorites

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.cybenia.obadialer.blocking.Event
import br.com.cybenia.obadialer.data.entity.FavoriteContactDefaultNumberEntity
import br.com.cybenia.obadialer.data.livedata.FavoritesLiveData
import br.com.cybenia.obadialer.data.model.Contact
import br.com.cybenia.obadialer.data.model.ContactType
import br.com.cybenia.obadialer.data.model.RawContact
import br.com.cybenia.obadialer.data.repository.ContextHolder
import br.com.cybenia.obadialer.data.repository.RecordBatchApi
import br.com.cybenia.obadialer.data.repository.RecordRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class FavoritesViewModel(
    private val favoritesDataSource: FavoritesLiveData,
    private val favoriteContactDefaultNumberRepository: RecordRepository,
    private val contactRepository: RecordBatchApi,
    @Suppress("UNUSED_PARAMETER") private val contextHolder: ContextHolder,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * switchMap builds a new LiveData for each emission, so each new favorites list replaces the
     * previous filtered one.
     */
    val filteredFavorites: LiveData<List<ContactType>> =
        favoritesDataSource.switchMap { list -> distinctContacts(list) }

    // Keeps only the first entry for each contact id.
    private fun distinctContacts(list: List<ContactType>): LiveData<List<ContactType>> {
        val filtered = MutableLiveData<List<ContactType>>()
        // For ids 5, 7, 5 the result holds the first 5 and then 7, in that order.
        filtered.value = list.distinctBy { (it as ContactType.ContactTypeValue).value.id }.toList()
        return filtered
    }

    private val _numberToCall = MutableLiveData<Event<String>>()
    val numberToCall: LiveData<Event<String>> = _numberToCall
    private val _contactEvents = MutableLiveData<Event<Contact>>()
    val contactEvents: LiveData<Event<Contact>> = _contactEvents
    private val _canAddFavorites = MutableLiveData<Boolean>()
    val canAddFavorites: LiveData<Boolean> = _canAddFavorites
    private val _checkState = MutableLiveData(Event(false))
    val checkState: LiveData<Event<Boolean>> = _checkState
    private val _progressVisible = MutableLiveData<Boolean>()
    val progressVisible: LiveData<Boolean> = _progressVisible
    private val _addFavoriteEvent = MutableLiveData<Event<Boolean>>()
    val addFavoriteEvent: LiveData<Event<Boolean>> = _addFavoriteEvent

    val hasFavorites: LiveData<Boolean> = filteredFavorites.map { it.isNotEmpty() }

    private val _numberChoice = MutableLiveData<Event<RawContact>>()
    val numberChoice: LiveData<Event<RawContact>> = _numberChoice
    // The contact whose numbers numberChoice last offered; its default is stored under this id.
    private var choiceContactId: Long? = null

    val permissions: Array<String>
        get() = favoritesDataSource.permissions

    /**
     * Leaves check mode and drops the stored default number, so a contact that is added again
     * later must pick its number anew.
     */
    fun removeFavorite(contact: Contact) {
        viewModelScope.launch(dispatcher) {
            contactRepository.removeFromFavorites(contact.id)
            _checkState.postValue(Event(false))
            favoriteContactDefaultNumberRepository.deleteRecord(contact.id)
        }
    }

    /**
     * Check mode changes only when the response is true; false or null leaves it as it is.
     */
    fun onCheckConfirmed(checked: Boolean, response: Boolean?) {
        if (response == true) _checkState.value = Event(checked)
    }

    fun setProgressVisible(visible: Boolean) {
        _progressVisible.value = visible
    }

    fun enableAddFavorites() {
        _canAddFavorites.value = true
    }

    fun disableAddFavorites() {
        _canAddFavorites.value = false
    }

    /**
     * Delete then save leaves one record per contact id. The stored count of numbers lets
     * checkFavoriteDefaultNumber tell when the contact's numbers have changed.
     */
    fun addDefaultNumber(number: String, contactRaw: RawContact) {
        viewModelScope.launch(dispatcher) {
            // Saved under the contact's id, the key the lookup and the delete use. Nothing is saved
            // before numberChoice has offered a contact.
            val contactId = choiceContactId ?: return@launch
            favoriteContactDefaultNumberRepository.deleteRecord(contactId)
            favoriteContactDefaultNumberRepository.saveRecord(
                FavoriteContactDefaultNumberEntity(
                    contactId = contactId,
                    contactNumber = number,
                    contactNumbersCount = contactRaw.phoneNumbers.size
                )
            )
        }
    }

    fun onAddFavoriteClick() {
        _addFavoriteEvent.value = Event(true)
    }

    /**
     * A contact with exactly one number is called directly. A stored default is used only while
     * the number count still matches and that number is still among the contact's numbers. For
     * example, a default saved when the contact had 2 numbers is ignored once it has 3, and the
     * choice is offered again.
     */
    fun checkFavoriteDefaultNumber(contact: Contact) {
        viewModelScope.launch(dispatcher) {
            // An id the repository cannot find ends here with no event.
            val rawContact = contactRepository.findRecord(contact.id) ?: return@launch
            if (rawContact.phoneNumbers.size == 1) {
                _numberToCall.postValue(Event(rawContact.phoneNumbers.first().value))
                return@launch
            }
            val defaultNumber = favoriteContactDefaultNumberRepository.findRecord(contact.id)
            if (defaultNumber != null &&
                rawContact.phoneNumbers.size == defaultNumber.contactNumbersCount &&
                rawContact.phoneNumbers.any {
                    it.value == defaultNumber.contactNumber
                }
            ) {
                _numberToCall.postValue(Event(defaultNumber.contactNumber))
            } else {
                // Set before the event is posted, so a later addDefaultNumber saves under this
                // contact.
                choiceContactId = contact.id
                _numberChoice.postValue(Event(rawContact))
            }
        }
    }

    fun onContactClick(contact: Contact) {
        // In check mode a tap emits the contact as an event instead of looking up a number to
        // call.
        if (checkState.value?.peekContent() == true) {
            _contactEvents.value = Event(contact)
        } else {
            checkFavoriteDefaultNumber(contact)
        }
    }

    /**
     * Emits the contact whatever the check mode and returns true, so the long click is reported as
     * handled; the view is not used.
     */
    fun onContactLongClick(v: View?, contact: Contact): Boolean {
        _contactEvents.value = Event(contact)
        return true
    }
}
