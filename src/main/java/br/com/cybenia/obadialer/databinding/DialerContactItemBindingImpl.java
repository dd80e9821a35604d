/*
 * Fills one contact list item from a Contact: name, number, initials, the avatar card color, and
 * which of the initials or the photo view is visible. The Contact itself is not observed.
 * setViewModel marks bit 0x1 and invalidateAll marks bit 0x2, and each executeBindings pass that
 * sees either bit rereads every property and rewrites all the views together. A null Contact
 * clears the texts, passes true for initialsText and sets the card color to 0.
 */
package br.com.cybenia.obadialer.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.cybenia.obadialer.BR;
import br.com.cybenia.obadialer.R;
import br.com.cybenia.obadialer.blocking.ViewExtensionsKt;
import br.com.cybenia.obadialer.data.model.Contact;

public class DialerContactItemBindingImpl extends DialerContactItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four views with no expressions are found by id and land at indices 6 to 9, for example
     * the divider at 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialer_contact_item_card, 6);
        sViewsWithIds.put(R.id.guideline_start, 7);
        sViewsWithIds.put(R.id.guideline_end, 8);
        sViewsWithIds.put(R.id.dialer_contact_item_divider, 9);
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
    public DialerContactItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten views in all: indices 0 to 5 are bound, and 6 to 9 are found by id only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialerContactItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots, so onFieldChange never receives a change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            );
        this.rootLayout.setTag(null);
        this.initialsText.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        this.avatarCard.setTag(null);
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
                // 0x2 falls within the 0x3 mask, so a full pass rewrites every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected  boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((Contact) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(Contact ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marking 0x1 makes the next pass reread all five properties of the new Contact.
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
        String viewModelNumber = null;
        Integer viewModelColor = null;
        int viewModelColorInt = 0;
        String viewModelPhotoUriThumbnail = null;
        String viewModelInitials = null;
        // TextUtils.isEmpty(viewModelPhotoUriThumbnail)
        boolean viewModelPhotoUriThumbnailIsEmpty = false;
        // !TextUtils.isEmpty(viewModelPhotoUriThumbnail)
        boolean viewModelPhotoUriThumbnailNotEmpty = false;
        String viewModelName = null;
        Contact viewModel = mViewModel;

        // 0x3 covers both bits, and the two masks in this method are equal, so reads and writes
        // always happen together.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no Contact every value stays null; the texts are then set to null and the
            // thumbnail counts as empty.
            if (viewModel != null) {
                // read viewModel.number
                viewModelNumber = viewModel.getNumber();
                // read viewModel.initials
                viewModelInitials = viewModel.getInitials();
                // read viewModel.name
                viewModelName = viewModel.getName();
                // read viewModel.color
                viewModelColor = viewModel.getColor();
                // read viewModel.photoUriThumbnail
                viewModelPhotoUriThumbnail = viewModel.getPhotoUriThumbnail();
            }

            // read safe unbox viewModel.color
            viewModelColorInt = ViewDataBinding.safeUnbox(viewModelColor);

            // Null counts as empty, so exactly one of initialsText and avatarImage
            // is visible.
            viewModelPhotoUriThumbnailIsEmpty = TextUtils.isEmpty(viewModelPhotoUriThumbnail);
            viewModelPhotoUriThumbnailNotEmpty = !viewModelPhotoUriThumbnailIsEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensionsKt.setVisible(this.initialsText, viewModelPhotoUriThumbnailIsEmpty);
            TextViewBindingAdapter.setText(this.initialsText, viewModelInitials);
            ViewExtensionsKt.setVisible(this.avatarImage, viewModelPhotoUriThumbnailNotEmpty);
            // nameText shows the name and detailText the number.
            TextViewBindingAdapter.setText(this.nameText, viewModelName);
            TextViewBindingAdapter.setText(this.detailText, viewModelNumber);
            // A null color unboxes to 0, which as a color int is fully transparent, so a Contact
            // with no color gives the avatar card a clear background.
            this.avatarCard.setCardBackgroundColor(viewModelColorInt);
        }
    }
}
