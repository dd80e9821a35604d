/*
 * Binds no data for the contact add-to item; it maps four views, tags the root, and tracks one
 * dirty flag for ViewDataBinding. The constructor calls invalidateAll, which sets the flag and
 * requests a rebind, and executeBindings then only resets it. hasPendingBindings therefore reports
 * work only between construction or an invalidateAll and the next pass.
 */
package br.com.cybenia.obadialer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.cybenia.obadialer.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class ContactAddToItemBindingImpl extends ContactAddToItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout mboundView0;

  // bit 0: rebind everything
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // All three child views are found by id; slot 0, the root, is found by its binding tag.
    sViewsWithIds.put(R.id.contact_add_to_card, 1);
    sViewsWithIds.put(R.id.contact_add_to_icon, 2);
    sViewsWithIds.put(R.id.contact_add_to_description, 3);
  }

  public ContactAddToItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots in total: the root ConstraintLayout plus the card, icon and description.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ContactAddToItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable fields, so onFieldChange always returns false and executeBindings only
    // clears flags.
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[1]
        , (MaterialTextView) bindings[3]
        , (AppCompatImageView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 1 and schedules a single pass, after which the flags stay 0 until
    // invalidateAll is called again.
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
      // Nothing is bound, but the flag still makes hasPendingBindings report pending work until
      // executeBindings runs.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Every id is reported as accepted, so a caller's check of the return value always succeeds for
   * this layout.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
