/*
 * Tells the list differ which contact rows are the same entry and whether a matched row needs
 * rebinding.
 */
package br.com.cybenia.obadialer.feature.contacts

import androidx.recyclerview.widget.DiffUtil
import br.com.cybenia.obadialer.data.model.ContactType
import br.com.cybenia.obadialer.data.model.ContactType.ContactTypeValue

class ContactDiffCallback : DiffUtil.ItemCallback<ContactType>() {

    override fun areContentsTheSame(oldItem: ContactType, newItem: ContactType) =
        oldItem == newItem

    /**
     * Contact values match by id alone, so an edited contact updates in place; other row kinds
     * match by equality.
     */
    override fun areItemsTheSame(oldItem: ContactType, newItem: ContactType): Boolean =
        if (oldItem is ContactTypeValue && newItem is ContactTypeValue) {
            oldItem.value.id == newItem.value.id
        } else {
            oldItem == newItem
        }
}
