/*
 * Contact record carrying its account, mimetype and phone number entries.
 */
package br.com.cybenia.obadialer.data.model

open class RawContact(
    val id: Long? = null,
    val mimetype: String = "",
    val account: AccountInfo? = null,
    val firstName: String,
    val photoUri: String = "",
    ignored: Int = 0,
    val phoneNumbers: ArrayList<ContactPhoneNumber>
) {
    /**
     * Rebuilt from phoneNumbers in the same order on each read, so changes to the returned list
     * are not kept.
     */
    val phoneNumberValues: ArrayList<String>
        get() {
            val phones = ArrayList<String>()
            for (number in phoneNumbers)
                phones.add(number.value)
            return phones
        }
}
