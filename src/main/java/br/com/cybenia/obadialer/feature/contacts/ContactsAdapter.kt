/*
 * Renders a list of contact rows in which each ContactType kind picks its own row view: a real
 * contact, an "add contact" card for the empty state, or an add button for the loading state.
 * getItemViewType maps the kind to a number, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder casts it back and wires the click callbacks supplied at construction. The
 * favoritesLayout flag chooses between two contact layouts and must stay fixed, because creation
 * and binding both read it.
 */
package br.com.cybenia.obadialer.feature.contacts

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.cybenia.obadialer.data.model.Contact
import br.com.cybenia.obadialer.data.model.ContactType
import br.com.cybenia.obadialer.data.model.ContactType.ContactTypeEmpty
import br.com.cybenia.obadialer.data.model.ContactType.ContactTypeLoading
import br.com.cybenia.obadialer.data.model.ContactType.ContactTypeValue
import br.com.cybenia.obadialer.databinding.ContactAddItemBinding
import br.com.cybenia.obadialer.databinding.ContactAddToItemBinding
import br.com.cybenia.obadialer.databinding.ContactItemBaseBinding
import br.com.cybenia.obadialer.databinding.DialerContactItemBinding

/**
 * The callbacks and the layout flag are fixed for the adapter's lifetime. fallbackAddContact may
 * be null, and then the loading-state button does nothing when tapped.
 */
class ContactsAdapter(
    context: Context,
    private val contactClick: (Contact) -> Unit,
    private val addContact: () -> Unit,
    private val fallbackAddContact: (() -> Unit)? = null,
    private val favoritesLayout: Boolean = false
) : ListAdapter<ContactType, RecyclerView.ViewHolder>(ContactDiffCallback()) {

    /**
     * This when has no else branch, so it must cover every ContactType kind. Keep these numbers in
     * step with both switches below.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ContactTypeValue -> 0
            ContactTypeEmpty -> 1
            ContactTypeLoading -> 2
        }
    }

    /**
     * Each cast assumes onCreateViewHolder built the holder from the same view type and the same
     * favoritesLayout value. Any mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder.itemViewType) {
            0 -> if (favoritesLayout) {
                (holder as FavoriteContactViewHolder).bind(item, contactClick)
            } else {
                (holder as ContactViewHolder).bind(item, contactClick)
            }
            // An empty-state row carries no data; it only needs the add-contact callback.
            1 -> (holder as AddContactViewHolder).bind(addContact)
            // A loading-state row gets the nullable fallback callback rather than addContact.
            2 -> (holder as AddButtonViewHolder).bind(fallbackAddContact)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // Both layouts accept any ContactType in bind, so the flag only changes which layout
            // is inflated.
            0 -> if (favoritesLayout) FavoriteContactViewHolder.FavoriteContactViewHolderFactory.create(parent) else ContactViewHolder.ContactViewHolderFactory.create(parent)
            1 -> AddContactViewHolder.AddContactViewHolderFactory.create(parent)
            else -> AddButtonViewHolder.AddButtonViewHolderFactory.create(parent)
        }
    }

    /**
     * A contact row in the favorites layout, where the whole card is tappable.
     */
    class FavoriteContactViewHolder private constructor(private val binding: DialerContactItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object FavoriteContactViewHolderFactory {
            /**
             * Inflates with attachToRoot false because RecyclerView attaches the row view itself.
             */
            fun create(parent: ViewGroup): FavoriteContactViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = DialerContactItemBinding.inflate(layoutInflater, parent, false)
                return FavoriteContactViewHolder(binding)
            }
        }

        /**
         * Items that are not ContactTypeValue are ignored. The photo is set only for a non-null,
         * non-blank thumbnail URI, so otherwise the image view is left as it was.
         */
        fun bind(item: ContactType, contactClick: (Contact) -> Unit) {
            if (item is ContactTypeValue) {
                val contact = item.value
                binding.viewModel = contact
                contact.photoUriThumbnail?.let {
                    if (it.isNotBlank()) {
                        binding.avatarImage.setImageURI(Uri.parse(it))
                    }
                }
                // A new listener replaces the old one on each bind, so a recycled holder reports
                // the contact it currently shows.
                binding.contactCard.setOnClickListener { onItemClick(contactClick, item, it) }
                // Applies the pending data-binding changes now instead of on the next frame, so
                // the row is complete before RecyclerView measures it.
                binding.executePendingBindings()
            }
        }

        private fun onItemClick(
            contactClick: (Contact) -> Unit,
            item: ContactType,
            it: View?
        ) {
            // The cast cannot fail here, because the listener is only set inside bind's
            // ContactTypeValue check.
            contactClick.invoke((item as ContactTypeValue).value)
        }
    }

    /**
     * A contact row in the regular layout; only the avatar card responds to taps.
     */
    class ContactViewHolder private constructor(private val binding: ContactItemBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object ContactViewHolderFactory {
            fun create(parent: ViewGroup): ContactViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ContactItemBaseBinding.inflate(layoutInflater, parent, false)
                return ContactViewHolder(binding)
            }
        }

        fun bind(item: ContactType, contactClick: (Contact) -> Unit) {
            if (item is ContactTypeValue) {
                val contact = item.value
                binding.contact = contact
                contact.photoUriThumbnail?.let {
                    if (it.isNotBlank()) {
                        binding.avatarImage.setImageURI(Uri.parse(it))
                    }
                }
                binding.avatarCard.setOnClickListener { onItemClick(contactClick, item, it) }
                binding.executePendingBindings()
            }
        }

        private fun onItemClick(
            contactClick: (Contact) -> Unit,
            item: ContactType,
            it: View?
        ) {
            contactClick.invoke((item as ContactTypeValue).value)
        }
    }

    /**
     * The card shown for the empty state; tapping it calls addContact.
     */
    class AddContactViewHolder private constructor(private val binding: ContactAddItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object AddContactViewHolderFactory {
            fun create(parent: ViewGroup): AddContactViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ContactAddItemBinding.inflate(layoutInflater, parent, false)
                return AddContactViewHolder(binding)
            }
        }

        fun bind(addContact: () -> Unit) {
            binding.card.setOnClickListener { onAddClick(addContact, it) }
            binding.executePendingBindings()
        }

        private fun onAddClick(addContact: () -> Unit, it: View?) {
            addContact.invoke()
        }
    }

    /**
     * The button shown for the loading state; it holds a nullable action.
     */
    class AddButtonViewHolder private constructor(private val binding: ContactAddToItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object AddButtonViewHolderFactory {
            fun create(parent: ViewGroup): AddButtonViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ContactAddToItemBinding.inflate(layoutInflater, parent, false)
                return AddButtonViewHolder(binding)
            }
        }

        fun bind(addAction: (() -> Unit)?) {
            binding.card.setOnClickListener { onAddClick(addAction, it) }
            binding.executePendingBindings()
        }

        private fun onAddClick(
            addAction: (() -> Unit)?,
            it: View?
        ) {
            // A null action makes the tap a silent no-op.
            addAction?.invoke()
        }
    }
}
