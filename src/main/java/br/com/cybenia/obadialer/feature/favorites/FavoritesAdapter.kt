/*
 * Shows favorite contacts in a RecyclerView. Lists given to submitList are diffed by
 * FavoriteDiffCallback, and each row is inflated from the favorite item layout. Each row is then
 * bound through data binding to its contact and to the shared FavoritesViewModel, so the layout
 * can reach the view model.
 */
package br.com.cybenia.obadialer.feature.favorites

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.cybenia.obadialer.data.model.ContactType
import br.com.cybenia.obadialer.databinding.FavoriteItemBinding

class FavoritesAdapter(
    context: Context,
    private val viewModel: FavoritesViewModel
) : ListAdapter<ContactType, FavoritesAdapter.FavoriteViewHolder>(FavoriteDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = FavoriteViewHolder.from(parent)

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        holder.bind(getItem(position), viewModel)
    }

    class FavoriteViewHolder private constructor(private val binding: FavoriteItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): FavoriteViewHolder {
                // attachToRoot is false because RecyclerView attaches the row view itself.
                val binding = FavoriteItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                return FavoriteViewHolder(binding)
            }
        }

        /**
         * An entry that is not a ContactTypeValue leaves the row as it was, with no binding
         * update.
         */
        fun bind(item: ContactType, viewModel: FavoritesViewModel) {
            (item as? ContactType.ContactTypeValue)?.also {
                with(it.value) {
                    binding.item = this
                    binding.viewModel = viewModel
                    // Only a non-blank photoUri is parsed; otherwise iconView is cleared, so a
                    // recycled row drops the last contact's photo.
                    if (!photoUri.isNullOrBlank()) {
                        binding.iconView.setImageURI(Uri.parse(photoUri))
                    } else {
                        binding.iconView.setImageDrawable(null)
                    }
                }
                // Applies the bindings now, so the row shows the new contact when it is next
                // measured and drawn rather than a frame later.
                binding.executePendingBindings()
            }
        }
    }
}
