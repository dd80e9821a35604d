/*
 * Wraps a value so getContentIfNotHandled returns it once, then null, while peekContent always
 * returns it.
 */
package br.com.cybenia.obadialer.blocking

open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
