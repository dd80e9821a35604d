/*
 * Static setters, each writing one dependency straight into a FavoritesFragment field. Writing
 * them from this class requires those fields to be visible from this package.
 */
package br.com.cybenia.obadialer.feature.favorites;

import br.com.cybenia.obadialer.phone.contract.VibrationController;
import br.com.cybenia.obadialer.phone.contract.PhoneCaller;
import br.com.cybenia.obadialer.data.repository.AnalyticsApi;

public final class FavoritesFragmentFieldInjector {
  public static void injectPhoneCaller(FavoritesFragment instance, PhoneCaller caller) {
    // Assigns the reference as passed, without a null check.
    instance.caller = caller;
  }

  public static void injectEventTracker(FavoritesFragment instance, AnalyticsApi firebaseAnalyticsRepository) {
    instance.firebaseAnalyticsRepository = firebaseAnalyticsRepository;
  }

  /**
   * The vibrator field holds a VibrationController, as the parameter type shows.
   */
  public static void injectVibrationController(FavoritesFragment instance, VibrationController vibrator) {
    instance.vibrator = vibrator;
  }
}
