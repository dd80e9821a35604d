/*
 * Fixes the public view references of the dialer screen and offers two ways to inflate it.
 * inflateInternal returns the matching binding subclass, which locates the eighteen views and
 * passes them into this class's constructor, where they become final fields. With no bindable
 * variables, callers use these fields directly to wire listeners and read input.
 */
package br.com.cybenia.obadialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.cybenia.obadialer.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Abstract binding for R.layout.dialer_fragment: the contact list, the dialpad sheet with its
 * input, keys and delete button, and the call and open-dialpad buttons. It has no variables.
 */
public abstract class DialerFragmentBinding extends ViewDataBinding {
  /**
   * Assigned exactly once in the constructor and never changed. Unlike the other bindings, these
   * fields carry no nullability annotation.
   */
  public final RecyclerView contacts;

  public final ConstraintLayout dialpadContainer;

  public final AppCompatEditText inputNumber;

  public final MaterialButton deleteButton;

  public final MaterialCardView key1Card;

  public final MaterialCardView key2Card;

  public final MaterialCardView key3Card;

  public final MaterialCardView key4Card;

  public final MaterialCardView key5Card;

  public final MaterialCardView key6Card;

  public final MaterialCardView key7Card;

  public final MaterialCardView key8Card;

  public final MaterialCardView key9Card;

  public final MaterialCardView keyStarCard;

  public final MaterialCardView key0Card;

  public final MaterialCardView keyHexCard;

  public final FloatingActionButton callButton;

  /**
   * callButton and openDialpadButton share a type, so their parameter order must match slots 17
   * and 18 or the two swap silently.
   */
  public final FloatingActionButton openDialpadButton;

  /**
   * Parameters follow the slot order 1 to 18 of the Impl's bindings array.
   */
  protected DialerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contacts, ConstraintLayout dialpadContainer, AppCompatEditText inputNumber,
      MaterialButton deleteButton, MaterialCardView key1Card, MaterialCardView key2Card,
      MaterialCardView key3Card, MaterialCardView key4Card, MaterialCardView key5Card,
      MaterialCardView key6Card, MaterialCardView key7Card, MaterialCardView key8Card,
      MaterialCardView key9Card, MaterialCardView keyStarCard, MaterialCardView key0Card,
      MaterialCardView keyHexCard, FloatingActionButton callButton,
      FloatingActionButton openDialpadButton) {
    // _localFieldCount is passed up unchanged. The assignments below only copy each parameter into
    // the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.contacts = contacts;
    this.dialpadContainer = dialpadContainer;
    this.inputNumber = inputNumber;
    this.deleteButton = deleteButton;
    this.key1Card = key1Card;
    this.key2Card = key2Card;
    this.key3Card = key3Card;
    this.key4Card = key4Card;
    this.key5Card = key5Card;
    this.key6Card = key6Card;
    this.key7Card = key7Card;
    this.key8Card = key8Card;
    this.key9Card = key9Card;
    this.keyStarCard = keyStarCard;
    this.key0Card = key0Card;
    this.keyHexCard = keyHexCard;
    this.callButton = callButton;
    this.openDialpadButton = openDialpadButton;
  }

  /**
   * The three-argument form is the one to call. It supplies the default component and delegates to
   * the deprecated overload.
   */
  public static DialerFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through as given. With attachToRoot true, the inflated view is added to
   * root.
   */
  @Deprecated
  public static DialerFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds because inflateInternal returns the binding created for dialer_fragment.
    return (DialerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialer_fragment, root, attachToRoot, component);
  }
}
