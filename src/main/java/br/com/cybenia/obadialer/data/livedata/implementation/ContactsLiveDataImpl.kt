/*
 * Keeps a contacts list in step with a content resolver. It loads on activation, reloads on each
 * resolver change or search, and unregisters the resolver on deactivation.
 */
package br.com.cybenia.obadialer.data.livedata.implementation

import br.com.cybenia.obadialer.data.contentresolver.base.BaseContentResolver
import br.com.cybenia.obadialer.data.livedata.ContactsLiveData
import br.com.cybenia.obadialer.data.model.ContactType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ContactsLiveDataImpl(private val resolver: BaseContentResolver<ContactType>,
						   private val dispatcher: CoroutineDispatcher = Dispatchers.IO) : ContactsLiveData() {

	override val permissions = resolver.permissions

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

	override fun search(query: String) {
		// The filter is set first so that the load started below already uses the query.
		resolver.setFilter(query)
		updateData()
	}

	fun updateData() {
		GlobalScope.launch(dispatcher) {
			val contacts = resolver.loadContent()
			// This uses postValue rather than setValue because it runs on the dispatcher's thread,
			// not the main thread.
			postValue(contacts)
		}
	}
}
