/*
 * Declares the recent-call detail screen's binding: twelve view references fixed at construction,
 * plus a flag and a view model that a subclass sets. The constructor receives sixteen views and
 * keeps twelve. The subclass implements both setters, and callers read the stored values back
 * through the getters.
 */
package br.com.cybenia.obadialer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import br.com.cybenia.obadialer.feature.recents.RecentsViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the recent call detail views plus two bindable values: a Boolean flag and the
 * RecentsViewModel.
 */
public abstract class RecentsDetailBinding extends ViewDataBinding {

    /**
     * Final and non-null: the constructor assigns each once, and nothing here replaces them.
     */
    @NonNull
    public final MaterialButton recentsDetailDeleteButton;
    @NonNull
    public final AppCompatImageView numberIcon;
    @NonNull
    public final MaterialButton recentsDetailBlockButton;
    @NonNull
    public final MaterialButton recentsDetailContactButton;
    @NonNull
    public final MaterialTextView hintText;
    @NonNull
    public final ShapeableImageView avatarImage;
    /**
     * Unlike the other bindings here, the root ConstraintLayout is a public field, passed in by
     * the subclass like any other view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialTextView numberText;
    @NonNull
    public final MaterialTextView initialsText;
    @NonNull
    public final MaterialCardView avatarCard;
    @NonNull
    public final MaterialButton favoriteButton;
    @NonNull
    public final MaterialTextView nameText;

    /**
     * Boxed, so it can be null as well as true or false. Code that reads it must handle the null
     * case before unboxing.
     */
    @Bindable
    protected Boolean flag;
    /**
     * Stored as given, null included. getViewModel returns it unchanged.
     */
    @Bindable
    protected RecentsViewModel viewModel;

    /**
     * The guidelines, the Flow helper and recentsDetailTopDivider are accepted but not stored. The callers'
     * positional order must match this list, because several parameters share the same type
     * (MaterialButton, MaterialTextView).
     */
    protected RecentsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Guideline buttonsEndGuideline, Guideline buttonsStartGuideline, Flow firstActionFlow
            , MaterialButton recentsDetailBlockButton, MaterialTextView numberText, AppCompatImageView numberIcon
            , MaterialButton favoriteButton, MaterialTextView initialsText, ShapeableImageView avatarImage
            , MaterialButton recentsDetailDeleteButton, ConstraintLayout rootLayout, MaterialButton recentsDetailContactButton
            , MaterialTextView nameText, MaterialTextView hintText, MaterialCardView avatarCard
            , View recentsDetailTopDivider) {
        // Only the base receives _bindingComponent, _root and _localFieldCount. Every other
        // parameter is either copied into a field or dropped.
        super(_bindingComponent, _root, _localFieldCount);
        // The assignments follow parameter order. Dropped parameters get no field, so nothing here
        // can reach those views after construction.
        this.recentsDetailBlockButton = recentsDetailBlockButton;
        this.numberText = numberText;
        this.numberIcon = numberIcon;
        this.favoriteButton = favoriteButton;
        this.initialsText = initialsText;
        this.avatarImage = avatarImage;
        this.recentsDetailDeleteButton = recentsDetailDeleteButton;
        this.rootLayout = rootLayout;
        this.recentsDetailContactButton = recentsDetailContactButton;
        this.nameText = nameText;
        this.hintText = hintText;
        this.avatarCard = avatarCard;
    }

    /**
     * Null is accepted and is distinct from false.
     */
    public abstract void setFlag(@Nullable Boolean flag);

    @Nullable
    public Boolean getFlag() {
        // Example: after setFlag(null), this returns null, not false.
        return flag;
    }

    /**
     * Null is accepted.
     */
    public abstract void setViewModel(@Nullable RecentsViewModel viewModel);

    @Nullable
    public RecentsViewModel getViewModel() {
        return viewModel;
    }
}
