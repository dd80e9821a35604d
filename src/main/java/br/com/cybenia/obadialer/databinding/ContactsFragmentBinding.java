/*
 * Declares the contacts screen binding: three view handles, the held view model, and static
 * factories that inflate the contacts_fragment layout into this type. The subclass setter stores
 * the view model and the getter reads it back.
 */
package br.com.cybenia.obadialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import br.com.cybenia.obadialer.R;

public abstract class ContactsFragmentBinding extends ViewDataBinding {

    
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    
    public final androidx.recyclerview.widget.RecyclerView contactsList;
    
    public final com.google.android.material.textview.MaterialTextView emptyMessage;

    /**
     * Stays null until setViewModel is called on the subclass, so getViewModel returns null before
     * that.
     */
    protected br.com.cybenia.obadialer.feature.contacts.ContactsViewModel mViewModel;

    /**
     * Takes seven views in a fixed order that matches the subclass casts, but keeps only the
     * progress bar, the list and the empty message.
     */
    protected ContactsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout contactsFragmentContainer
        , androidx.core.widget.ContentLoadingProgressBar progressBar
        , com.google.android.material.textview.MaterialTextView emptyListMessage
        , androidx.constraintlayout.widget.Guideline dialerContactsGuidelineEnd
        , androidx.constraintlayout.widget.Guideline dialerContactsGuidelineStart
        , androidx.recyclerview.widget.RecyclerView contactsList
        , com.google.android.material.textview.MaterialTextView emptyMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.contactsList = contactsList;
        this.emptyMessage = emptyMessage;
    }

    /**
     * ContactsFragmentBindingImpl observes the view model's progressVisible and loading.
     */
    public abstract void setViewModel(br.com.cybenia.obadialer.feature.contacts.ContactsViewModel ViewModel);

    public br.com.cybenia.obadialer.feature.contacts.ContactsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated view is added
     * to root.
     */
    public static ContactsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContactsFragmentBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                          Object component) {
        // The cast assumes the contacts_fragment layout yields this binding type.
        return (ContactsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.contacts_fragment, root, attachToRoot, component);
    }
}
