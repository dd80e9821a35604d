/*
 * Binds the recent call detail screen to a view model and a Boolean flag, and routes the favorite
 * button's clicks to the view model. Each setter and the observed selectedCall LiveData set their
 * own bit in mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits,
 * derives the selected call's contact name, initials, color, avatar and number through a
 * null-tolerant chain, and writes only the view groups whose masks are hit. The click listener is
 * attached on full invalidation only and looks up the view model at click time.
 */
package br.com.cybenia.obadialer.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import br.com.cybenia.obadialer.BR;
import br.com.cybenia.obadialer.R;
import br.com.cybenia.obadialer.binding.callback.ClickListener;
import br.com.cybenia.obadialer.blocking.ViewExtensionsKt;

public class RecentsDetailBindingImpl extends RecentsDetailBinding implements ClickListener.ClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 8 are views tagged by the layout; slots 9 to 15 are reached by id only.
        sViewsWithIds.put(R.id.guideline_start, 9);
        sViewsWithIds.put(R.id.guideline_end, 10);
        sViewsWithIds.put(R.id.recents_detail_top_divider, 11);
        sViewsWithIds.put(R.id.recents_detail_edit_button, 12);
        sViewsWithIds.put(R.id.recents_detail_block_button, 13);
        sViewsWithIds.put(R.id.recents_detail_clean_call_log_button, 14);
        sViewsWithIds.put(R.id.menu_flow, 15);
    }
    // variables
    private final android.view.View.OnClickListener mCallback1;

    public RecentsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RecentsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the selectedCall LiveData registered in slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.view.View) bindings[11]
            );
        this.recentsDetailBlockButton.setTag(null);
        this.recentsDetailContactButton.setTag(null);
        this.favoriteButton.setTag(null);
        this.initialsText.setTag(null);
        this.avatarImage.setTag(null);
        this.recentsDetailDeleteButton.setTag(null);
        this.nameText.setTag(null);
        this.numberText.setTag(null);
        this.avatarCard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Runs after the listener is created, so the first pass, driven by bit 0x10, can attach
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 lies in every mask used by executeBindings (0x12, 0x19 and 0x10), so a full
            // invalidation rewrites all bound views and re-attaches the click listener.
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
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the selectedCall LiveData; other ids are ignored.
                return onChangeViewModelSelectedCall((androidx.lifecycle.LiveData<br.com.cybenia.obadialer.blocking.Event<br.com.cybenia.obadialer.data.model.RecentCall>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCall(androidx.lifecycle.LiveData<br.com.cybenia.obadialer.blocking.Event<br.com.cybenia.obadialer.data.model.RecentCall>> ViewModelSelectedCall, int fieldId) {
        // Only BR._all marks bit 0x1; other field ids are rejected.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts flag and viewModel; any other id returns false without touching the bindings.
        if (BR.flag == variableId) {
            setFlag((java.lang.Boolean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((br.com.cybenia.obadialer.feature.recents.RecentsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFlag(java.lang.Boolean Flag) {
        this.flag = Flag;
        synchronized(this) {
            // Bit 0x2 feeds mask 0x12, so a new flag updates only the block and contact buttons.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.flag);
        super.requestRebind();
    }

    @Override
    public void setViewModel(br.com.cybenia.obadialer.feature.recents.RecentsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 feeds mask 0x19, so a new view model re-reads selectedCall and rewrites the
            // contact views, but not the buttons tied to flag.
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
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every use within this pass sees the same flag and
        // view model.
        java.lang.Boolean flag = this.flag;
        androidx.lifecycle.LiveData<br.com.cybenia.obadialer.blocking.Event<br.com.cybenia.obadialer.data.model.RecentCall>> dataSelectedCall = null;
        java.lang.String StringNumber = null;
        boolean BooleanFlag = false;
        java.lang.Integer ColorContactColor = null;
        java.lang.String StringContactName = null;
        java.lang.String StringContactInitials = null;
        boolean ContactNameNotEmpty = false;
        br.com.cybenia.obadialer.feature.recents.RecentsViewModel viewModel = this.viewModel;
        br.com.cybenia.obadialer.blocking.Event<br.com.cybenia.obadialer.data.model.RecentCall> dataSelectedCallContent = null;
        br.com.cybenia.obadialer.data.model.Contact contact = null;
        br.com.cybenia.obadialer.data.model.RecentCall dataSelectedCallPeekContent = null;

        // A null flag unboxes to false, hiding both buttons.
        if ((dirtyFlags & 0x12L) != 0) {
            BooleanFlag = ViewDataBinding.safeUnbox(flag);
        }
        // 0x19 stands for selectedCall, view model or full invalidation; a flag-only change skips
        // the lookup.
        if ((dirtyFlags & 0x19L) != 0) {

            if (viewModel != null) {
                dataSelectedCall = viewModel.getSelectedCall();
            }
            updateLiveDataRegistration(0, dataSelectedCall);


            // Each step tolerates null: with no view model, no value or no contact, the strings
            // and color stay null.
            if (dataSelectedCall != null) {
                dataSelectedCallContent = dataSelectedCall.getValue();
            }

             if (dataSelectedCallContent != null) {
                dataSelectedCallPeekContent = dataSelectedCallContent.peekContent();
            }

             // The number comes from the call itself, so it is set even when no contact is
             // attached.
             if (dataSelectedCallPeekContent != null) {
                contact = dataSelectedCallPeekContent.getContactLookup();
                StringNumber = dataSelectedCallPeekContent.getNumber();
            }

             if (contact != null) {
                ColorContactColor = contact.getColor();
                StringContactName = contact.getName();
                StringContactInitials = contact.getInitials();
            }


            // TextUtils.isEmpty treats null and an empty string alike; for a call without a
            // contact the name is null, so nameText gets false.
            ContactNameNotEmpty = !TextUtils.isEmpty(StringContactName);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            ViewExtensionsKt.setVisible(this.recentsDetailBlockButton, BooleanFlag);
            ViewExtensionsKt.setVisible(this.recentsDetailContactButton, BooleanFlag);
        }
        // Only full invalidation attaches the listener; setFlag and setViewModel never set 0x10,
        // so it stays attached from the first pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.favoriteButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // All values written here come from the block above, which runs under the same 0x19
            // mask, so none is left at its default by a partial pass.
            ViewExtensionsKt.setVisibleIfNoPhoto(this.initialsText, contact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.initialsText, StringContactInitials);
            ViewExtensionsKt.setAvatar(this.avatarImage, contact);
            ViewExtensionsKt.setVisible(this.nameText, ContactNameNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, StringContactName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, StringNumber);
            ViewExtensionsKt.setCardColor(this.avatarCard, ColorContactColor);
        }
    }
    /**
     * Called by mCallback1 for favorite button clicks; sourceId is not checked because 1 is the
     * only id this binding creates.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // The view model is read at click time, so the most recently set one receives the click;
        // with none set, the click does nothing.
        br.com.cybenia.obadialer.feature.recents.RecentsViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.postFavoriteNumber();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedCall
        flag 1 (0x2L): flag
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
