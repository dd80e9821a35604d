package br.com.cybenia.obadialer.feature.dialer;

/**
 * DialerActivityBase casts generatedComponent() to this, and any other object fails the cast.
 */
public interface DialerActivityInjector {
  void inject(DialerActivity theDialerActivity);
}
