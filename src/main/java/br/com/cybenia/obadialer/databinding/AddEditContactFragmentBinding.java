/*
 * Abstract data-binding holder for the add/edit-contact fragment layout. It keeps typed, public
 * references to the form's input fields, buttons, icons, card and contacts list. It also carries
 * two layout variables, a contact name and an AddEditContactViewModel, that subclasses read when
 * they bind. Callers build it with the static inflate methods, which inflate
 * R.layout.add_edit_contact_fragment into an optional parent.
 */
package br.com.cybenia.obadialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.cybenia.obadialer.R;
import br.com.cybenia.obadialer.feature.contact.AddEditContactViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class AddEditContactFragmentBinding extends ViewDataBinding {
  /**
   * Dropdown used to choose the type of the phone number.
   */
  public final MaterialAutoCompleteTextView numberTypeInput;

  public final MaterialButton saveButton;

  public final AppCompatImageView clearIcon;

  public final MaterialTextView titleText;

  public final TextInputLayout nameLayout;

  public final TextInputLayout numberLayout;

  /**
   * Editable phone-number field; numberLayout is the TextInputLayout around it.
   */
  public final TextInputEditText numberInput;

  public final AppCompatImageView avatarIcon;

  public final MaterialCardView photoCard;

  public final ExtendedFloatingActionButton saveFab;

  /**
   * RecyclerView list shown inside the form.
   */
  public final RecyclerView contactsList;

  /**
   * Layout variable; it has no public setter here, so only subclasses write it.
   */
  protected String contactName;

  /**
   * Layout variable read by getViewModel; it stays null until a subclass sets it.
   */
  protected AddEditContactViewModel viewModel;

  protected AddEditContactFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialAutoCompleteTextView numberTypeInput,
      MaterialButton saveButton, AppCompatImageView clearIcon, MaterialTextView titleText,
      TextInputLayout nameLayout, TextInputLayout numberLayout, TextInputEditText numberInput,
      AppCompatImageView avatarIcon, MaterialCardView photoCard,
      ExtendedFloatingActionButton saveFab, Guideline guideline, Guideline guideline2,
      RecyclerView contactsList) {
    // The constructor also receives two Guideline views but keeps no fields for them.
    super(_bindingComponent, _root, _localFieldCount);
    this.numberTypeInput = numberTypeInput;
    this.saveButton = saveButton;
    this.clearIcon = clearIcon;
    this.titleText = titleText;
    this.nameLayout = nameLayout;
    this.numberLayout = numberLayout;
    this.numberInput = numberInput;
    this.avatarIcon = avatarIcon;
    this.photoCard = photoCard;
    this.saveFab = saveFab;
    this.contactsList = contactsList;
  }

  public AddEditContactViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The concrete subclass must store the view model and schedule the bindings that depend on it.
   */
  public abstract void setViewModel(AddEditContactViewModel viewModel);

  public static AddEditContactFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddEditContactFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot false, root
    // only supplies layout parameters.
    return (AddEditContactFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.add_edit_contact_fragment, root, attachToRoot, component);
  }
}
