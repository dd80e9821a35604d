/*
 * Static setters that write the dialog helper and analytics dependencies straight into
 * HomeActivity fields.
 */
package br.com.cybenia.obadialer.feature.home;

import br.com.cybenia.obadialer.phone.contract.AlertDialogHelper;
import br.com.cybenia.obadialer.data.repository.AnalyticsApi;

public final class HomeActivityFieldInjector {
  public static void injectAlertDialogHelper(HomeActivity instance, AlertDialogHelper dialogMessenger) {
    // Assigns the AlertDialogHelper to the field named dialogMessenger, without a null check.
    instance.dialogMessenger = dialogMessenger;
  }

  public static void injectEventTracker(HomeActivity instance, AnalyticsApi firebaseAnalyticsRepository) {
    instance.firebaseAnalyticsRepository = firebaseAnalyticsRepository;
  }
}
