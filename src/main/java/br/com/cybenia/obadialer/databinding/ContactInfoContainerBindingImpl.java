/*
 * Pushes one Contact into the header views whenever the contact changes or the whole binding is
 * invalidated. setContact stores the contact, marks bit 0 and requests a rebind, and invalidateAll
 * marks bit 1 and requests one too. executeBindings then takes and clears the flags under the
 * object lock and reads name, initials and color from the contact once. It writes them into the
 * title, subtitle, card and image. The dirty-flag word is the only shared mutable state, and every
 * access to it is inside synchronized (this).
 */
package br.com.cybenia.obadialer.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import br.com.cybenia.obadialer.BR;
import br.com.cybenia.obadialer.blocking.ViewExtensionsKt;
import br.com.cybenia.obadialer.data.model.Contact;

/**
 * Binds one Contact to the header's title, subtitle, avatar card and avatar image.
 */
public class ContactInfoContainerBindingImpl extends ContactInfoContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are registered, so all five slots (the root plus four views) are found through
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits start set so that the first frame binds.
     */
    private long dirtyFlags = -1L;

    public ContactInfoContainerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates five views under root (slot 0 is the root, slots 1 to 4 are the tagged views)
        // and hands the array to the private constructor, whose casts depend on that slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContactInfoContainerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 4 is the title, 1 the card, 3 the subtitle and 2 the image, matching the base
        // constructor's parameter order rather than slot order.
        super(bindingComponent, root, 0
                , (MaterialTextView) bindings[4]
                , (MaterialCardView) bindings[1]
                , (MaterialTextView) bindings[3]
                , (ShapeableImageView) bindings[2]
        );
        // Each located view has the tag it was found by cleared, leaving the view's tag free.
        this.titleText.setTag(null);
        this.avatarCard.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.avatarImage.setTag(null);

        setRootTag(root);
        // Runs last, after every field is assigned, so the first requested pass sees all views in
        // place. dirtyFlags goes from -1 to 2 here.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts: the initial -1 and a lone 1 or 2 all report pending work.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 forces every view to rebind even when the contact is unchanged.
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the contact id is recognized. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.contact == variableId) {
            setContact((Contact) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContact(@Nullable Contact contact) {
        // Stored before the dirty bit is set, so the pass scheduled below reads the new value.
        this.contact = contact;

        synchronized (this) {
            // Bit 0 marks a contact change. OR-ing keeps any pending full invalidate.
            this.dirtyFlags |= 1L;
        }

        // Notifies observers of property BR.contact.
        notifyPropertyChanged(BR.contact);
        // Schedules the pass rather than binding here, so the views update only when
        // executeBindings runs.
        super.requestRebind();
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // The flags are copied and cleared under the lock. A setContact arriving during the bind
        // re-marks them and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean showName = false;
        String contactInitials = null;
        String contactName = null;
        Integer contactColor = null;

        // Read once into a local, so every view in this pass uses the same contact even if
        // setContact runs during the pass.
        Contact contact = this.contact;

        // bit 0: contact changed, bit 1: everything invalidated
        if ((dirtyFlags & 3L) != 0) {
            // With a null contact, the name, initials and color stay null, and the views below are
            // bound with those nulls.
            if (contact != null) {
                contactInitials = contact.getInitials();
                contactName = contact.getName();
                contactColor = contact.getColor();
            }

            // True only for a non-empty name. A null name and "" both give false.
            showName = !TextUtils.isEmpty(contactName);
        }

        // Views rebind on a contact change or a full invalidate. After invalidateAll the flags are
        // 2, and 2 & 3 = 2 passes the test.
        if ((dirtyFlags & 3L) != 0) {
            // Example: a contact whose name is "" gives showName false and an empty title text. A
            // null contact gives false and null text.
            ViewExtensionsKt.setVisible(this.titleText, showName);
            TextViewBindingAdapter.setText(this.titleText, contactName);
            // contactColor is null whenever contact is null.
            ViewExtensionsKt.setCardColor(this.avatarCard, contactColor);
            ViewExtensionsKt.setVisibleIfNoPhoto(this.subtitleText, contact);
            TextViewBindingAdapter.setText(this.subtitleText, contactInitials);
            ViewExtensionsKt.setAvatar(this.avatarImage, contact);
        }
    }
}
