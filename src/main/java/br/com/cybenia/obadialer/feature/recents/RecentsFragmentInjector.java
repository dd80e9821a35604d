package br.com.cybenia.obadialer.feature.recents;

/**
 * RecentsFragmentBase casts generatedComponent() to this, and any other object fails the cast.
 */
public interface RecentsFragmentInjector {
  void inject(RecentsFragment theRecentsFragment);
}
