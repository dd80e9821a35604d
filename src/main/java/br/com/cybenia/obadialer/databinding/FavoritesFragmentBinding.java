/*
 * Holds the views of the favorites screen under a coordinator layout root: the add button, the
 * message text, the empty-list container, the title and icon, the favorites list inside its scroll
 * view, a progress bar and a no-favorites text. It also keeps the FavoritesViewModel last passed
 * to the abstract setViewModel, which the subclass uses to drive visibility and clicks. The
 * inflate helpers build the screen from R.layout.favorites_fragment. The message barrier is
 * received but not stored.
 */
package br.com.cybenia.obadialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.cybenia.obadialer.R;
import br.com.cybenia.obadialer.feature.favorites.FavoritesViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FavoritesFragmentBinding extends ViewDataBinding {
  public final MaterialButton addButton;

  public final CoordinatorLayout coordinatorLayout;

  public final MaterialTextView messageText;

  public final ConstraintLayout emptyListContainer;

  public final MaterialTextView favoritesTitle;

  public final AppCompatImageView icon;

  public final RecyclerView favoritesList;

  public final NestedScrollView scrollView;

  public final ContentLoadingProgressBar progressBar;

  public final MaterialTextView noFavoritesText;

  /**
   * Read by getViewModel and by the subclass's bindings and click handler; it stays null until
   * setViewModel is called.
   */
  protected FavoritesViewModel mViewModel;

  /**
   * The subclass passes each view by slot number in this parameter order, so swapping two
   * arguments of the same type, such as the three MaterialTextView ones, would silently assign the
   * wrong view to a field.
   */
  protected FavoritesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addButton, CoordinatorLayout coordinatorLayout,
      MaterialTextView messageText, ConstraintLayout emptyListContainer,
      MaterialTextView favoritesTitle, AppCompatImageView icon, RecyclerView favoritesList,
      NestedScrollView scrollView, ContentLoadingProgressBar progressBar,
      MaterialTextView noFavoritesText, Barrier messageBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.coordinatorLayout = coordinatorLayout;
    this.messageText = messageText;
    this.emptyListContainer = emptyListContainer;
    this.favoritesTitle = favoritesTitle;
    this.icon = icon;
    this.favoritesList = favoritesList;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.noFavoritesText = noFavoritesText;
  }

  public FavoritesViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(FavoritesViewModel viewModel);

  public static FavoritesFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated root to the given parent at once, as with
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoritesFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FavoritesFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.favorites_fragment, root, attachToRoot, component);
  }
}
