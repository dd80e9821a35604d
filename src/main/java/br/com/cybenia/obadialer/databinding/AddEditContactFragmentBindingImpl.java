/*
 * Binds the add/edit contact screen's views to an AddEditContactViewModel, keeping them in step
 * with seven observed values and sending two button clicks back into the model. The contact
 * LiveData, its photoUri and firstName fields, the contactForm LiveData and its firstName error
 * field, and the isSubmitting and isFinished LiveData are each watched in a numbered slot, and a
 * change in a slot sets one bit in mDirtyFlags through onFieldChange. setViewModel and
 * invalidateAll set wider bits. executeBindings takes and clears those bits under the object lock,
 * rereads only the chains whose bits are set, moves each observer onto the object it now finds,
 * then writes the values into the views. Text typed into numberInput goes the other way through
 * inputCallback into contact.firstName, and clicks reach onClick by callback id.
 */
package br.com.cybenia.obadialer.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import br.com.cybenia.obadialer.BR;
import br.com.cybenia.obadialer.R;
import br.com.cybenia.obadialer.binding.callback.ClickListener;
import br.com.cybenia.obadialer.blocking.ViewExtensionsKt;
import br.com.cybenia.obadialer.data.model.ContactObservableFields;
import br.com.cybenia.obadialer.data.model.ObservableIntFields;
import br.com.cybenia.obadialer.feature.contact.AddEditContactViewModel;

public class AddEditContactFragmentBindingImpl extends AddEditContactFragmentBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expressions to their index in the array
     * mapBindings fills, for example guideline_start to 9 and rv_phone_numbers to 13; the private
     * constructor casts from those same indices.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 9);
        sViewsWithIds.put(R.id.guideline_end, 10);
        sViewsWithIds.put(R.id.contact_fragment_photo_card, 11);
        sViewsWithIds.put(R.id.contact_fragment_account, 12);
        sViewsWithIds.put(R.id.rv_phone_numbers, 13);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // listeners
    private final View.OnClickListener mCallback53;
    /**
     * saveButton's listener (id 1, addPhoneNumber); mCallback53 above is saveFab's listener (id 2,
     * saveContact). Both are created once in the constructor and attached only on a full
     * invalidate pass.
     */
    private final View.OnClickListener mCallback12;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.contact.getValue().firstName
            String cIn = TextViewBindingAdapter.getTextString(AddEditContactFragmentBindingImpl.this.numberInput);
            // localize variables for thread safety
            AddEditContactViewModel viewModel = AddEditContactFragmentBindingImpl.this.viewModel;
            // Walks viewModel, contact, its current value and firstName in turn; a null at any
            // step drops the typed text without an error.
            if (viewModel != null) {
                LiveData<ContactObservableFields> viewModelContact = viewModel.getContact();
                if (viewModelContact != null) {
                    ContactObservableFields viewModelContactValue = viewModelContact.getValue();
                    if (viewModelContactValue != null) {
                        ObservableField<String> viewModelContactValueFirstName = viewModelContactValue.getFirstName();
                        if (viewModelContactValueFirstName != null) {
                            // firstName is registered at slot 1, so this set schedules a rebind
                            // that writes the text back into numberInput.
                            viewModelContactValueFirstName.set(cIn);
                        }
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.contact.getValue().photoUri
        flag 1 (0x2L): viewModel.contact.getValue().firstName
        flag 2 (0x4L): viewModel.contactForm
        flag 3 (0x8L): viewModel.contact
        flag 4 (0x10L): viewModel.contactForm.getValue().firstName
        flag 5 (0x20L): viewModel.isSubmitting
        flag 6 (0x40L): viewModel.isFinished
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidate all
    flag mapping end*/

    /**
     *
     * @param bindingComponent The binding component.
     * @param root The backing view for binding.
     */
    @SuppressWarnings("unchecked")
    public AddEditContactFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passes 14 as the view count, which covers indices 0 through 13 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AddEditContactFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 7 observer slots, numbered 0 to 6 to match the cases in onFieldChange.
        super(bindingComponent, root, 7
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            );
        // Clears the tags that mapBindings read to locate each bound view.
        this.saveButton.setTag(null);
        this.clearIcon.setTag(null);
        this.titleText.setTag(null);
        this.nameLayout.setTag(null);
        this.numberLayout.setTag(null);
        this.numberInput.setTag(null);
        this.avatarIcon.setTag(null);
        this.saveFab.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback53 = new ClickListener(this, 2);
        // The ids 1 and 2 given here match the cases in onClick.
        mCallback12 = new ClickListener(this, 1);
        // Sets only the invalidate-all bit 0x200, which every mask in executeBindings includes, so
        // the first pass reads every chain and also attaches the click listeners and the text
        // watcher.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is still set, that is, until executeBindings has taken
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in, since 0x200 alone already selects
                // every branch of executeBindings.
                mDirtyFlags = 0x200L;
        }
        // Schedules an executeBindings pass instead of running it now.
        requestRebind();
    }

    /**
     * Slot 3 is the contact LiveData. A new value marks 0x8, which falls in both the photo mask
     * 0x309 and the name mask 0x30a, so both are reread from the new object.
     */
    private boolean onContactStateChanged(LiveData<ContactObservableFields> ViewModelContact, int fieldId) {
        // Only BR._all counts as a change; any other field id returns false and sets no flag.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 is registered to contact.firstName. A change marks 0x2 and refreshes only
     * numberInput's text.
     */
    private boolean onFirstNameChanged(ObservableField<String> firstName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 0 is contact's photoUri field. A change marks 0x1, which reruns only the 0x309 branch:
     * the two empty checks and the clear icon, title and avatar views.
     */
    private boolean onPhotoUriChanged(ObservableField<String> photoUri, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 is the contactForm LiveData. A change marks 0x4 and rereads the firstName error chain.
     */
    private boolean onContactFormChanged(LiveData<ObservableIntFields> contactForm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 is contactForm's firstName error field. A change marks 0x10 and updates numberLayout's
     * error.
     */
    private boolean onFirstNameErrorChanged(ObservableField<Integer> firstNameError, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5; a change marks 0x20 and refreshes only saveFab's enabled state.
     */
    private boolean onSubmittingChanged(LiveData<Boolean> isSubmitting, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6; a change marks 0x40 and refreshes only nameLayout's enabled state.
     */
    private boolean onFinishedChanged(LiveData<Boolean> isFinished, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observer slot: 0 photoUri, 1 contact firstName, 2 contactForm, 3 contact,
        // 4 contactForm firstName, 5 isSubmitting, 6 isFinished. These are the numbers that
        // executeBindings passes when it registers each observer. A true result tells the caller a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onPhotoUriChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onFirstNameChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onContactFormChanged((LiveData<ObservableIntFields>) object, fieldId);
            case 3 :
                return onContactStateChanged((LiveData<ContactObservableFields>) object, fieldId);
            case 4 :
                return onFirstNameErrorChanged((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onSubmittingChanged((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onFinishedChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves the binding untouched and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((AddEditContactViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddEditContactViewModel ViewModel) {
        // Marks 0x100, which every data mask includes, so the next pass rereads all seven chains
        // from the new model. A null model is allowed: each chain then reads null and its observer
        // is dropped. The text and error are cleared, clearIcon and titleText are shown,
        // nameLayout is disabled and saveFab ends up enabled.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // callbacks
    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // Id 1 comes from saveButton and id 2 from saveFab; any other id does nothing.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                String contactName = this.contactName;
                AddEditContactViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Passes contactName as it stands at click time; with no view model set, the
                    // click is ignored.
                    viewModel.addPhoneNumber(contactName);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                AddEditContactViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<ContactObservableFields> viewModelContact = viewModel.getContact();
                    if (viewModelContact != null) {
                        // getValue() is passed as is, so saveContact receives null when the
                        // LiveData holds no value yet.
                        viewModel.saveContact(viewModelContact.getValue());
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        AddEditContactViewModel viewModel = this.viewModel;
        // viewModel.contactForm.getValue().firstName.get()
        Integer viewModelContactFormErrorMessage = null;
        // viewModel.contact.getValue().photoUri.get()
        String viewModelContactValuePhotoUriString = null;
        // viewModel.contact.getValue().firstName.get()
        String viewModelContactValueFirstNameString = null;
        // !viewModel.isSubmitting.getValue()
        boolean saveFabEnabled = false;
        // viewModel.isFinished.getValue()
        boolean nameLayoutEnabled = false;
        // TextUtils.isEmpty(viewModel.contact.getValue().photoUri.get())
        boolean viewModelContactValuePhotoUriStringIsEmpty = false;
        // !TextUtils.isEmpty(viewModel.contact.getValue().photoUri.get())
        boolean viewModelContactValuePhotoUriStringNotEmpty = false;

        // 0x37f joins every data bit from 0x1 to 0x40 with viewModel 0x100 and invalidate-all
        // 0x200. Every view update below uses a subset of it, so when this test fails nothing is
        // read or written.
        if ((dirtyFlags & 0x37fL) != 0) {

            // 0x314 is contactForm 0x4 plus its firstName 0x10 plus viewModel and invalidate-all.
            // For example, a change to the error field alone sets 0x10, so this branch runs while
            // the contact branch (0x30b) does not.
            if ((dirtyFlags & 0x314L) != 0) {
                LiveData<ObservableIntFields> viewModelContactForm = null;
                if (viewModel != null) {
                    // read viewModel.contactForm
                    viewModelContactForm = viewModel.getContactForm();
                }
                // Moves slot 2's observer onto the current contactForm, or drops it when null, so
                // later values from this LiveData mark 0x4.
                updateLiveDataRegistration(2, viewModelContactForm);

                ObservableIntFields viewModelContactFormValue = null;
                if (viewModelContactForm != null) {
                    // read viewModel.contactForm.getValue()
                    viewModelContactFormValue = viewModelContactForm.getValue();
                }

                ObservableField<Integer> viewModelContactFormValueErrorMessage = null;
                if (viewModelContactFormValue != null) {
                    // read viewModel.contactForm.getValue().firstName
                    viewModelContactFormValueErrorMessage = viewModelContactFormValue.getFirstName();
                }
                // Slot 4 follows the error field of whichever form value is current; when the form
                // value is replaced, the old field's observer is released here.
                updateRegistration(4, viewModelContactFormValueErrorMessage);

                if (viewModelContactFormValueErrorMessage != null) {
                    viewModelContactFormErrorMessage = viewModelContactFormValueErrorMessage.get();
                }
            }
            // 0x30b covers photoUri 0x1, firstName 0x2 and contact 0x8. The contact value is read
            // once here and shared by the two inner branches.
            if ((dirtyFlags & 0x30bL) != 0) {
                LiveData<ContactObservableFields> viewModelContact = null;
                if (viewModel != null) {
                    // read viewModel.contact
                    viewModelContact = viewModel.getContact();
                }
                // Slot 3 now watches whichever contact LiveData the model returns.
                updateLiveDataRegistration(3, viewModelContact);

                ContactObservableFields viewModelContactValue = null;
                if (viewModelContact != null) {
                    // read viewModel.contact.getValue()
                    viewModelContactValue = viewModelContact.getValue();
                }
                // 0x309: only contact or photoUri changes reread the photo, so a firstName change
                // (0x2) skips this block.
                if ((dirtyFlags & 0x309L) != 0) {
                    ObservableField<String> viewModelContactValuePhotoUri = null;
                    if (viewModelContactValue != null) {
                        // read viewModel.contact.getValue().photoUri
                        viewModelContactValuePhotoUri = viewModelContactValue.getPhotoUri();
                    }
                    // With a null photoUri field slot 0 is released, and bit 0x1 no longer fires
                    // until a contact value that has the field is found.
                    updateRegistration(0, viewModelContactValuePhotoUri);

                    if (viewModelContactValuePhotoUri != null) {
                        viewModelContactValuePhotoUriString = viewModelContactValuePhotoUri.get();
                    }

                    // A null or missing photoUri counts as empty, so clearIcon and titleText are
                    // passed true and avatarIcon false; a non-empty string flips all three.
                    viewModelContactValuePhotoUriStringIsEmpty = TextUtils.isEmpty(viewModelContactValuePhotoUriString);
                    viewModelContactValuePhotoUriStringNotEmpty = !viewModelContactValuePhotoUriStringIsEmpty;
                }
                // 0x30a: firstName or contact changes reread the name text.
                if ((dirtyFlags & 0x30aL) != 0) {
                    ObservableField<String> viewModelContactValueFirstName = null;
                    if (viewModelContactValue != null) {
                        // read viewModel.contact.getValue().firstName
                        viewModelContactValueFirstName = viewModelContactValue.getFirstName();
                    }
                    updateRegistration(1, viewModelContactValueFirstName);

                    if (viewModelContactValueFirstName != null) {
                        viewModelContactValueFirstNameString = viewModelContactValueFirstName.get();
                    }
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<Boolean> viewModelIsSubmitting = null;
                if (viewModel != null) {
                    // read viewModel.isSubmitting
                    viewModelIsSubmitting = viewModel.isSubmitting();
                }
                updateLiveDataRegistration(5, viewModelIsSubmitting);

                // safeUnbox turns a null Boolean into false, so a missing value counts as not
                // submitting: null gives !false, which is true, and the button is enabled, while
                // true disables it.
                saveFabEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelIsSubmitting != null ? viewModelIsSubmitting.getValue() : null));
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<Boolean> viewModelIsFinished = null;
                if (viewModel != null) {
                    // read viewModel.isFinished
                    viewModelIsFinished = viewModel.isFinished();
                }
                updateLiveDataRegistration(6, viewModelIsFinished);

                // A null isFinished LiveData or value unboxes to false and leaves nameLayout
                // disabled.
                nameLayoutEnabled = ViewDataBinding.safeUnbox(viewModelIsFinished != null ? viewModelIsFinished.getValue() : null);
            }
        }
        // Only a full invalidate attaches the click listeners and the text watcher, so
        // setViewModel never reattaches them.
        if ((dirtyFlags & 0x200L) != 0) {
            this.saveButton.setOnClickListener(mCallback12);
            TextViewBindingAdapter.setTextWatcher(this.numberInput, null, null, null, inputCallback);
            this.saveFab.setOnClickListener(mCallback53);
        }
        if ((dirtyFlags & 0x309L) != 0) {
            ViewExtensionsKt.setVisible(this.clearIcon, viewModelContactValuePhotoUriStringIsEmpty);
            ViewExtensionsKt.setVisible(this.titleText, viewModelContactValuePhotoUriStringIsEmpty);
            ViewExtensionsKt.setVisible(this.avatarIcon, viewModelContactValuePhotoUriStringNotEmpty);
            // The raw string, which may be null or empty, goes to setImageFromUri even when
            // avatarIcon was just passed false.
            ViewExtensionsKt.setImageFromUri(this.avatarIcon, viewModelContactValuePhotoUriString);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.nameLayout.setEnabled(nameLayoutEnabled);
        }
        if ((dirtyFlags & 0x314L) != 0) {
            // Receives null whenever the form, its value or its error field is missing.
            ViewExtensionsKt.setErrorMessage(this.numberLayout, viewModelContactFormErrorMessage);
        }
        if ((dirtyFlags & 0x30aL) != 0) {
            // setText leaves the view alone when its text already matches, so the echo from
            // inputCallback back into numberInput does not loop.
            TextViewBindingAdapter.setText(this.numberInput, viewModelContactValueFirstNameString);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.saveFab.setEnabled(saveFabEnabled);
        }
    }
}
