/*
 * Declares the typed handle for the recent-call row layout. It holds public final references to
 * the row's views plus two bindable values: the RecentCall shown in the row and the
 * RecentsViewModel. Each value is read back by a getter and written by an abstract setter in the
 * subclass. The static inflate methods inflate recent_item and return the binding built for it.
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

import br.com.cybenia.obadialer.R;
import br.com.cybenia.obadialer.data.model.RecentCall;
import br.com.cybenia.obadialer.feature.recents.RecentsViewModel;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class RecentItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final AppCompatImageView callIcon;
    @NonNull
    public final MaterialTextView callTypeText;
    @NonNull
    public final MaterialTextView numberText;
    @NonNull
    public final MaterialTextView hourText;
    @NonNull
    public final MaterialCardView itemCard;
    @NonNull
    public final MaterialTextView initialsText;
    @NonNull
    public final MaterialCardView profileCard;
    @NonNull
    public final AppCompatImageView simIcon;
    @NonNull
    public final MaterialTextView nameText;
    @NonNull
    public final MaterialTextView timeText;

    /**
     * Both fields are bindable, so they get the BR.item and BR.viewModel ids that the subclass's
     * setVariable dispatches on. Both stay null until their setter runs.
     */
    @Bindable
    protected RecentCall item;
    @Bindable
    protected RecentsViewModel viewModel;

    /**
     * Views are stored by name from positional arguments, and the subclass decides which mapped
     * slot feeds each one. Swapping two arguments of the same type would bind the wrong view with
     * no error.
     */
    protected RecentItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialCardView itemCard, MaterialTextView initialsText, AppCompatImageView avatarImage
            , MaterialTextView nameText, ConstraintLayout itemContainer, MaterialTextView timeText
            , View divider, Guideline endGuideline, Guideline startGuideline
            , MaterialTextView hourText, MaterialTextView numberText, MaterialCardView profileCard
            , AppCompatImageView simIcon, MaterialTextView callTypeText
            , AppCompatImageView callIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCard = itemCard;
        this.initialsText = initialsText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.timeText = timeText;
        this.hourText = hourText;
        this.numberText = numberText;
        this.profileCard = profileCard;
        this.simIcon = simIcon;
        this.callTypeText = callTypeText;
        this.callIcon = callIcon;
    }

    public abstract void setItem(@Nullable RecentCall item);

    @Nullable
    public RecentCall getItem() {
        return item;
    }

    public abstract void setViewModel(@Nullable RecentsViewModel viewModel);

    @Nullable
    public RecentsViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static RecentItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        // Falls back to the default binding component, the same one DataBindingUtil supplies to
        // other inflations.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecentItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // Inflates recent_item with root as its parent, attaching it only when attachToRoot is
        // true, and returns the binding built for it. The views in that layout must have the types
        // the subclass's constructor casts to.
        return ViewDataBinding.inflateInternal(inflater, R.layout.recent_item
                , root, attachToRoot, component);
    }
}
