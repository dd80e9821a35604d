/*
 * Binds the contacts screen's progress bar and empty message to two Boolean LiveData of the view
 * model. Setting the view model or a LiveData change sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits under the lock, re-reads only the
 * LiveData whose masks are hit, re-registers them by slot, and writes visibility only to the views
 * whose inputs were recomputed.
 */
package br.com.cybenia.obadialer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import br.com.cybenia.obadialer.BR;
import br.com.cybenia.obadialer.R;
import br.com.cybenia.obadialer.blocking.ViewExtensionsKt;

/**
 * Observes two LiveData: progressVisible as id 0 and loading as id 1.
 */
public class ContactsFragmentBindingImpl extends ContactsFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 are the root, progress bar and empty message, which the layout tags; slots
        // 3 to 7 are reached by id only.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contacts_fragment_container, 3);
        sViewsWithIds.put(R.id.dialer_contacts_guideline_start, 4);
        sViewsWithIds.put(R.id.dialer_contacts_guideline_end, 5);
        sViewsWithIds.put(R.id.dialer_contacts_list, 6);
        sViewsWithIds.put(R.id.dialer_contacts_empty_list_message, 7);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ContactsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContactsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the LiveData registration slots 0 and 1 used in
        // executeBindings.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
        // Removes the binding tags the layout used to locate these views now that they are mapped.
        this.progressBar.setTag(null);
        this.emptyMessage.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is set alone; it falls inside both masks 0xd and 0xe, so the next pass
            // recomputes and writes both views. For example, 0x8 & 0xd = 0x8 and 0x8 & 0xe = 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots: 0 is progressVisible and 1 is loading; any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgressVisible, int fieldId) {
        // LiveData changes arrive as BR._all; only then is bit 0x1 set and the change accepted.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((br.com.cybenia.obadialer.feature.contacts.ContactsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(br.com.cybenia.obadialer.feature.contacts.ContactsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model re-reads progressVisible and loading.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of the viewModel property before scheduling the rebind that applies
        // the new bit.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean dataProgressVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgressVisible = null;
        boolean progressVisibleValue = false;
        java.lang.Boolean dataLoading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        br.com.cybenia.obadialer.feature.contacts.ContactsViewModel viewModel = mViewModel;
        boolean emptyMessageVisible = false;

        // 0xf covers all four flags; the initial all-ones value would also pass, though the
        // constructor's invalidateAll has already replaced it with 0x8.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is progressVisible, view model and invalidate; a loading change alone skips this
                // block and keeps progressVisible's registration.
                if ((dirtyFlags & 0xdL) != 0) {
                        // With a null view model the LiveData stays null, and registering null in
                        // slot 0 drops any earlier observation.
                        if (viewModel != null) {
                            // read viewModel.progressVisible
                            viewModelProgressVisible = viewModel.getProgressVisible();
                        }
                        updateLiveDataRegistration(0, viewModelProgressVisible);


                        if (viewModelProgressVisible != null) {
                            // read viewModel.progressVisible.getValue()
                            dataProgressVisible = viewModelProgressVisible.getValue();
                        }


                        // safeUnbox turns a null value into false, so the bar is hidden when there
                        // is no view model or the LiveData holds no value.
                        progressVisibleValue = ViewDataBinding.safeUnbox(dataProgressVisible);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                        updateLiveDataRegistration(1, viewModelLoading);


                        // If loading has no value, safeUnbox gives false and the empty message is
                        // shown: null becomes false, and !false is true.
                        if (viewModelLoading != null) {
                            // read viewModel.loading.getValue()
                            dataLoading = viewModelLoading.getValue();
                        }


                        // the empty message is shown while loading is false
                        emptyMessageVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(dataLoading));
                }
        }
        // Uses the same mask as the computation above; otherwise progressVisibleValue would keep
        // its default false and hide the bar on a loading-only change.
        if ((dirtyFlags & 0xdL) != 0) {

            ViewExtensionsKt.setVisible(this.progressBar, progressVisibleValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewExtensionsKt.setVisible(this.emptyMessage, emptyMessageVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressVisible
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
