/*
 * HiltContactsFragment.inject casts generatedComponent() to this type and passes itself as a
 * ContactsFragment.
 */
package br.com.cybenia.obadialer.feature.contacts;

public interface ContactsFragmentGeneratedInjector {
    void injectContactsFragment(ContactsFragment contactsFragment);
}
