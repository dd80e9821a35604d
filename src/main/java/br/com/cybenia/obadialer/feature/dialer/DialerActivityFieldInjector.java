/*
 * Static setter that writes the analytics dependency straight into a DialerActivity field.
 */
package br.com.cybenia.obadialer.feature.dialer;

import br.com.cybenia.obadialer.data.repository.AnalyticsApi;

public final class DialerActivityFieldInjector {
  public static void injectEventTracker(DialerActivity instance, AnalyticsApi firebaseAnalyticsRepository) {
    instance.firebaseAnalyticsRepository = firebaseAnalyticsRepository;
  }
}
