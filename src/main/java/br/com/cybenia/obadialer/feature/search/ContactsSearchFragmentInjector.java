package br.com.cybenia.obadialer.feature.search;

/**
 * HiltSearchFragmentBase.inject() casts the fragment's generatedComponent() result to this
 * interface, so that object must implement it.
 */
public interface ContactsSearchFragmentInjector {
  /**
   * Called at most once per fragment instance, guarded by the injected flag in
   * HiltSearchFragmentBase.
   */
  void injectFragment(ContactsSearchFragment fragment);
}
