package br.com.cybenia.obadialer.feature.contact;

/**
 * BaseAddEditContactFragment.inject casts the object from e() to this type.
 */
public interface AddEditContactFragmentInjector {
    void injectAddEditContactFragment(AddEditContactFragment addEditContactFragment);
}
