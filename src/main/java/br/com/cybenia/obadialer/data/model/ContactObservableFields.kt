/*
 * Wraps a RawContact's fields in data-binding observables, so bound views update whenever a field
 * is set.
 */
package br.com.cybenia.obadialer.data.model

import androidx.databinding.ObservableField

class ContactObservableFields(
    val id: ObservableField<Long> = ObservableField(),
    val mimetype: ObservableField<String> = ObservableField(),
    val account: ObservableField<AccountInfo> = ObservableField(),
    val firstName: ObservableField<String> = ObservableField(),
    val photoUri: ObservableField<String> = ObservableField()
) {
    /**
     * Copies the five RawContact values once. A null RawContact id leaves the id field empty.
     */
    constructor(contact: RawContact) : this() {
        id.set(contact.id)
        mimetype.set(contact.mimetype)
        account.set(contact.account)
        firstName.set(contact.firstName)
        photoUri.set(contact.photoUri)
    }
}
