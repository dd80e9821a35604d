/*
 * Decides for DiffUtil when two favorites list entries are the same row and when that row's
 * contents changed.
 */
package br.com.cybenia.obadialer.feature.favorites

import androidx.recyclerview.widget.DiffUtil
import br.com.cybenia.obadialer.data.model.ContactType

class FavoriteDiffCallback : DiffUtil.ItemCallback<ContactType>() {

    override fun areContentsTheSame(oldItem: ContactType, newItem: ContactType) = oldItem == newItem

    /**
     * The same id with changed fields means one row rebound in place; entries that are not
     * ContactTypeValue match only when fully equal.
     */
    override fun areItemsTheSame(oldItem: ContactType, newItem: ContactType) =
        if (oldItem is ContactType.ContactTypeValue && newItem is ContactType.ContactTypeValue) {
            val oldContact = oldItem.value
            val newContact = newItem.value
            oldContact.id == newContact.id
        } else oldItem == newItem
}
