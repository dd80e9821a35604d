/*
 * Static helper that writes the AlertDialogHelper dependency straight into a
 * ContactsSearchFragment field.
 */
package br.com.cybenia.obadialer.feature.search;

import br.com.cybenia.obadialer.phone.contract.AlertDialogHelper;

public final class ContactsSearchFragmentFieldInjector {
  public static void injectAlertDialogHelper(ContactsSearchFragment instance,
      AlertDialogHelper dialogMessenger) {
    // Direct field assignment, so dialogMessenger has to be visible from this package and cannot
    // be final.
    instance.dialogMessenger = dialogMessenger;
  }
}
