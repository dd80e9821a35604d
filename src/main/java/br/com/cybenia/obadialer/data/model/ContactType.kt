/*
 * Models a contact as loading, absent or loaded. Because the class is sealed, a when over it can
 * be exhaustive.
 */
package br.com.cybenia.obadialer.data.model

sealed class ContactType {
    object ContactTypeLoading : ContactType()
    object ContactTypeEmpty : ContactType()
    data class ContactTypeValue(val value: Contact) : ContactType() {
        override fun toString(): String {
            return "ContactType(value=$value)"
        }
    }
}
