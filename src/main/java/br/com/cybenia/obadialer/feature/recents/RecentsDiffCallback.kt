package br.com.cybenia.obadialer.feature.recents

import androidx.recyclerview.widget.DiffUtil
import br.com.cybenia.obadialer.data.model.RecentCall

/**
 * DiffUtil callback for [RecentsAdapter].
 *
 * Two [RecentCall] items are considered the same when they share the same [RecentCall.id].
 * Content is considered the same when the items are equal.
 */
class RecentsDiffCallback : DiffUtil.ItemCallback<RecentCall>() {

    /**
     * Matching on id lets DiffUtil treat an updated call as the same row instead of a remove plus
     * insert.
     */
    override fun areItemsTheSame(oldItem: RecentCall, newItem: RecentCall): Boolean =
        oldItem.id == newItem.id

    /**
     * This relies on RecentCall.equals, so a row is rebound whenever any compared field differs.
     */
    override fun areContentsTheSame(oldItem: RecentCall, newItem: RecentCall): Boolean =
        oldItem == newItem
}
