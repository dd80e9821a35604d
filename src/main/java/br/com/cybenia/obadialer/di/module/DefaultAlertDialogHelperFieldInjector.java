/*
 * Field-injects a VibrationController into an already built DefaultAlertDialogHelper by writing
 * its package-visible field directly, so construction must come first.
 */
package br.com.cybenia.obadialer.di.module;

import br.com.cybenia.obadialer.phone.contract.VibrationController;

public final class DefaultAlertDialogHelperFieldInjector {
  /**
   * Stores vibrationController in the field named vibrator, replacing any earlier value.
   */
  public static void injectVibrator(DefaultAlertDialogHelper helper,
      VibrationController vibrationController) {
    helper.vibrator = vibrationController;
  }
}
