package br.com.cybenia.obadialer.di.module;

import f.a.a;

/**
 * Each call returns a new instance; nothing here caches it.
 */
public final class DialerConfigModule implements a {
  /**
   * The method name says config, but the return type is DefaultAlertDialogHelper.
   */
  public static DefaultAlertDialogHelper provideDialerConfig() {
    return new DefaultAlertDialogHelper();
  }
}
