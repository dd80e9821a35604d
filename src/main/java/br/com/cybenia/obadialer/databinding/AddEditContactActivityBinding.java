/*
 * Data-binding holder for the add/edit-contact activity layout, which keeps typed references to
 * its coordinator layout and top toolbar and builds itself from
 * R.layout.add_edit_contact_activity.
 */
package br.com.cybenia.obadialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cybenia.obadialer.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class AddEditContactActivityBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  public final MaterialToolbar topToolbar;

  protected AddEditContactActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contactContainer, CoordinatorLayout coordinatorLayout, AppBarLayout topAppBar,
      MaterialToolbar topToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.topToolbar = topToolbar;
  }

  public static AddEditContactActivityBinding inflate(LayoutInflater inflater) {
    // Uses the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddEditContactActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // The layout is inflated with no parent and is not attached, so the caller has to set the
    // returned root as the content view.
    return (AddEditContactActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.add_edit_contact_activity, null, false, component);
  }
}
