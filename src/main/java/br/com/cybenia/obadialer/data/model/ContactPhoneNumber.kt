/*
 * Phone number with its ContactsContract type (mobile by default), plus an optional normalized
 * form and validation code.
 */
package br.com.cybenia.obadialer.data.model

import android.provider.ContactsContract

class ContactPhoneNumber(
    var value: String,
    val type: Int = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,
    val normalizedNumber: String? = null,
    var validation: Int? = null
) {
    /**
     * Two numbers are equal only when value, type, normalized form and validation all match, so
     * the same digits with different types stay distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ContactPhoneNumber

        if (value != other.value) return false
        if (type != other.type) return false
        if (normalizedNumber != other.normalizedNumber) return false
        if (validation != other.validation) return false

        return true
    }

    /**
     * This is a 31-based hash over the four fields that equals compares. A null normalizedNumber
     * or validation adds 0.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + type
        result = 31 * result + (normalizedNumber?.hashCode() ?: 0)
        result = 31 * result + (validation?.hashCode() ?: 0)
        return result
    }
}
