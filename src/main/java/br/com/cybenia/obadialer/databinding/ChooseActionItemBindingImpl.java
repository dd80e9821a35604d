/*
 * Concrete binding for the list item, whose only expression sets the button's text. setText stores
 * the value, sets dirty bit 0 and requests a rebind. executeBindings takes and clears the flags
 * under the lock, then applies the text when that bit or the rebind-all bit is set.
 */
package br.com.cybenia.obadialer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.cybenia.obadialer.BR;

import com.google.android.material.button.MaterialButton;

public class ChooseActionItemBindingImpl extends ChooseActionItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * No ids are registered: the root and the tagged button fill both slots.
   */
  private static final SparseIntArray sViewsWithIds;

  private final FrameLayout mboundView0;

  // bit 0: text, bit 1: rebind everything
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ChooseActionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root FrameLayout goes in 0, and the button, found by its binding tag, goes in
    // 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ChooseActionItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[1]
        );
    // Clears the button's binding tag now that the button is mapped.
    this.button.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2 is the rebind-all bit. Assigning it replaces a pending text bit, which the full rebind
      // covers anyway.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.text == variableId) {
      setText((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setText(String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // mText is read after the lock is released, so a setText call arriving now sets bit 0 again
    // and causes another pass.
    String text = mText;

    // 0x3 is the text bit or the rebind-all bit.
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: setText("Call") leaves 0x1, 0x1 & 0x3 is nonzero, and the button shows Call. The
      // adapter leaves the view alone when its current text has the same contents.
      TextViewBindingAdapter.setText(this.button, text);
    }
  }
}
