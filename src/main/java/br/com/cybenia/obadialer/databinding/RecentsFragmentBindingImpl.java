/*
 * Binds the recents screen's list, title, icon, progress bar and subtitle to three Boolean
 * LiveData of the view model: hasRecents, loading and emptyVisible. A LiveData change or a new
 * view model sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the
 * bits under the lock, reads and re-registers all three LiveData whenever any bit is set, and
 * writes each view only when a mask covering its inputs is hit. The title and icon depend on all
 * three values.
 */
package br.com.cybenia.obadialer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import br.com.cybenia.obadialer.BR;
import br.com.cybenia.obadialer.R;
import br.com.cybenia.obadialer.blocking.ViewExtensionsKt;

public class RecentsFragmentBindingImpl extends RecentsFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 5 are the root and the five bound views, tagged in the layout; slots 6 to 8
        // are the container and guidelines, reached by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recents_fragment_container, 6);
        sViewsWithIds.put(R.id.recents_fragment_guideline_start, 7);
        sViewsWithIds.put(R.id.recents_fragment_guideline_end, 8);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public RecentsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RecentsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per LiveData registration slot, 0 to 2.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recentsList.setTag(null);
        this.recentsTitle.setTag(null);
        this.recentsIcon.setTag(null);
        this.progressBar.setTag(null);
        this.recentsSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 lies in every mask of executeBindings, so a full invalidation rewrites all
            // five views.
            mDirtyFlags = 0x10L;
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
        // Local ids follow the registration slots: 0 is hasRecents, 1 is loading, 2 is
        // emptyVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasRecents((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEmptyVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasRecents(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasRecents, int fieldId) {
        // LiveData changes arrive as BR._all; other field ids leave the flags unchanged.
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
    private boolean onChangeViewModelEmptyVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmptyVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((br.com.cybenia.obadialer.feature.recents.RecentsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(br.com.cybenia.obadialer.feature.recents.RecentsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every view mask (0x19, 0x1a, 0x1c, 0x1f), so a new view model
            // updates all five views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock lets a change during this pass set a new bit and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        br.com.cybenia.obadialer.feature.recents.RecentsViewModel viewModel = mViewModel;
        boolean dataHasRecents = false;
        boolean dataLoading = false;
        boolean dataEmptyVisible = false;
        boolean subtitleVisible = false;


        // All three LiveData are read and re-registered whenever any bit is set, so a loading
        // change alone also re-reads hasRecents and emptyVisible.
        if ((dirtyFlags & 0x1fL) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasRecents = null;
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyVisible = null;
                // With no view model all three stay null; registering null in each slot drops
                // earlier observations, and every value unboxes to false.
                if (viewModel != null) {
                    // read viewModel.has_recents
                    viewModelHasRecents = viewModel.getHasRecents();
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                    // read viewModel.empty_visible
                    viewModelEmptyVisible = viewModel.getEmptyVisible();
                }
                updateLiveDataRegistration(0, viewModelHasRecents);
                updateLiveDataRegistration(1, viewModelLoading);
                updateLiveDataRegistration(2, viewModelEmptyVisible);

                java.lang.Boolean hasRecentsValue = viewModelHasRecents != null ? viewModelHasRecents.getValue() : null;
                java.lang.Boolean loadingValue = viewModelLoading != null ? viewModelLoading.getValue() : null;
                java.lang.Boolean emptyVisibleValue = viewModelEmptyVisible != null ? viewModelEmptyVisible.getValue() : null;

                // safeUnbox maps a null LiveData or an unset value to false.
                dataHasRecents = ViewDataBinding.safeUnbox(hasRecentsValue);
                dataLoading = ViewDataBinding.safeUnbox(loadingValue);
                dataEmptyVisible = ViewDataBinding.safeUnbox(emptyVisibleValue);

                // This mask lies inside the outer 0x1f, so the subtitle value is always computed
                // when its writer below runs.
                if ((dirtyFlags & 0x1cL) != 0) {
                        // The subtitle is the inverse of emptyVisible: a true value hides it, and
                        // a missing value, false after unboxing, shows it.
                        subtitleVisible = ViewDataBinding.safeUnbox(!dataEmptyVisible);
                }
        }
        // 0x19 stands for hasRecents, view model or full invalidation; the list's visibility
        // follows hasRecents.
        if ((dirtyFlags & 0x19L) != 0) {

            ViewExtensionsKt.setVisible(this.recentsList, dataHasRecents);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // Title and icon receive all three values, so only the full 0x1f mask covers every
            // input.
            ViewExtensionsKt.setTextVisible(this.recentsTitle, dataHasRecents, dataLoading, dataEmptyVisible);
            ViewExtensionsKt.setIconVisible(this.recentsIcon, dataHasRecents, dataLoading, dataEmptyVisible);
        }
        // 0x1a stands for loading, view model or full invalidation.
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewExtensionsKt.setVisible(this.progressBar, dataLoading);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewExtensionsKt.setVisible(this.recentsSubtitle, subtitleVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.has_recents
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel.empty_visible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
