/*
 * Keeps one phone-number row's text field and error message in step with a ContactPhoneNumber, in
 * both directions. setViewModel marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings
 * then copies value into numberInput and validation into numberLayout's error, and typed text goes
 * back through numberCallback into setValue. No observer slots are used, so changes made to the
 * model after binding reach the views only on the next setViewModel or invalidateAll.
 */
package br.com.cybenia.obadialer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.cybenia.obadialer.BR;
import br.com.cybenia.obadialer.R;
import br.com.cybenia.obadialer.blocking.ViewExtensionsKt;
import br.com.cybenia.obadialer.data.model.ContactPhoneNumber;

public class AddEditContactNumberItemBindingImpl extends AddEditContactNumberItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The remove button has no bindings and is found by id alone, at index 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_edit_contact_number_remove, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener numberCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.value
            //         is viewModel.setValue((java.lang.String) callbackArg_0)
            String cIn = TextViewBindingAdapter.getTextString(AddEditContactNumberItemBindingImpl.this.numberInput);
            // localize variables for thread safety
            ContactPhoneNumber viewModel = AddEditContactNumberItemBindingImpl.this.mViewModel;
            // Typed text is dropped while no model is set.
            if (viewModel != null) {
                viewModel.setValue(cIn);
            }
        }
    };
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
    public AddEditContactNumberItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AddEditContactNumberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots; indices 2, 1 and 3 hold the input, its layout and the remove
        // button.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        this.numberInput.setTag(null);
        this.numberLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
                // 0x2 alone falls within both masks in executeBindings, so a full pass also
                // installs the text watcher.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected  boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so no field change ever requests a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ContactPhoneNumber) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ContactPhoneNumber ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 falls within mask 0x3, so the next pass rewrites both text and error; a null
            // model clears both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String viewModelValue = null;
        Integer viewModelValidation = null;
        ContactPhoneNumber viewModel = mViewModel;

        // With no model both values stay null, so the views are cleared rather than left showing
        // older data.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // read viewModel.validation
            viewModelValidation = viewModel.getValidation();
            // read viewModel.value
            viewModelValue = viewModel.getValue();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // On the first pass the text is set before the watcher exists, so filling the field
            // does not call setValue. On later passes a change here is echoed into setValue with
            // the same string.
            TextViewBindingAdapter.setText(this.numberInput, viewModelValue);
            ViewExtensionsKt.setErrorMessage(this.numberLayout, viewModelValidation);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full invalidate; setTextWatcher swaps out any watcher it attached
            // earlier.
            TextViewBindingAdapter.setTextWatcher(this.numberInput, null, null, null, numberCallback);
        }
    }
}
