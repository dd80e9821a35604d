/*
 * Provides the DefaultAlertDialogHelper for injection, constructing it directly with no arguments
 * or dependencies.
 */
package br.com.cybenia.obadialer.di.module;

/**
 * Each call returns a new instance; nothing here caches it.
 */
public final class AlertDialogHelperModule {
  public static DefaultAlertDialogHelper provideAlertDialogHelper() {
    return new DefaultAlertDialogHelper();
  }
}
