/*
 * Declares the views and the view-model slot of the photo menu binding.
 * AddEditContactPhotoMenuBindingImpl supplies the constructor arguments from its mapped view array
 * and implements setViewModel. Only the two buttons and the root layout are kept as fields.
 */
package br.com.cybenia.obadialer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with primary and secondary buttons tied to an AddEditContactViewModel. It
 * declares no inflate helpers.
 */
public abstract class AddEditContactPhotoMenuBinding extends ViewDataBinding {
  // views
  public final com.google.android.material.button.MaterialButton primaryButton;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final com.google.android.material.button.MaterialButton secondaryButton;
  // variables
  protected br.com.cybenia.obadialer.feature.contact.AddEditContactViewModel mViewModel;

  /**
   * divider and the two guidelines are accepted but not stored, so they can be reached only
   * through the view tree.
   */
  protected AddEditContactPhotoMenuBinding(Object bindingComponent, View root, int localFieldCount
      , com.google.android.material.button.MaterialButton primaryButton
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
      , com.google.android.material.button.MaterialButton secondaryButton
      , android.view.View divider
      , androidx.constraintlayout.widget.Guideline guideline
      , androidx.constraintlayout.widget.Guideline guidelineStart
      ) {
      super(bindingComponent, root, localFieldCount);
      this.primaryButton = primaryButton;
      this.rootLayout = rootLayout;
      this.secondaryButton = secondaryButton;
  }
  public abstract void setViewModel(br.com.cybenia.obadialer.feature.contact.AddEditContactViewModel ViewModel);
  /**
   * Returns null until setViewModel has been called.
   */
  public br.com.cybenia.obadialer.feature.contact.AddEditContactViewModel getViewModel() {
      return mViewModel;
  }
}
