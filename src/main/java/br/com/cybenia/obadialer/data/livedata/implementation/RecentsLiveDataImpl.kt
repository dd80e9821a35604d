/*
 * Publishes recent calls from a content resolver. It loads when it gains an observer, registers
 * the resolver and reloads on each change it reports, and unregisters the resolver when it has no
 * observer left.
 */
package br.com.cybenia.obadialer.data.livedata.implementation

import br.com.cybenia.obadialer.data.contentresolver.base.BaseContentResolver
import br.com.cybenia.obadialer.data.livedata.RecentsLiveData
import br.com.cybenia.obadialer.data.model.RecentCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RecentsLiveDataImpl(
        private val resolver: BaseContentResolver<RecentCall>,
        private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : RecentsLiveData() {

    /**
     * Read once from the resolver when the object is built.
     */
    private val permissions = resolver.permissions

    override fun onActive() {
        GlobalScope.launch(dispatcher) {
            updateData()
            resolver.register()
            // Reload whenever the resolver reports a change
            resolver.setResultListener { updateData() }
        }
    }

    override fun onInactive() {
        resolver.unregister()
    }

    fun updateData() {
        GlobalScope.launch(dispatcher) {
            val recentCalls = resolver.loadContent()
            // postValue hands the list to the main thread; if several lists arrive before that
            // thread runs, observers see only the last.
            postValue(recentCalls)
        }
    }
}
