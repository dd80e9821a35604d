package br.com.cybenia.obadialer.feature.search;

/**
 * HiltSearchActivityBase.inject() casts the object returned by generatedComponent() to this
 * interface, so that object must implement it or the cast throws ClassCastException.
 */
public interface ContactsSearchActivityInjector {
  /**
   * Called at most once per activity instance, guarded by the injected flag in
   * HiltSearchActivityBase.
   */
  void injectActivity(ContactsSearchActivity activity);
}
