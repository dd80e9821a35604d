/*
 * Holds the contact form's state as LiveData and moves it between the UI and the RecordBatchApi
 * repository. start either seeds a new form with one phone row or loads the record by id on
 * viewModelScope, after which onContactLoaded fills the phone list, the contact fields and the
 * remembered photo URI. saveContact validates the name and the first phone, builds a RawContact
 * from the non-empty numbers and hands it to submitContact. submitContact updates an existing
 * record or inserts a new one, then sets isSaving. Validation messages are string resource ids
 * written into contactForm for the name and into each ContactPhoneNumber for phones.
 */
package br.com.cybenia.obadialer.feature.contact

import android.accounts.AccountManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.data.contentresolver.base.AccountLoader
import br.com.cybenia.obadialer.data.model.AccountInfo
import br.com.cybenia.obadialer.data.model.ContactObservableFields
import br.com.cybenia.obadialer.data.model.ContactPhoneNumber
import br.com.cybenia.obadialer.data.model.ObservableIntFields
import br.com.cybenia.obadialer.data.model.RawContact
import br.com.cybenia.obadialer.data.repository.RecordBatchApi
import kotlinx.coroutines.launch

class AddEditContactViewModel(
    private val accountLoader: AccountLoader,
    private val contactRepository: RecordBatchApi
) : ViewModel() {

    private val mutableAccounts = MutableLiveData<List<AccountInfo>>()
    val accounts: LiveData<List<AccountInfo>> = mutableAccounts

    private val mutableLoading = MutableLiveData<Boolean>()

    private val mutableContact = MutableLiveData(ContactObservableFields())
    val contact: LiveData<ContactObservableFields> = mutableContact

    private val mutablePhoneNumbers = MutableLiveData<ArrayList<ContactPhoneNumber>>()
    val phoneNumbers: LiveData<ArrayList<ContactPhoneNumber>> = mutablePhoneNumbers

    private val mutableContactForm = MutableLiveData(ObservableIntFields())
    val contactForm: LiveData<ObservableIntFields> = mutableContactForm

    private val mutableIsLoadingContact = MutableLiveData<Boolean>()

    private val mutableIsSaving = MutableLiveData<Boolean>()
    val isSaving: LiveData<Boolean> = mutableIsSaving

    private val mutableIsFinished = MutableLiveData<Boolean>()
    val isFinished: LiveData<Boolean> = mutableIsFinished

    private val mutableIsSubmitting = MutableLiveData<Boolean>()
    val isSubmitting: LiveData<Boolean> = mutableIsSubmitting

    // photo URI of the loaded contact, compared on save to detect a changed photo
    private var loadedPhotoUri: String? = null
    private var phoneNumber: String? = null;

    /**
     * Only the first row is checked: an empty value there gets the empty-phone message and fails,
     * while later rows are never flagged. An empty list returns false; a null list returns true.
     */
    private fun validatePhoneNumbers(phones: MutableLiveData<ArrayList<ContactPhoneNumber>>): Boolean {
        if (phones.value?.isEmpty() == true) return false
        var valid = true
        phones.value?.forEachIndexed { index, phone ->
            if (index == 0) {
                // The list is re-posted so observers redraw the row with its message; clearing the
                // message on a valid first row does not re-post.
                if (phone.value.isEmpty()) {
                    val phoneNumbers = phones.value!!
                    phoneNumbers[index].validation = R.string.contact_fragment_phone_empty_validation
                    phones.postValue(phoneNumbers)
                    valid = false
                } else
                    phones.value!![index].validation = null
            }
        }
        return valid
    }

    /**
     * Null or empty fails and sets the firstName message; a name of only spaces passes, since only
     * isEmpty is checked.
     */
    private fun validateName(name: String?): Boolean {
        if (name == null || name.isEmpty()) {
            mutableContactForm.value?.apply { firstName.set(R.string.contact_fragment_name_empty_validation) }
            return false
        }
        mutableContactForm.value?.apply { firstName.set(null) }
        return true
    }

    private fun submitContact(contact: RawContact) {
        viewModelScope.launch {
            // A non-null id means an existing record. The flag is true only when the photo URI is
            // non-blank and differs from the loaded one: loaded "" and a newly picked URI gives
            // true, while an unchanged URI gives false.
            if (contact.id != null) {
                contactRepository.saveRecord(
                    contact,
                    contact.photoUri.isNullOrBlank().not() && loadedPhotoUri != contact.photoUri
                )
            } else
                contactRepository.insertRecord(contact)
            // Set only after the repository call returns; if that call throws, isSaving is never
            // set.
            mutableIsSaving.value = true
        }
    }

    /**
     * A null contact leaves the form unchanged but still clears the loading flag, so a later start
     * call is no longer ignored.
     */
    private fun onContactLoaded(contact: RawContact?) {
        contact?.let {
            // When editing, a phone passed to start is appended to the loaded numbers.
            if (!phoneNumber.isNullOrBlank()) {
                it.phoneNumbers.add(
                    ContactPhoneNumber(
                        value = phoneNumber!!
                    )
                )
            }
            mutablePhoneNumbers.value = it.phoneNumbers
            loadedPhotoUri = it.photoUri
            mutableContact.postValue(ContactObservableFields(it))
        }
        mutableIsLoadingContact.postValue(false)
    }

    fun start(id: Long?, phone: String?) {
        // Ignores a second call while a load started by an earlier call is still running.
        if (mutableIsLoadingContact.value == true) return
        phoneNumber = phone;
        // A null id means a new contact: isFinished is set to true at once, and the form gets one
        // row holding the passed phone, or "" when it is null or blank.
        if (id == null) {
            mutableIsFinished.value = true
            phone?.also {
                if (it.isBlank())
                    addPhoneNumber("")
                else
                    addPhoneNumber(it)
            } ?: addPhoneNumber("")
        } else {
            mutableIsFinished.value = false
            mutableIsLoadingContact.postValue(true)
            viewModelScope.launch {
                onContactLoaded(contactRepository.findRecord(id))
            }
        }
    }

    /**
     * Appends to the current list or to a new one and posts that same instance. Because postValue
     * applies later on the main thread, value may still be null right after this call.
     */
    fun addPhoneNumber(s: String?) {
        (mutablePhoneNumbers.value ?: ArrayList()).apply {
            add(ContactPhoneNumber(
                value = s ?: ""
            ))
        }.also { mutablePhoneNumbers.postValue(it) }
    }

    fun hasPhoto(): Boolean = contact.value?.photoUri?.get().isNullOrEmpty().not()

    fun loadAccounts(accountManager: AccountManager) {
        mutableAccounts.value = accountLoader.loadAccounts(accountManager)
    }

    /**
     * The last remaining row is never removed. Reassigning the same list makes observers redraw,
     * even though the instance is unchanged.
     */
    fun removePhoneNumber(phoneToRemove: ContactPhoneNumber) {
        mutablePhoneNumbers.value?.also {
            if (it.size > 1)
                it.remove(phoneToRemove)
        }
        mutablePhoneNumbers.value = mutablePhoneNumbers.value
    }

    fun saveContact(contact: ContactObservableFields) {
        // Reset to false only when validation fails; after a successful submit it stays true.
        mutableIsSubmitting.value = true
        val id = contact.id.get()
        val account = contact.account.get()
        val firstName = contact.firstName.get()
        // mimetype and photoUri default to "" when unset. The firstName!! below cannot throw,
        // because validateName has already rejected null.
        val mimetype = contact.mimetype.get() ?: ""
        val photoUri = contact.photoUri.get() ?: ""

        if (validateName(firstName) && validatePhoneNumbers(mutablePhoneNumbers)) {

            submitContact(RawContact(
                id = id,
                mimetype = mimetype,
                account = account,
                firstName = firstName!!,
                photoUri = photoUri,
                phoneNumbers = ArrayList<ContactPhoneNumber>().apply {
                    // Rows with empty values are dropped, so only the first row must be filled.
                    phoneNumbers.value?.onEach {
                        if(it.value.isNotEmpty())
                            add(it)
                    }
                }
            ))
        } else
            mutableIsSubmitting.value = false
    }

    /**
     * Changes the observable field inside the current ContactObservableFields rather than emitting
     * a new LiveData value; only bindings on that field update.
     */
    fun setAccount(account: AccountInfo) {
        contact.value?.apply { this.account.set(account) }
    }

    fun setPhotoUri(uri: String) {
        contact.value?.apply { photoUri.set(uri) }
    }

    fun setLoading(loading: Boolean) {
        mutableLoading.value = loading
    }
}
