package br.com.cybenia.obadialer.feature.dialer;

/**
 * DialerFragmentBase casts generatedComponent() to this, and any other object fails the cast.
 */
public interface DialerFragmentInjector {
  void inject(DialerFragment theDialerFragment);
}
