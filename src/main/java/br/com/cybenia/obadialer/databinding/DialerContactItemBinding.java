/*
 * Declares the contact list item's binding: the card, avatar, initials, name and detail views,
 * plus the Contact they show. It also inflates dialer_contact_item into that binding. Subclasses
 * pass the views that the layout maps and implement setViewModel; getViewModel returns the value
 * last stored in mViewModel.
 */
package br.com.cybenia.obadialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialerContactItemBinding extends ViewDataBinding {
  // views
  public final androidx.appcompat.widget.AppCompatImageView avatarImage;
  public final com.google.android.material.card.MaterialCardView avatarCard;
  public final com.google.android.material.card.MaterialCardView contactCard;
  public final com.google.android.material.textview.MaterialTextView detailText;
  public final com.google.android.material.textview.MaterialTextView initialsText;
  public final com.google.android.material.textview.MaterialTextView nameText;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // variables
  protected br.com.cybenia.obadialer.data.model.Contact mViewModel;

  /**
   * localFieldCount is the number of observer slots; the subclass passes 0.
   */
  protected DialerContactItemBinding(Object bindingComponent, View root, int localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
      , com.google.android.material.card.MaterialCardView contactCard
      , com.google.android.material.textview.MaterialTextView initialsText
      , androidx.appcompat.widget.AppCompatImageView avatarImage
      , android.view.View divider
      , com.google.android.material.textview.MaterialTextView nameText
      , com.google.android.material.textview.MaterialTextView detailText
      , com.google.android.material.card.MaterialCardView avatarCard
      , androidx.constraintlayout.widget.Guideline guidelineEnd
      , androidx.constraintlayout.widget.Guideline guidelineStart
      ) {
      super(bindingComponent, root, localFieldCount);
      this.avatarImage = avatarImage;
      this.avatarCard = avatarCard;
      this.contactCard = contactCard;
      this.detailText = detailText;
      this.initialsText = initialsText;
      this.nameText = nameText;
      this.rootLayout = rootLayout;
  }
  public abstract void setViewModel(br.com.cybenia.obadialer.data.model.Contact ViewModel);
  public br.com.cybenia.obadialer.data.model.Contact getViewModel() {
      return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the row is added to root or
   * only takes its layout params.
   */
  public static DialerContactItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialerContactItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DialerContactItemBinding)ViewDataBinding.inflateInternal(inflater, br.com.cybenia.obadialer.R.layout.dialer_contact_item, root, attachToRoot, bindingComponent);
  }

}
