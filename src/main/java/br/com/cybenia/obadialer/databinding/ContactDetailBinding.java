/*
 * Declares the typed view handles for the contact detail layout: five action buttons, the nested
 * binding of the included contact info block, and the root constraint layout. A subclass builds it
 * from the views found during layout mapping and passes them in through the constructor.
 */
package br.com.cybenia.obadialer.databinding;

import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ContactDetailBinding extends ViewDataBinding {
  public final MaterialButton callButton;

  public final MaterialButton deleteButton;

  public final MaterialButton detailsButton;

  public final MaterialButton editButton;

  public final MaterialButton favoriteButton;

  /**
   * Binding of the included contact info layout, not a view; ContactDetailBindingImpl invalidates
   * it and runs its binding pass.
   */
  public final ContactInfoContainerBinding contactInfo;

  public final ConstraintLayout rootLayout;

  /**
   * Receives views in a fixed parameter order that the subclass casts must match; only the fields
   * declared above are kept.
   */
  protected ContactDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton callButton, MaterialButton deleteButton, MaterialButton detailsButton,
      MaterialButton editButton, MaterialButton favoriteButton, View contactDetailTopDivider,
      ContactInfoContainerBinding contactInfo, ConstraintLayout rootLayout, Guideline guidelineEnd,
      Guideline guidelineStart, Flow menuFlow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callButton = callButton;
    this.deleteButton = deleteButton;
    this.detailsButton = detailsButton;
    this.editButton = editButton;
    this.favoriteButton = favoriteButton;
    this.contactInfo = contactInfo;
    this.rootLayout = rootLayout;
  }
}
