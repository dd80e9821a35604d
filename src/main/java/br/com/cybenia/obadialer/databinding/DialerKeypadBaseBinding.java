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
 * Holds the keypad views plus two bindable values: a Boolean flag and the RecentsViewModel.
 */
public abstract class DialerKeypadBaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton addButton;
    @NonNull
    public final AppCompatImageView backspaceIcon;
    @NonNull
    public final MaterialButton callButton;
    @NonNull
    public final MaterialButton dialButton;
    @NonNull
    public final MaterialTextView hintText;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final ConstraintLayout keypadLayout;
    @NonNull
    public final MaterialTextView numberText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialCardView keypadCard;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final MaterialTextView titleText;

    /**
     * Boxed, so it can be null as well as true or false. Code that reads it must handle the null
     * case before unboxing.
     */
    @Bindable
    protected Boolean flag;
    @Bindable
    protected RecentsViewModel viewModel;

    /**
     * The guidelines, the Flow helper and numberDivider are accepted but not stored. The callers'
     * positional order must match this list, because several parameters share the same type
     * (MaterialButton, MaterialTextView).
     */
    protected DialerKeypadBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Guideline buttonsEndGuideline, Guideline buttonsStartGuideline, Flow firstActionFlow
            , MaterialButton callButton, MaterialTextView numberText, AppCompatImageView backspaceIcon
            , MaterialButton secondaryButton, MaterialTextView subtitleText, ShapeableImageView avatarImage
            , MaterialButton addButton, ConstraintLayout keypadLayout, MaterialButton dialButton
            , MaterialTextView titleText, MaterialTextView hintText, MaterialCardView keypadCard
            , View numberDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callButton = callButton;
        this.numberText = numberText;
        this.backspaceIcon = backspaceIcon;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.addButton = addButton;
        this.keypadLayout = keypadLayout;
        this.dialButton = dialButton;
        this.titleText = titleText;
        this.hintText = hintText;
        this.keypadCard = keypadCard;
    }

    /**
     * Null is accepted and is distinct from false.
     */
    public abstract void setFlag(@Nullable Boolean flag);

    /**
     * Null is accepted.
     */
    public abstract void setViewModel(@Nullable RecentsViewModel viewModel);
}
