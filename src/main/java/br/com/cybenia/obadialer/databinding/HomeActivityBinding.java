/*
 * Holds the views of the home screen and keeps the coordinator layout root, the floating action
 * button and the toolbar as fields. The bottom navigation, fragment container and app bar are
 * received but not stored. Inflation uses R.layout.home_activity with no parent and attachToRoot
 * false, so the caller gets a detached root view and installs it itself.
 */
package br.com.cybenia.obadialer.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import br.com.cybenia.obadialer.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class HomeActivityBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  public final FloatingActionButton fab;

  public final MaterialToolbar toolbar;

  protected HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationView, CoordinatorLayout coordinatorLayout,
      FragmentContainerView fragmentContainer, FloatingActionButton fab, AppBarLayout appBar,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  /**
   * Takes no parent argument, so the root is always inflated detached and without parent layout
   * parameters.
   */
  public static HomeActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    return (HomeActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_activity, null, false, component);
  }
}
