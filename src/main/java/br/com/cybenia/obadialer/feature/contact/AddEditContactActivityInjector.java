package br.com.cybenia.obadialer.feature.contact;

/**
 * BaseAddEditContactActivity.inject casts the object from generatedComponent() to this type.
 */
public interface AddEditContactActivityInjector {
    void injectAddEditContactActivity(AddEditContactActivity addEditContactActivity);
}
