/*
 * Declares the views and the ContactPhoneNumber variable of one phone-number row, and inflates the
 * row layout into its concrete binding. Subclasses receive the three views that the layout maps
 * and implement setViewModel; getViewModel returns whatever value was last stored in mViewModel.
 */
package br.com.cybenia.obadialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cybenia.obadialer.R;
import br.com.cybenia.obadialer.data.model.ContactPhoneNumber;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddEditContactNumberItemBinding extends ViewDataBinding {
  // views
  public final TextInputEditText numberInput;
  public final TextInputLayout numberLayout;
  public final MaterialButton removeButton;
  // variables
  protected ContactPhoneNumber mViewModel;

  /**
   * localFieldCount is the number of observer slots the subclass will use.
   */
  protected AddEditContactNumberItemBinding(Object bindingComponent, View root, int localFieldCount
      , TextInputEditText numberInput
      , TextInputLayout numberLayout
      , MaterialButton removeButton
      ) {
      super(bindingComponent, root, localFieldCount);
      this.numberInput = numberInput;
      this.numberLayout = numberLayout;
      this.removeButton = removeButton;
  }
  public abstract void setViewModel(ContactPhoneNumber ViewModel);
  public ContactPhoneNumber getViewModel() {
      return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the row takes root's layout
   * params but is not added to it.
   */
  public static AddEditContactNumberItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddEditContactNumberItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates add_edit_contact_number_item and returns the binding built for
        // that layout, which the cast expects to be this type.
        return (AddEditContactNumberItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.add_edit_contact_number_item, root, attachToRoot, bindingComponent);
  }

}
