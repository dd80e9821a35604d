package br.com.cybenia.obadialer.feature.home;

/**
 * HomeActivityBase casts generatedComponent() to this, and any other object fails the cast.
 */
public interface HomeActivityInjector {
  void inject(HomeActivity theHomeActivity);
}
