package br.com.cybenia.obadialer.data.livedata

import androidx.lifecycle.LiveData
import br.com.cybenia.obadialer.data.model.RecentCall

/**
 * Publishes recent calls; it declares neither permissions nor a search hook.
 */
abstract class RecentsLiveData : LiveData<List<RecentCall>>()
