/*
 * Concrete binding for the add/edit-contact activity layout. It resolves four views at
 * construction: the root from index 0, and the app bar, toolbar and container by id through the
 * static id table. Because the layout binds no variables, each rebind just clears the dirty flag.
 */
package br.com.cybenia.obadialer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.cybenia.obadialer.R;

public class AddEditContactActivityBindingImpl extends AddEditContactActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, with every bit set, so a pending binding is reported until the first
   * executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array; slot 0 holds the root, which is matched
    // without this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_app_bar, 1);
    sViewsWithIds.put(R.id.top_toolbar, 2);
    sViewsWithIds.put(R.id.contact_container, 3);
  }

  public AddEditContactActivityBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Four slots: the root plus the three ids listed in the table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AddEditContactActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
        );
    // Clears the root's tag after mapBindings has used it to locate the view.
    this.coordinatorLayout.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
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
      // One dirty bit is enough because no variable or observable field takes its own bit.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to write into the views, so executing the bindings only marks them as clean.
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
    // Returns false because the layout observes no fields, so a change never triggers a rebind.
    return false;
  }
}
