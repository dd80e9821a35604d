package br.com.cybenia.obadialer.data.livedata

import androidx.lifecycle.LiveData
import br.com.cybenia.obadialer.data.model.ContactType

/**
 * Publishes contact lists; implementations also supply column names and a search hook.
 */
abstract class ContactsLiveData : LiveData<List<ContactType>>() {
	/**
	 * Needed columns to read necessary data
	 */
	abstract val columns: Array<String>

	abstract fun search(query: String)
}
