/*
 * Concrete binding for the photo menu layout. Construction maps the views into a six-slot array,
 * passes them to the base class, tags the root with this binding and invalidates everything.
 * setVariable and setViewModel set dirty bits and request a rebind, and executeBindings later
 * clears those bits.
 */
package br.com.cybenia.obadialer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.cybenia.obadialer.BR;
import br.com.cybenia.obadialer.R;
import br.com.cybenia.obadialer.feature.contact.AddEditContactViewModel;

/**
 * Binds the photo menu sheet. The layout has no expressions: the view model is only stored, and
 * the fragment wires both buttons itself.
 */
public class AddEditContactPhotoMenuBindingImpl extends AddEditContactPhotoMenuBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Every view is id-only. They take indices 1-5 of the 6-slot array, after the root.
        sViewsWithIds.put(R.id.primary_button, 1);
        sViewsWithIds.put(R.id.secondary_button, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.guideline_start, 4);
        sViewsWithIds.put(R.id.guideline_end, 5);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    /**
     *
     * @param bindingComponent The binding component.
     * @param root The backing view for binding.
     */
    @SuppressWarnings("unchecked")
    public AddEditContactPhotoMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree, putting the root in slot 0 and filling slots 1 to 5
        // from the ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddEditContactPhotoMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (guideline_end) is passed as guideline and slot 4 as guidelineStart. The base
        // class stores neither.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.rootLayout.setTag(null);
        // Storing this binding on the root view lets DataBindingUtil find it again from that view.
        setRootTag(root);
        // Sets the rebind-all bit and schedules the first pass.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because the rebind-all bit already covers the
                // view-model bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // An object that is not an AddEditContactViewModel makes this cast throw
            // ClassCastException; null is accepted.
            setViewModel((AddEditContactViewModel) variable);
        } else {
            // false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddEditContactViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected  boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so there is
        // never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads the view model, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
