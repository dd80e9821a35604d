/*
 * Holds the state of the recents screen: a paged call list, flags for the empty and loading views,
 * and one-shot events for the selected call and the number to favorite. The first page loads 12
 * calls and each later page 6. cachedIn keeps loaded pages in viewModelScope, so they survive a
 * configuration change. postFavoriteNumber reads the latest selectCall event to emit its number.
 * Block, unblock, clear and delete go straight to the injected repositories.
 */
package br.com.cybenia.obadialer.feature.recents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import br.com.cybenia.obadialer.blocking.Event
import br.com.cybenia.obadialer.data.contentresolver.base.BaseContentResolver
import br.com.cybenia.obadialer.data.livedata.RecentsLiveData
import br.com.cybenia.obadialer.data.model.RecentCall
import br.com.cybenia.obadialer.data.repository.BlockedNumberApi
import br.com.cybenia.obadialer.data.repository.CallLogApi
import br.com.cybenia.obadialer.data.source.RecentsPagingSource

internal class RecentsViewModel(
    contentResolver: BaseContentResolver<RecentCall>,
    val recentsDataSource: RecentsLiveData,
    private val blockContactManager: BlockedNumberApi,
    private val callLogRepository: CallLogApi
) : ViewModel() {
    val permissions: Array<String> = contentResolver.permissions

    // Paged recent calls loaded through the content resolver
    val recentsPagingData: LiveData<PagingData<RecentCall>> =
        Pager(
            config =
                PagingConfig(
                    pageSize = 6,
                    initialLoadSize = 12
                ),
            pagingSourceFactory = { RecentsPagingSource(contentResolver) }
        ).liveData.cachedIn(viewModelScope)
    /**
     * True once recentsDataSource emits a non-empty list; there is no value until it emits at all.
     */
    val hasRecents = recentsDataSource.map { it.isNotEmpty() }
    var initialLoad: Boolean = true
    /**
     * Starts as true, so the first resume asks for the dialer role. Cleared once that request
     * returns.
     */
    var askForDefaultHandler: Boolean = true
    /**
     * Has no initial value, so observers get nothing until showLoading or hideLoading is called.
     * Both use setValue and must run on the main thread.
     */
    private val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingMutable
    /**
     * Starts true, so the empty state shows until the screen sets it.
     */
    private val emptyVisibleMutable = MutableLiveData<Boolean>(true)
    val emptyVisible: LiveData<Boolean> = emptyVisibleMutable

    private val selectedCallMutable = MutableLiveData<Event<RecentCall>>()
    val selectedCall: LiveData<Event<RecentCall>> = selectedCallMutable
    private val favoriteNumberMutable = MutableLiveData<Event<String>>()
    val favoriteNumber: LiveData<Event<String>> = favoriteNumberMutable

    fun setEmptyVisible(visible: Boolean) {
        emptyVisibleMutable.value = visible
    }

    fun selectCall(recentCall: RecentCall) {
        // postValue delivers on the main thread later. A postFavoriteNumber called in the same
        // main-thread pass still sees the previous selection.
        selectedCallMutable.postValue(Event(recentCall))
    }

    fun showLoading() {
        loadingMutable.value = true
    }

    fun hideLoading() {
        loadingMutable.value = false
    }

    /**
     * The callback runs right after blockNumber returns, on the calling thread.
     */
    fun blockNumber(number: String, callback: () -> Unit) =
        with(blockContactManager) {
            blockNumber(number)
            callback()
        }

    fun unblockNumber(number: String, callback: () -> Unit) =
        with(blockContactManager) {
            unblockNumber(number)
            callback()
        }

    fun postFavoriteNumber() {
        // Does nothing when no call has been selected yet.
        selectedCall.value?.let { favoriteNumberMutable.value = Event(it.peekContent().number) }
    }

    fun clearCallLog() {
        callLogRepository.clearCallLog()
    }

    fun deleteCall(id: Long) {
        callLogRepository.deleteCallLogEntry(id)
    }
}
