/*
 * Data-binding holder for the contact-search activity layout, whose only public view is the
 * FrameLayout root.
 */
package br.com.cybenia.obadialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cybenia.obadialer.R;

public abstract class ContactsSearchActivityBinding extends ViewDataBinding {
  public final FrameLayout rootLayout;

  protected ContactsSearchActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public static ContactsSearchActivityBinding inflate(LayoutInflater inflater) {
    // Uses the default binding component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactsSearchActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // The result is not attached to anything, so the caller has to install its root as the content
    // view.
    return (ContactsSearchActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contacts_search_activity, null, false, component);
  }
}
