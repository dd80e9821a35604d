/*
 * Concrete binding for the contact-search fragment layout. Its constructor maps seven slots, with
 * the root coordinator at index 0 and six id-matched views from the static table, then passes them
 * in the parent's parameter order and keeps the root privately. The layout has no variables, so
 * each binding pass only clears the dirty flag.
 */
package br.com.cybenia.obadialer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.cybenia.obadialer.R;

public class ContactsSearchFragmentBindingImpl extends ContactsSearchFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * The root CoordinatorLayout; the parent class has no field for it, so it is kept here.
   */
  private final CoordinatorLayout mboundView0;

  /**
   * -1 marks everything dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slot numbers are indexes into the array that mapBindings returns; they must match the casts
    // in the private constructor below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_button, 1);
    sViewsWithIds.put(R.id.search_view, 2);
    sViewsWithIds.put(R.id.search_contact_divider, 3);
    sViewsWithIds.put(R.id.dialer_contacts_guideline_start, 4);
    sViewsWithIds.put(R.id.dialer_contacts_guideline_end, 5);
    sViewsWithIds.put(R.id.search_contacts, 6);
  }

  public ContactsSearchFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Seven slots: the root plus the six ids in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ContactsSearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent constructor's parameter order, not slot order: for example, slot
    // 5 (guideline end) comes before slot 4 (guideline start).
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.view.View) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.appcompat.widget.SearchView) bindings[2]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the root's tag after mapBindings has matched the root through it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and asks for a rebind.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting the single bit makes hasPendingBindings true until executeBindings runs.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No views depend on variables, so the pass only marks the binding as clean.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout has no variables, so there is nothing to set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
