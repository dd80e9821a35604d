/*
 * Declares a single method that injects dependencies into a BaseContactsFragment.
 */
package br.com.cybenia.obadialer.feature.contacts;

public interface ContactsFragmentInjector {
    void injectBaseContactsFragment(BaseContactsFragment baseContactsFragment);
}
