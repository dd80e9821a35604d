package br.com.cybenia.obadialer.feature.contact;

/**
 * BaseAddEditContactFragment.inject casts the object from generatedComponent() to this type.
 */
public interface AddEditContactFragmentInjector {
    void injectAddEditContactFragment(AddEditContactFragment addEditContactFragment);
}
