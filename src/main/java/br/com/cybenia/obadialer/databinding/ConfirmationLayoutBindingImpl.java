/*
 * Pushes the texts of an AlertDialogData into the confirmation layout. setContact stores the data,
 * sets dirty bit 0 and requests a rebind. executeBindings later clears the flags under the lock.
 * When bit 0 or bit 1 is set, it copies the confirm text, cancel text, title and message onto the
 * positive button, negative button, title view and message view. The constructor maps eight views
 * from the inflated tree, clears their tags and calls invalidateAll, so the first pass writes
 * every text even before a contact is set.
 */
package br.com.cybenia.obadialer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.cybenia.obadialer.BR;
import br.com.cybenia.obadialer.R;
import br.com.cybenia.obadialer.data.model.AlertDialogData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class ConfirmationLayoutBindingImpl extends ConfirmationLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayoutCompat mboundView0;

  // bit 0: contact, bit 1: rebind everything
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Only views without binding expressions are listed here: the two guidelines and the divider,
    // in slots 5 to 7; slots 0 to 4 are located by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_start, 5);
    sViewsWithIds.put(R.id.guideline_end, 6);
    sViewsWithIds.put(R.id.confirmation_layout_top_divider, 7);
  }

  public ConfirmationLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eight slots: 0 is the root LinearLayoutCompat, 1 and 2 the message and title views, 3 and 4
    // the negative and positive buttons, 5 to 7 the guidelines and divider.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ConfirmationLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count is 0 because nothing observable is watched, so onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[4]
        , (MaterialButton) bindings[3]
        , (MaterialTextView) bindings[2]
        , (MaterialTextView) bindings[1]
        , (View) bindings[7]
        , (Guideline) bindings[6]
        , (Guideline) bindings[5]
        );
    // The tags held binding markers needed only for the lookup in mapBindings; clearing them frees
    // each view's tag for other use.
    this.positiveButton.setTag(null);
    this.negativeButton.setTag(null);
    this.titleView.setTag(null);
    this.messageView.setTag(null);
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Because the flags then hold bit 1, the first executeBindings runs even with no contact, and
    // it passes null for all four texts.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, since the field starts at -1 and
      // invalidateAll sets it to 2.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 makes executeBindings rewrite all texts on the next pass, whatever else changed.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false, so a caller can tell that this layout does not declare
    // that variable.
    if (BR.contact == variableId) {
      setContact((AlertDialogData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContact(AlertDialogData Contact) {
    this.mContact = Contact;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear about the new contact first; requestRebind then schedules
    // executeBindings rather than running it on this call.
    notifyPropertyChanged(BR.contact);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared under the lock, so a setContact racing with executeBindings
      // sets its bit again and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String contactPositiveButton = null;
    java.lang.String contactMessage = null;
    br.com.cybenia.obadialer.data.model.AlertDialogData contact = mContact;
    java.lang.String contactTitle = null;
    java.lang.String contactNegativeButton = null;

    // Mask 0x3 covers bit 0 (new contact) and bit 1 (full rebind); for example, a setContact after
    // a finished pass leaves dirtyFlags at 1, and 1 & 3 = 1, so all four strings are re-read.
    if ((dirtyFlags & 0x3L) != 0) {
        // A null contact leaves all four strings null, so the views are still written, with null
        // text, rather than skipped.
        if (contact != null) {
          contactPositiveButton = contact.getConfirmText();
          contactMessage = contact.getMessage();
          contactTitle = contact.getTitle();
          contactNegativeButton = contact.getCancelText();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.positiveButton, contactPositiveButton);
      TextViewBindingAdapter.setText(this.negativeButton, contactNegativeButton);
      TextViewBindingAdapter.setText(this.titleView, contactTitle);
      TextViewBindingAdapter.setText(this.messageView, contactMessage);
    }
  }
}
