/*
 * Tells DiffUtil how phone rows change. Rows with the same number value are the same item, so a
 * changed field with an unchanged value rebinds the row in place instead of removing and
 * reinserting it.
 */
package br.com.cybenia.obadialer.feature.contact

import androidx.recyclerview.widget.DiffUtil
import br.com.cybenia.obadialer.data.model.ContactPhoneNumber

class PhoneNumberDiffCallback : DiffUtil.ItemCallback<ContactPhoneNumber>() {
    override fun areItemsTheSame(
        oldItem: ContactPhoneNumber,
        newItem: ContactPhoneNumber
    ): Boolean = oldItem.value == newItem.value

    override fun areContentsTheSame(
        oldItem: ContactPhoneNumber,
        newItem: ContactPhoneNumber
    ): Boolean = oldItem == newItem
}
