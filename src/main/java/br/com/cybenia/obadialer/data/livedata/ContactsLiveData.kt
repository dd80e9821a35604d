package br.com.cybenia.obadialer.data.livedata

import androidx.lifecycle.LiveData
import br.com.cybenia.obadialer.data.model.ContactType

/**
 * Publishes contact lists; implementations also supply their permissions and a search hook.
 */
abstract class ContactsLiveData : LiveData<List<ContactType>>() {
	/**
	 * Permissions needed to read the data
	 */
	abstract val permissions: Array<String>

	abstract fun search(query: String)
}
