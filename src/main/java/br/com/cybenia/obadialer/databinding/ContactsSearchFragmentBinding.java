/*
 * Abstract data-binding holder for the contact-search fragment layout, which exposes the back
 * button, search field and results list as typed fields. The static inflate methods build it from
 * R.layout.contacts_search_fragment into an optional parent.
 */
package br.com.cybenia.obadialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.cybenia.obadialer.R;

import com.google.android.material.button.MaterialButton;

public abstract class ContactsSearchFragmentBinding extends ViewDataBinding {
  /**
   * Button in the search screen's header.
   */
  public final MaterialButton backButton;

  /**
   * RecyclerView that lists the contacts.
   */
  public final RecyclerView searchContacts;

  /**
   * AppCompat search field where the query is typed.
   */
  public final SearchView searchView;

  protected ContactsSearchFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton backButton, Guideline dialerContactsGuidelineEnd,
      Guideline dialerContactsGuidelineStart, View searchContactDivider,
      RecyclerView searchContacts, SearchView searchView) {
    // The two guidelines and the divider view are passed in but not kept as fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.searchContacts = searchContacts;
    this.searchView = searchView;
  }

  public static ContactsSearchFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactsSearchFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root supplies layout parameters and is attached to only when attachToRoot is true.
    return (ContactsSearchFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contacts_search_fragment, root, attachToRoot, component);
  }
}
