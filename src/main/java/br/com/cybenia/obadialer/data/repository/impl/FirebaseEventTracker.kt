/*
 * Sends analytics through Firebase Analytics. A named item is logged as a SELECT_CONTENT event,
 * and a screen origin as an APP_OPEN event, each with two parameters.
 */
package br.com.cybenia.obadialer.data.repository.impl

import br.com.cybenia.obadialer.data.repository.AnalyticsApi
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent

class FirebaseEventTracker(
    private val firebaseAnalytics: FirebaseAnalytics
) : AnalyticsApi {

    override fun logEvent(name: String, type: String) {
        // The name goes into ITEM_NAME and the type into CONTENT_TYPE.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
            param(FirebaseAnalytics.Param.ITEM_NAME, name)
            param(FirebaseAnalytics.Param.CONTENT_TYPE, type)
        }
    }

    override fun logScreen(origin: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN) {
            // Content type is always sent empty here, so only the origin carries data.
            param(FirebaseAnalytics.Param.CONTENT_TYPE, "")
            param(FirebaseAnalytics.Param.ORIGIN, origin)
        }
    }
}
