/*
 * Declares the typed view holder for the confirmation layout. It exposes the positive and negative
 * buttons and the title and message text views, and keeps the AlertDialogData last bound under the
 * contact variable. It leaves setContact abstract for the subclass, which pushes the data into
 * those views. The inflate helpers go through ViewDataBinding.inflateInternal with
 * R.layout.confirmation_layout, so callers receive a binding whose views are already looked up.
 */
package br.com.cybenia.obadialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cybenia.obadialer.R;
import br.com.cybenia.obadialer.data.model.AlertDialogData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ConfirmationLayoutBinding extends ViewDataBinding {
  public final MaterialButton positiveButton;

  public final MaterialButton negativeButton;

  public final MaterialTextView titleView;

  public final MaterialTextView messageView;

  protected AlertDialogData mContact;

  /**
   * The divider and both guidelines are accepted here so the subclass can pass every mapped view
   * in one call, but only the four text-bearing views are kept as fields.
   */
  protected ConfirmationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton positiveButton, MaterialButton negativeButton, MaterialTextView titleView,
      MaterialTextView messageView, View confirmationLayoutTopDivider, Guideline guidelineEnd,
      Guideline guidelineStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  public AlertDialogData getContact() {
    return mContact;
  }

  public abstract void setContact(AlertDialogData contact);

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view itself, as with LayoutInflater.
   */
  public static ConfirmationLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmationLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ConfirmationLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.confirmation_layout, root, attachToRoot, component);
  }
}
