/*
 * Declares the option button and the text variable of the action-choice list item, with inflate
 * entry points for choose_action_item. ChooseActionItemBindingImpl implements setText by storing
 * mText and scheduling a pass that copies the text onto the button.
 */
package br.com.cybenia.obadialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cybenia.obadialer.R;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract binding for R.layout.choose_action_item: one option button whose label is the text
 * variable.
 */
public abstract class ChooseActionItemBinding extends ViewDataBinding {
  public final MaterialButton button;

  @Bindable
  protected String mText;

  protected ChooseActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setText(String text);

  /**
   * Returns the last value given to setText, or null before any call.
   */
  public String getText() {
    return mText;
  }

  public static ChooseActionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseActionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds because inflateInternal returns the binding created for choose_action_item.
    return (ChooseActionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.choose_action_item, root, attachToRoot, component);
  }
}
