/*
 * Supplies FirebaseAnalytics for an application context through FirebaseAnalytics.getInstance.
 */
package br.com.cybenia.obadialer.di

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsModule {
	fun provideFirebaseAnalytics(
		appContext: Context
	): FirebaseAnalytics {
		return FirebaseAnalytics.getInstance(appContext)
	}
}
