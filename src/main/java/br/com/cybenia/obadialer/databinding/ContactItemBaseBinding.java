/*
 * Declares the typed handle for the contact row layout: public final references to the row's
 * views, each set once through the constructor, plus a bindable Contact that the concrete subclass
 * fills in setContact and getContact reads back. The static inflate methods inflate contact_item
 * and return the binding built for it, so a caller gets the view references and the contact setter
 * in one object.
 */
package br.com.cybenia.obadialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import br.com.cybenia.obadialer.R;
import br.com.cybenia.obadialer.data.model.Contact;

public abstract class ContactItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView actionCard;
    @NonNull
    public final MaterialCardView avatarCard;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final MaterialTextView initialsText;
    @NonNull
    public final MaterialTextView nameText;

    /**
     * Marked bindable so it gets the BR.contact id that the subclass's setVariable and
     * notifyPropertyChanged use. It stays null until setContact runs, so getContact can return
     * null.
     */
    @Bindable
    protected Contact contact;

    /**
     * The concrete ContactItemBinding passes 0 for _localFieldCount, which matches its
     * onFieldChange that never reports a change.
     */
    protected ContactItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialCardView avatarCard, MaterialTextView initialsText, AppCompatImageView avatarImage
            , ConstraintLayout contentLayout, MaterialTextView nameText, MaterialCardView actionCard
            , Guideline guidelineEnd, Guideline guidelineStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarCard = avatarCard;
        this.initialsText = initialsText;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.actionCard = actionCard;
    }

    public abstract void setContact(@Nullable Contact contact);

    @Nullable
    public Contact getContact() {
        return contact;
    }

    @NonNull
    public static ContactItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        // Uses the app-wide default binding component, so a caller that supplies none gets the
        // same component DataBindingUtil gives its other inflations.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContactItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // Inflates contact_item with root as its parent, attaching it only when attachToRoot is
        // true, and returns the binding built for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.contact_item
                , root, attachToRoot, component);
    }
}
