package br.com.cybenia.obadialer.di.module;

import br.com.cybenia.obadialer.phone.contract.VibrationController;

public final class DialerConfigInjector {
  /**
   * Stores contactsActionHelper in the field named vibrator, replacing any earlier value.
   */
  public static void injectDialerConfig(DefaultAlertDialogHelper helper,
      VibrationController contactsActionHelper) {
    helper.vibrator = contactsActionHelper;
  }
}
