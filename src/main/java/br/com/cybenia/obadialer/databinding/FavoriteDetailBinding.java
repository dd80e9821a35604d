/*
 * Holds the favorite detail layout: the included contact info binding, the container root, and the
 * buttons for removing the favorite and for sending it to the launcher. The divider, guidelines
 * and menu flow are received but not kept. setViewModel is abstract, so the subclass decides what
 * a FavoritesViewModel changes. Unlike the other holders here, it declares no inflate helper.
 */
package br.com.cybenia.obadialer.databinding;

import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import br.com.cybenia.obadialer.feature.favorites.FavoritesViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class FavoriteDetailBinding extends ViewDataBinding {
  public final ContactInfoContainerBinding contactInfo;

  public final ConstraintLayout container;

  public final MaterialButton favoriteItemDetailRemovFav;

  public final MaterialButton favoriteItemDetailSendToLauncher;

  /**
   * The included layout arrives as its own binding object, not as a plain view, so callers reach
   * its views through contactInfo.
   */
  protected FavoriteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View favoriteDetailTopDivider, ContactInfoContainerBinding contactInfo,
      ConstraintLayout container, MaterialButton favoriteItemDetailRemovFav,
      MaterialButton favoriteItemDetailSendToLauncher, Guideline guidelineEnd,
      Guideline guidelineStart, Flow menuFlow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactInfo = contactInfo;
    this.container = container;
    this.favoriteItemDetailRemovFav = favoriteItemDetailRemovFav;
    this.favoriteItemDetailSendToLauncher = favoriteItemDetailSendToLauncher;
  }

  public abstract void setViewModel(FavoritesViewModel viewModel);
}
