/*
 * Compares list strings by equality, so a changed string counts as one item removed and another
 * inserted.
 */
package br.com.cybenia.obadialer.core.ui

import androidx.recyclerview.widget.DiffUtil

class DiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
