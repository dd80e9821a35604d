/*
 * Observes Event values and passes the content to the callback only if no earlier
 * getContentIfNotHandled call took it.
 */
package br.com.cybenia.obadialer.blocking

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {

    override fun onChanged(event: Event<T>) {
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
