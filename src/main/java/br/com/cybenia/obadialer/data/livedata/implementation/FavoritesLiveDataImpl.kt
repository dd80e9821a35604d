/*
 * Works like the contacts LiveData but has no search. onActive loads once, registers the resolver
 * and reloads on each change it reports, and onInactive unregisters it. Every load runs in a
 * coroutine on the given dispatcher.
 */
package br.com.cybenia.obadialer.data.livedata.implementation

import br.com.cybenia.obadialer.data.contentresolver.base.BaseContentResolver
import br.com.cybenia.obadialer.data.livedata.FavoritesLiveData
import br.com.cybenia.obadialer.data.model.ContactType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class FavoritesLiveDataImpl(private val resolver: BaseContentResolver<ContactType>,
							private val dispatcher: CoroutineDispatcher = Dispatchers.IO) : FavoritesLiveData() {

	override val permissions = resolver.permissions

	override fun onActive() {
		GlobalScope.launch(dispatcher) {
			// updateData starts its own coroutine, so this first load runs alongside the
			// registration rather than before it.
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
			val contacts = resolver.loadContent()
			postValue(contacts)
		}
	}
}
