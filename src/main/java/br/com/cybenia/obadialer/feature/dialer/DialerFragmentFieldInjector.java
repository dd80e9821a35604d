/*
 * Static setters, each writing one dependency straight into a DialerFragment field. That requires
 * the fields to be visible from this package.
 */
package br.com.cybenia.obadialer.feature.dialer;

import br.com.cybenia.obadialer.phone.contract.VibrationController;
import br.com.cybenia.obadialer.phone.contract.PhoneCaller;
import br.com.cybenia.obadialer.data.repository.AnalyticsApi;

public final class DialerFragmentFieldInjector {
  public static void injectPhoneCaller(DialerFragment instance, PhoneCaller caller) {
    // Stores the reference as given, with no null check.
    instance.caller = caller;
  }

  public static void injectEventTracker(DialerFragment instance, AnalyticsApi firebaseAnalyticsRepository) {
    instance.firebaseAnalyticsRepository = firebaseAnalyticsRepository;
  }

  /**
   * The VibrationController argument is stored in the field named vibrator.
   */
  public static void injectVibrationController(DialerFragment instance, VibrationController vibrator) {
    instance.vibrator = vibrator;
  }
}
