package br.com.cybenia.obadialer.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsProvider implements f.a.a {
  /**
   * Delegates to AnalyticsModule.provideFirebaseAnalytics and returns that same object.
   */
  public static FirebaseAnalytics provideAnalytics(AnalyticsModule instance, Context context) {
    FirebaseAnalytics analytics = instance.provideFirebaseAnalytics(context);
    e.b.e_2.d(analytics);
    return analytics;
  }
}
