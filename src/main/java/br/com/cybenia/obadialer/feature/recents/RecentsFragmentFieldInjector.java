package br.com.cybenia.obadialer.feature.recents;

import br.com.cybenia.obadialer.phone.contract.AlertDialogHelper;
import br.com.cybenia.obadialer.phone.contract.VibrationController;
import br.com.cybenia.obadialer.phone.contract.PhoneCaller;
import br.com.cybenia.obadialer.data.repository.AnalyticsApi;

/**
 * Each method assigns one field as given and checks nothing, so null arguments are stored.
 */
public final class RecentsFragmentFieldInjector {
  public static void injectPhoneCaller(RecentsFragment instance, PhoneCaller caller) {
    instance.caller = caller;
  }

  /**
   * The dialogMessenger field holds an AlertDialogHelper, as the parameter type shows.
   */
  public static void injectAlertDialogHelper(RecentsFragment instance, AlertDialogHelper dialogMessenger) {
    instance.dialogMessenger = dialogMessenger;
  }

  public static void injectEventTracker(RecentsFragment instance, AnalyticsApi firebaseAnalyticsRepository) {
    instance.firebaseAnalyticsRepository = firebaseAnalyticsRepository;
  }

  /**
   * The vibrator field holds a VibrationController, as the parameter type shows.
   */
  public static void injectVibrationController(RecentsFragment instance, VibrationController vibrator) {
    instance.vibrator = vibrator;
  }
}
