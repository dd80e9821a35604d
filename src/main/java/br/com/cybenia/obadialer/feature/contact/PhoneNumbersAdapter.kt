/*
 * Shows the contact's phone numbers in a RecyclerView. PhoneNumberDiffCallback diffs the submitted
 * lists, each row binds one ContactPhoneNumber, and its remove button calls the callback the
 * fragment supplies. A recycling hook moves focus away from some emptied rows.
 */
package br.com.cybenia.obadialer.feature.contact

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.cybenia.obadialer.data.model.ContactPhoneNumber
import br.com.cybenia.obadialer.databinding.AddEditContactNumberItemBinding

class PhoneNumbersAdapter(
    private val onRemoveClickListener: (ContactPhoneNumber) -> Unit
) : ListAdapter<ContactPhoneNumber, PhoneNumbersAdapter.PhoneNumberViewHolder>(
    PhoneNumberDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneNumberViewHolder =
        PhoneNumberViewHolder.create(parent)

    override fun onBindViewHolder(holder: PhoneNumberViewHolder, position: Int) {
        val current = getItem(position)
        holder.bind(current, onRemoveClickListener)
    }

    override fun onViewRecycled(holder: PhoneNumberViewHolder) {
        super.onViewRecycled(holder)
        // Moves focus to the row itself when its number field is empty, it is not the first row,
        // and its adapter position is ahead of its layout position. For example, adapter position
        // 3 with layout position 2 qualifies, but position 0 never does.
        if (
            holder.getPhoneText().isEmpty()
            && holder.bindingAdapterPosition > 0
            && holder.bindingAdapterPosition > holder.layoutPosition
        ) {
            holder.itemView.requestFocus()
        }
    }

    /**
     * The private constructor means holders are only built through create.
     */
    class PhoneNumberViewHolder private constructor(
        private val binding: AddEditContactNumberItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ContactPhoneNumber, onRemoveClickListener: (ContactPhoneNumber) -> Unit) {
            binding.viewModel = item
            // The lambda captures the item bound at this time, and each rebind replaces it, so
            // remove always acts on the current row's number.
            binding.removeButton.setOnClickListener {
                onRemoveClickListener(item)
            }

            // Applies the bindings at once, so the row shows its values before it is laid out
            // rather than on the next frame.
            binding.executePendingBindings()
        }

        /**
         * Returns the live field text, which may include user edits not yet in the bound item.
         */
        fun getPhoneText() = binding.numberInput.text.toString()

        companion object {
            fun create(parent: ViewGroup): PhoneNumberViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)

                return PhoneNumberViewHolder(
                    AddEditContactNumberItemBinding.inflate(layoutInflater, parent, false)
                )
            }
        }
    }
}
