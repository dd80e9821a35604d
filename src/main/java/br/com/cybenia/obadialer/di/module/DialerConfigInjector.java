package br.com.cybenia.obadialer.di.module;

import br.com.cybenia.obadialer.phone.contract.ContactsActionHelper;

public final class DialerConfigInjector {
  /**
   * Stores contactsActionHelper in the field named vibrator, replacing any earlier value.
   */
  public static void injectDialerConfig(DefaultAlertDialogHelper helper,
      ContactsActionHelper contactsActionHelper) {
    helper.vibrator = contactsActionHelper;
  }
}
