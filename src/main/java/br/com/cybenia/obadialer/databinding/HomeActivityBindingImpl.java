/*
 * Finds the main screen's six views once at construction and passes them to HomeActivityBinding,
 * which exposes them to callers. The static id table and the slot count given to mapBindings must
 * agree, and the private constructor's casts depend on each id's slot. After that the class only
 * answers whether a rebind is pending, with every flag access under the object lock.
 */
package br.com.cybenia.obadialer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import br.com.cybenia.obadialer.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for the main screen. It has no bindable variables, so it only locates the views and
 * tracks one invalidate bit.
 */
public class HomeActivityBindingImpl extends HomeActivityBinding {

    /**
     * No included layouts are declared, so no slot is reserved for one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_app_bar, 1);
        sViewsWithIds.put(R.id.top_toolbar, 2);
        sViewsWithIds.put(R.id.nav_host_container, 3);
        sViewsWithIds.put(R.id.open_dialpad, 4);
        sViewsWithIds.put(R.id.bottom_nav, 5);
    }

    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings runs.
     */
    private long dirtyFlags = -1L;

    public HomeActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HomeActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order: slots 5, 0,
        // 3, 4, 1, 2. If a slot and its cast don't match, construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (BottomNavigationView) bindings[5]
                , (CoordinatorLayout) bindings[0]
                , (FragmentContainerView) bindings[3]
                , (FloatingActionButton) bindings[4]
                , (AppBarLayout) bindings[1]
                , (MaterialToolbar) bindings[2]
        );
        // Clears the tag mapBindings used to find this view, leaving the view's tag free.
        this.coordinatorLayout.setTag(null);

        // Called after the views are assigned. invalidateAll then drops the flags from -1 to 1 and
        // requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding uses.
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so there is nothing to set.
        return true;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so there is no change to react to and no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No data reaches the views here, so clearing the flags is the whole rebind.
            dirtyFlags = 0L;
        }

    }
}
