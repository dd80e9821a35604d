/*
 * Shows a list of strings as rows of the choose-action item layout, each with a button that
 * reports its row's string to a click callback. The adapter holds one optional icon and one
 * callback for all rows and passes both to each ViewHolder when it is bound. Rows are built
 * through the ViewHolder's factory because its constructor is private, and list changes are diffed
 * with DiffCallback.
 */
package br.com.cybenia.obadialer.core.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.cybenia.obadialer.databinding.ChooseActionItemBinding

class ItemAdapter(
    private val iconResource: Int?,
    private val onItemClickAction: (String) -> Unit) :
    ListAdapter<String, ItemAdapter.ViewHolder>( DiffCallback()) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position),iconResource, onItemClickAction)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    class ViewHolder private constructor(private val binding: ChooseActionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: String,
            iconResource: Int? = null,
            onItemClickAction: (String) -> Unit) {
            binding.text = item
            // A null icon becomes ResourcesCompat.ID_NULL, the no-resource id, so the button is
            // given no icon.
            binding.button.setIconResource(iconResource ?: ResourcesCompat.ID_NULL)
            binding.button.setOnClickListener{ onItemClickAction(item)}
            // Applies the new text now rather than on the next frame, so a reused row never shows
            // its old item.
            binding.executePendingBindings()
        }

        companion object Factory{
            fun create(parent: ViewGroup): ViewHolder {
                val binding = ChooseActionItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ViewHolder(binding)
            }
        }
    }
}
