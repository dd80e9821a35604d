/*
 * Declares the four views of the action-choice dialog and its inflate entry points. Both inflate
 * overloads end in ViewDataBinding.inflateInternal for choose_action_dialog_layout.
 * ChooseActionDialogBindingImpl fills the fields through the protected constructor.
 */
package br.com.cybenia.obadialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.cybenia.obadialer.R;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract binding for R.layout.choose_action_dialog_layout: a title, a remember checkbox with its
 * divider, and the list of options. It has no variables.
 */
public abstract class ChooseActionDialogBinding extends ViewDataBinding {
  public final MaterialTextView title;

  public final MaterialCheckBox rememberCheckbox;

  public final View divider;

  public final RecyclerView options;

  /**
   * _localFieldCount is the number of observables the subclass watches;
   * ChooseActionDialogBindingImpl passes 0.
   */
  protected ChooseActionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView title, MaterialCheckBox rememberCheckbox, View divider,
      RecyclerView options) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.rememberCheckbox = rememberCheckbox;
    this.divider = divider;
    this.options = options;
  }

  /**
   * With attachToRoot false, root only provides layout params, and the caller must add getRoot()
   * to a parent itself.
   */
  public static ChooseActionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload serves callers that pass their own component, and the three-argument overload
   * also calls it.
   */
  @Deprecated
  public static ChooseActionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds because inflateInternal returns the binding created for
    // choose_action_dialog_layout.
    return (ChooseActionDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.choose_action_dialog_layout, root, attachToRoot, component);
  }
}
