/*
 * Declares the binding for the dialer activity layout, which exposes only its FrameLayout root,
 * and inflates that layout with no parent.
 */
package br.com.cybenia.obadialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cybenia.obadialer.R;

public abstract class DialerActivityBinding extends ViewDataBinding {
  // views
  public final FrameLayout frameLayout;

  protected DialerActivityBinding(Object bindingComponent, View root, int localFieldCount
      , FrameLayout frameLayout
      ) {
      super(bindingComponent, root, localFieldCount);
      this.frameLayout = frameLayout;
  }

  public static DialerActivityBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialerActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null root and attachToRoot false, the view is returned unattached and the caller
        // must place it, for example as the activity's content view.
        return (DialerActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialer_activity, null, false, bindingComponent);
  }

}
