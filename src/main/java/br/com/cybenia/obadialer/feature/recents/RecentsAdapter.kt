/*
 * Shows paged recent calls as cards, one RecentsViewHolder per row. onCreateViewHolder inflates a
 * row, and onBindViewHolder hands its RecentCall, the shared view model and the click callback to
 * bind. bind sets the data-binding variables, then fills the contact name, initials and avatar
 * color by hand. Rows are recycled, so each branch of that contact step has to reset every view it
 * leaves unused.
 */
package br.com.cybenia.obadialer.feature.recents

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.data.model.Contact
import br.com.cybenia.obadialer.data.model.RecentCall
import br.com.cybenia.obadialer.databinding.RecentItemBaseBinding
import com.google.android.material.card.MaterialCardView

/**
 * Item identity and change detection come from RecentsDiffCallback, so new PagingData only rebinds
 * rows whose RecentCall changed.
 */
internal class RecentsAdapter(
    private val context: Context,
    private val viewModel: RecentsViewModel,
    private val recentClick: (call: RecentCall) -> Unit
) : PagingDataAdapter<RecentCall, RecentsAdapter.RecentsViewHolder>(RecentsDiffCallback()) {

    internal class RecentsViewHolder private constructor(
        private val binding: RecentItemBaseBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            context: Context,
            item: RecentCall,
            viewModel: RecentsViewModel,
            recentClick: (call: RecentCall) -> Unit
        ) {
            binding.item = item
            binding.viewModel = viewModel
            // The listener captures this row's item, so a recycled card reports the call it was
            // last bound to.
            binding.itemCard.setOnClickListener { recentClick(item) }

            bindContactInfo(context, item.contactLookup)
        }

        companion object {
            fun create(parent: ViewGroup): RecentsViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row itself; parent is
                // passed only for its layout params.
                val binding = RecentItemBaseBinding.inflate(inflater, parent, false)
                return RecentsViewHolder(binding)
            }
        }

        /**
         * For example, a known contact with no photo and no color shows its name and initials on
         * the background color. A null contact hides the name and initials and resets the color.
         */
        private fun bindContactInfo(context: Context, contact: Contact?) {
            if (contact != null) {
                bindContactName(contact.name)
                // With a photo, the initials are hidden and the card color is left unchanged
                if (!contact.photoUriThumbnail.isNullOrEmpty()) {
                    clearInitials()
                    return
                }
                bindInitials(contact)
                // A contact without a color gets the app background, not the last row's color.
                bindColor(contact.color ?: ContextCompat.getColor(context, R.color.color_background))
            } else {
                clearContactName()
                clearInitials()
                clearColor(ContextCompat.getColor(context, R.color.color_background))
            }
        }

        private fun bindContactName(name: String) {
            binding.nameText.visibility = View.VISIBLE
            binding.nameText.text = name
        }

        private fun bindInitials(contact: Contact) {
            binding.initialsText.visibility = View.VISIBLE
            binding.initialsText.text = contact.initials
        }

        private fun bindColor(color: Int?) {
            if (color != null) binding.profileCard.setCardBackgroundColor(color)
        }

        private fun clearContactName() {
            binding.nameText.visibility = View.GONE
            binding.nameText.text = ""
        }

        private fun clearInitials() {
            binding.initialsText.visibility = View.GONE
            binding.initialsText.text = ""
        }

        private fun clearColor(color: Int) {
            binding.profileCard.setCardBackgroundColor(color)
        }
    }

    override fun onBindViewHolder(holder: RecentsViewHolder, position: Int) {
        // A null item, as for a placeholder not yet loaded, binds nothing.
        getItem(position)?.let { item -> holder.bind(context, item, viewModel, recentClick) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentsViewHolder =
        RecentsViewHolder.create(parent)
}
