/*
 * Locates every view of the dialer layout by id and hands them to the base class; it binds no
 * data. The static table maps ids to slots, the public constructor asks mapBindings to fill a
 * 19-entry array, and the private constructor casts each slot to its view type. Rebind bookkeeping
 * is a single dirty bit guarded by the object lock: invalidateAll sets it and executeBindings
 * clears it.
 */
package br.com.cybenia.obadialer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.cybenia.obadialer.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class DialerFragmentBindingImpl extends DialerFragmentBinding {
  /**
   * No included layouts are declared, so mapBindings has no include slots to fill.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * The root CoordinatorLayout from slot 0, kept here because the base class has no field for it.
   */
  private final CoordinatorLayout mboundView0;

  // bit 0: rebind everything
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Every view is id-only. Slot 0 is the root and slots 1 to 18 follow, giving 19 slots.
    sViewsWithIds.put(R.id.contacts, 1);
    sViewsWithIds.put(R.id.dialpad_container, 2);
    sViewsWithIds.put(R.id.input_number, 3);
    sViewsWithIds.put(R.id.delete_button, 4);
    sViewsWithIds.put(R.id.key_1_card, 5);
    sViewsWithIds.put(R.id.key_2_card, 6);
    sViewsWithIds.put(R.id.key_3_card, 7);
    sViewsWithIds.put(R.id.key_4_card, 8);
    sViewsWithIds.put(R.id.key_5_card, 9);
    sViewsWithIds.put(R.id.key_6_card, 10);
    sViewsWithIds.put(R.id.key_7_card, 11);
    sViewsWithIds.put(R.id.key_8_card, 12);
    sViewsWithIds.put(R.id.key_9_card, 13);
    sViewsWithIds.put(R.id.key_star_card, 14);
    sViewsWithIds.put(R.id.key_0_card, 15);
    sViewsWithIds.put(R.id.key_hex_card, 16);
    sViewsWithIds.put(R.id.call_button, 17);
    sViewsWithIds.put(R.id.open_dialpad_button, 18);
  }

  public DialerFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 19 is one more than the highest slot, 18. A smaller count leaves no room for the last views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private DialerFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable fields, so onFieldChange always returns false and executeBindings only
    // clears flags.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (AppCompatEditText) bindings[3]
        , (MaterialButton) bindings[4]
        , (MaterialCardView) bindings[5]
        , (MaterialCardView) bindings[6]
        , (MaterialCardView) bindings[7]
        , (MaterialCardView) bindings[8]
        , (MaterialCardView) bindings[9]
        , (MaterialCardView) bindings[10]
        , (MaterialCardView) bindings[11]
        , (MaterialCardView) bindings[12]
        , (MaterialCardView) bindings[13]
        , (MaterialCardView) bindings[14]
        , (MaterialCardView) bindings[15]
        , (MaterialCardView) bindings[16]
        , (FloatingActionButton) bindings[17]
        , (FloatingActionButton) bindings[18]
        );
    // Clears the root's lookup tag once it has been found, leaving that tag free.
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, after every field is set. The flags move from -1 to 1 and a first pass is
    // requested.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until the first executeBindings, since mDirtyFlags starts at -1 and invalidateAll
      // sets it to 1.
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout has no variables, so there is nothing to set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: with zero local fields passed to the base, no field change can reach this
    // binding.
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
