package br.com.cybenia.obadialer.data.livedata

import androidx.lifecycle.LiveData
import br.com.cybenia.obadialer.data.model.ContactType

/**
 * Publishes favorite contacts; it declares columns like contacts do, but has no search.
 */
abstract class FavoritesLiveData : LiveData<List<ContactType>>() {
	/**
	 * Needed columns to read necessary data
	 */
	abstract val columns: Array<String>
}
