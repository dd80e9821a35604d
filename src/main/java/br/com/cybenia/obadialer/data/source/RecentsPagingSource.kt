package br.com.cybenia.obadialer.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import br.com.cybenia.obadialer.data.contentresolver.base.BaseContentResolver
import br.com.cybenia.obadialer.data.model.RecentCall

class RecentsPagingSource(
    private val contentResolver: BaseContentResolver<RecentCall>
) : PagingSource<Int, RecentCall>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RecentCall> {
        return try {
            // Keys are row offsets in the call log, starting at 0. A prepend loads the rows just
            // before its key, so pages never overlap whatever their load size.
            val key = params.key ?: 0
            val offset = if (params is LoadParams.Prepend) maxOf(0, key - params.loadSize) else key
            val limit = if (params is LoadParams.Prepend) key - offset else params.loadSize
            contentResolver.setLimitAndOffset(limit, offset)
            val content = contentResolver.loadContent()
            // An empty or null result stops further appends.
            val nextPageKey = if (content.isNullOrEmpty()) null else offset + content.size
            // The first row has nothing before it.
            val prevPageKey = if (offset == 0) null else offset

            LoadResult.Page(content, prevPageKey, nextPageKey)
        } catch (ex: Exception) {
            // Any exception becomes an error result for Paging to report instead of propagating.
            LoadResult.Error(ex)
        }
    }

    /**
     * Null without an anchor, so load restarts from the first row; otherwise it restarts so that
     * the anchor falls in the middle of the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, RecentCall>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            maxOf(0, anchorPosition - state.config.initialLoadSize / 2)
        }
    }
}
