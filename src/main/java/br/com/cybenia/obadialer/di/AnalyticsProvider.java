/*
 * Static factory that gets FirebaseAnalytics from AnalyticsModule and refuses to hand out null.
 */
package br.com.cybenia.obadialer.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;

public final class AnalyticsProvider {
  public static FirebaseAnalytics provideAnalytics(AnalyticsModule instance, Context context) {
    FirebaseAnalytics analytics = instance.provideFirebaseAnalytics(context);
    // Throws if the module returned null, so injection never receives a null FirebaseAnalytics.
    Preconditions.checkNotNullFromProvides(analytics);
    return analytics;
  }
}
