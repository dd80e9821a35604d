package br.com.cybenia.obadialer.di.module;

/**
 * Each call returns a new instance; nothing here caches it.
 */
public final class DialerConfigModule {
  /**
   * The method name says config, but the return type is DefaultAlertDialogHelper.
   */
  public static DefaultAlertDialogHelper provideDialerConfig() {
    return new DefaultAlertDialogHelper();
  }
}
