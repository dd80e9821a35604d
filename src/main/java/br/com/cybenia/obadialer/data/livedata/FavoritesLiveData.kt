package br.com.cybenia.obadialer.data.livedata

import androidx.lifecycle.LiveData
import br.com.cybenia.obadialer.data.model.ContactType

/**
 * Publishes favorite contacts; it declares permissions like contacts do, but has no search.
 */
abstract class FavoritesLiveData : LiveData<List<ContactType>>() {
	/**
	 * Permissions needed to read the data
	 */
	abstract val permissions: Array<String>
}
