/*
 * Declares two logging calls that return nothing: one takes a screen name, the other an event with
 * content.
 */
package br.com.cybenia.obadialer.data.repository

interface AnalyticsApi {
    fun logScreen(screenName: String)
    fun logEvent(event: String, content: String)
}
