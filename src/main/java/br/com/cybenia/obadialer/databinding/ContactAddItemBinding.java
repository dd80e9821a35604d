/*
 * Holds the views of the contact-add item layout and exposes only its card, the one view callers
 * reach directly. The description text and icon are taken by the constructor but not kept. The
 * inflate helpers build it from R.layout.contact_add_item through ViewDataBinding.inflateInternal,
 * using the default binding component unless one is given.
 */
package br.com.cybenia.obadialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cybenia.obadialer.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ContactAddItemBinding extends ViewDataBinding {
  public final MaterialCardView card;

  /**
   * The parameter order must match the slot order the subclass passes: card, then description,
   * then icon.
   */
  protected ContactAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, MaterialTextView contactAddDescription, AppCompatImageView contactAddIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  public static ContactAddItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactAddItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ContactAddItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contact_add_item, root, attachToRoot, component);
  }
}
