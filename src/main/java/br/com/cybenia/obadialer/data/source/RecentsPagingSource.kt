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
            // Page keys start at 1; the query offset is derived from the page number.
            val currentLoadingPageKey = params.key ?: 1
            // Example: key 3 with loadSize 20 queries offset 40, limit 20.
            contentResolver.setLimitAndOffset((currentLoadingPageKey - 1) * params.loadSize, params.loadSize)
            val content = contentResolver.loadContent()
            // An empty or null result stops further appends.
            val nextPageKey = if (content.isNullOrEmpty()) null else currentLoadingPageKey + 1
            // Page 1 is the first page, so it has no previous key.
            val prevPageKey = if (currentLoadingPageKey == 1) null else currentLoadingPageKey - 1

            LoadResult.Page(content, prevPageKey, nextPageKey)
        } catch (ex: Exception) {
            // Any exception becomes an error result for Paging to report instead of propagating.
            LoadResult.Error(ex)
        }
    }

    /**
     * Null without an anchor, so load restarts from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, RecentCall>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.nextKey?.plus(1) ?: anchorPage?.prevKey?.minus(1)
        }
    }
}
