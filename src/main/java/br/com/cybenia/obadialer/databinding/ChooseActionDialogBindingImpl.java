/*
 * Concrete binding for the action-choice dialog layout, which has views but no expressions. The
 * constructor maps the root and four id-only views into a five-slot array, hands them to the base
 * class, tags the root and invalidates. The dirty-flag methods follow the usual rebind order of
 * invalidate, request and execute.
 */
package br.com.cybenia.obadialer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.cybenia.obadialer.R;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public class ChooseActionDialogBindingImpl extends ChooseActionDialogBinding {
  /**
   * Null because the layout has no include tags.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * The root ConstraintLayout is kept here because the base class has no field for it.
   */
  private final ConstraintLayout mboundView0;

  // bit 0: rebind everything
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 are id-only views and slot 0 is the root, giving 5 slots.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.remember_checkbox, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.options, 4);
  }

  public ChooseActionDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ChooseActionDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable fields, so onFieldChange always returns false and executeBindings only
    // clears flags.
    super(bindingComponent, root, 0
        , (MaterialTextView) bindings[1]
        , (MaterialCheckBox) bindings[2]
        , (View) bindings[3]
        , (RecyclerView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag that layout processing left on the root before setRootTag tags the root with
    // this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flag under the same lock that invalidateAll and executeBindings use.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Returns true for any id, so the result never signals an unknown variable.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout has no variables, so there is nothing to set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no expressions, a pass only clears the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
