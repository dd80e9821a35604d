/*
 * Binds a contact row. The constructor maps the inflated layout into an array of views, hands that
 * array to the base class and schedules a first full bind. setContact raises bit 0 of dirtyFlags
 * and invalidateAll sets bit 1. executeBindings later copies and clears those bits, derives the
 * display values from the contact and writes them to the views. Every read and write of dirtyFlags
 * happens inside synchronized (this), so a change from another thread is either picked up by the
 * current pass or left for the next one.
 */
package br.com.cybenia.obadialer.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import br.com.cybenia.obadialer.BR;
import br.com.cybenia.obadialer.R;
import br.com.cybenia.obadialer.blocking.ViewExtensionsKt;
import br.com.cybenia.obadialer.data.model.Contact;

/**
 * Binds a Contact to a row. initialsText gets the initials, nameText gets the name, avatarImage's
 * visibility follows the photo, and actionCard gets the color.
 */
public class ContactItemBinding extends ContactItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id land in fixed slots 5 to 7. Slots 0 to 4 hold the layout's other bound
        // views, as the constructor's casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_item_card, 5);
        sViewsWithIds.put(R.id.guideline_start, 6);
        sViewsWithIds.put(R.id.guideline_end, 7);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 2 before any bind runs. A
     * value of 0 means nothing is pending.
     */
    private long dirtyFlags = -1L;

    public ContactItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ContactItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots map to fields by position. For example, bindings[5], the view with id
        // contact_item_card, becomes avatarCard, and bindings[1] becomes actionCard. A slot
        // holding the wrong view type fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[5]
                , (MaterialTextView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (MaterialTextView) bindings[4]
                , (MaterialCardView) bindings[1]
                , (Guideline) bindings[7]
                , (Guideline) bindings[6]
        );
        // Only the five views that executeBindings writes to have their tags reset. avatarCard
        // comes from the id map and is left as it is.
        this.initialsText.setTag(null);
        this.avatarImage.setTag(null);
        this.contentLayout.setTag(null);
        this.nameText.setTag(null);
        this.actionCard.setTag(null);

        // Ties the binding to its root view, then marks everything dirty. That way the first
        // executeBindings fills every view even if setContact is never called.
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
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value for BR.contact that is not a Contact throws
        // ClassCastException.
        if (BR.contact == variableId) {
            setContact((Contact) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContact(@Nullable Contact contact) {
        this.contact = contact;

        synchronized (this) {
            // ORing keeps bit 1 set if a full invalidation is still pending. Several calls before
            // the next pass collapse into one bind that reads the latest contact.
            this.dirtyFlags |= 1L;
        }

        // Notifies observers of property BR.contact.
        notifyPropertyChanged(BR.contact);
        super.requestRebind();
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // The flags are copied and zeroed together under the lock. A setContact that arrives
            // while the views are being written therefore sets a fresh bit and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean showInitials = false;
        String contactInitials = null;
        String contactName = null;
        Integer contactColor = null;
        boolean showPhoto = false;
        int cardColor = 0;

        Contact contact = this.contact;

        // bit 0: contact changed, bit 1: everything invalidated
        if ((dirtyFlags & 3L) != 0) {
            String contactPhotoUri = null;
            if (contact != null) {
                contactInitials = contact.getInitials();
                contactName = contact.getName();
                contactColor = contact.getColor();
                contactPhotoUri = contact.getPhotoUri();
            }

            cardColor = ViewDataBinding.safeUnbox(contactColor);
            // initials are shown only when there is no photo
            showInitials = TextUtils.isEmpty(contactPhotoUri);
            // Always the opposite of showInitials. For example, a null or "" photo uri shows the
            // initials and hides avatarImage, while any non-empty uri does the reverse.
            showPhoto = !showInitials;
        }

        if ((dirtyFlags & 3L) != 0) {
            ViewExtensionsKt.setVisible(this.initialsText, showInitials);
            TextViewBindingAdapter.setText(this.initialsText, contactInitials);
            ViewExtensionsKt.setVisible(this.avatarImage, showPhoto);
            TextViewBindingAdapter.setText(this.nameText, contactName);
            this.actionCard.setCardBackgroundColor(cardColor);
        }
    }
}
