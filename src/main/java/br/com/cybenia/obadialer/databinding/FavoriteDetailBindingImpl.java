/*
 * Wires the favorite detail layout around an included contact info binding and forwards binding
 * work to it. Construction maps eight slots, registers the included binding as contained and
 * invalidates both levels. Afterwards, hasPendingBindings, invalidateAll, setLifecycleOwner and
 * executeBindings each also reach into contactInfo, so the child refreshes whenever the parent
 * does. setViewModel accepts a FavoritesViewModel but stores nothing, so no view here depends on
 * it.
 */
package br.com.cybenia.obadialer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.com.cybenia.obadialer.BR;
import br.com.cybenia.obadialer.R;
import br.com.cybenia.obadialer.feature.favorites.FavoritesViewModel;

import com.google.android.material.button.MaterialButton;

public class FavoriteDetailBindingImpl extends FavoriteDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    // Slot 1 is filled by inflating contact_info_container for the include under root slot 0; 8 is
    // the total slot count.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"contact_info_container"}, new int[] {1}, new int[] {R.layout.contact_info_container});
    // Slots 2 to 7 are the plain views found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_start, 2);
    sViewsWithIds.put(R.id.guideline_end, 3);
    sViewsWithIds.put(R.id.favorite_detail_top_divider, 4);
    sViewsWithIds.put(R.id.favorite_item_detail_remov_fav, 5);
    sViewsWithIds.put(R.id.favorite_item_detail_send_to_launcher, 6);
    sViewsWithIds.put(R.id.menu_flow, 7);
  }

  public FavoriteDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FavoriteDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1: slot 0 watches the included contactInfo binding, handled in onFieldChange.
    super(bindingComponent, root, 1
        , (View) bindings[4]
        , (ContactInfoContainerBinding) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (MaterialButton) bindings[5]
        , (MaterialButton) bindings[6]
        , (Guideline) bindings[3]
        , (Guideline) bindings[2]
        , (Flow) bindings[7]
        );
    // Making the child a contained binding means its rebind requests go through this parent
    // instead of scheduling a pass of their own.
    this.setContainedBinding(this.contactInfo);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here, even when this binding's own
    // flags are clear.
    if (contactInfo.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 4 is bit 2, the full-rebind bit; the child is invalidated too, so the next pass redraws
      // it.
      mDirtyFlags = 4L;
    }
    contactInfo.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so any LiveData it observes follows this
    // lifecycle.
    contactInfo.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onContactInfoChanged((ContactInfoContainerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onContactInfoChanged(ContactInfoContainerBinding ContactInfo, int fieldId) {
    switch (fieldId) {
      // field id 0 means every property changed
      case BR._all: {
        synchronized(this) {
          // Sets bit 0 and returns true so that a rebind is scheduled; any other field id is
          // ignored and returns false.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((FavoritesViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Accepts and discards the view model: nothing is stored or marked dirty, so calling this
   * triggers no rebind.
   */
  @Override
  public void setViewModel(FavoritesViewModel ViewModel) {
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The child's pending bindings run in the same pass, right after this binding's flags are
    // cleared.
    ViewDataBinding.executeBindingsOn(this.contactInfo);
  }
}
