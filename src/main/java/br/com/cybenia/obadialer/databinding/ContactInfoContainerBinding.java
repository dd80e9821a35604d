/*
 * Declares the header binding's shape: four public view references fixed at construction, and a
 * bindable contact field that only a subclass writes. A subclass passes the located views through
 * the constructor and implements setContact to store the contact and schedule a rebind. Callers
 * read the current value back through getContact.
 */
package br.com.cybenia.obadialer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import br.com.cybenia.obadialer.data.model.Contact;

/**
 * Holds the header's views and the bound contact. The subclass stores the contact and pushes its
 * values into these views.
 */
public abstract class ContactInfoContainerBinding extends ViewDataBinding {

    /**
     * Each view reference is final and non-null, so the constructor sets it once and nothing ever
     * swaps it.
     */
    @NonNull
    public final MaterialCardView avatarCard;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView titleText;
    /**
     * Protected, with no setter in this class, so only a subclass's setContact changes it.
     * getContact returns whatever was stored last, including null.
     */
    @Bindable
    protected Contact contact;

    /**
     * The parameter order differs from the field order. Callers pass views by position, so
     * reordering the parameters would silently swap views.
     */
    protected ContactInfoContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialTextView titleText, MaterialCardView avatarCard, MaterialTextView subtitleText
            , ShapeableImageView avatarImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.avatarCard = avatarCard;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
    }

    /**
     * Null is accepted. The implementation then binds empty values instead of skipping the views.
     */
    public abstract void setContact(@Nullable Contact contact);

    @Nullable
    public Contact getContact() {
        return contact;
    }
}
