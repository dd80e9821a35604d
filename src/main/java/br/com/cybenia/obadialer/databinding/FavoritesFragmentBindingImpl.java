/*
 * Drives the favorites screen from four LiveData of a FavoritesViewModel: whether favorites exist,
 * whether loading is shown, a check-state event, and whether favorites can be added. setViewModel
 * marks bit 4, and each LiveData change arrives in onFieldChange and marks its own bit.
 * executeBindings clears the flags, re-reads only the LiveData whose masks are hit, re-registers
 * them in slots 0 to 3, and sets the visibility of the affected views. Add-button clicks come back
 * through onClick, which forwards to the view model if one is set.
 */
package br.com.cybenia.obadialer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import br.com.cybenia.obadialer.BR;
import br.com.cybenia.obadialer.R;
import br.com.cybenia.obadialer.binding.callback.ClickListener;
import br.com.cybenia.obadialer.feature.favorites.FavoritesViewModel;
import br.com.cybenia.obadialer.blocking.Event;
import br.com.cybenia.obadialer.blocking.ViewExtensionsKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class FavoritesFragmentBindingImpl extends FavoritesFragmentBinding implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * The add button's only listener; id 1 is handed back to onClick as viewId, which ignores it
   * since no other listener exists.
   */
  private final View.OnClickListener mCallback1;

  // bit 0: hasFavorites, bit 1: isLoading, bit 2: message, bit 3: canAddFavorites,
  // bit 4: viewModel, bit 5: rebind everything
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 8 to 10 are views without expressions, found by id: the scroll view, the barrier and
    // the empty-list container.
    sViewsWithIds.put(R.id.favorites_fragment_favorites_scroll_view, 8);
    sViewsWithIds.put(R.id.message_barrier, 9);
    sViewsWithIds.put(R.id.favorites_fragment_empty_list_constraint, 10);
  }

  public FavoritesFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eleven slots: 0 is the root, 1 to 7 are views with binding expressions, and 8 to 10 are
    // found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FavoritesFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 4: slots 0 to 3 observe hasFavorites, isLoading, message and
    // canAddFavorites, matching the registration ids used in executeBindings.
    super(bindingComponent, root, 4
        , (MaterialButton) bindings[5]
        , (CoordinatorLayout) bindings[0]
        , (MaterialTextView) bindings[2]
        , (ConstraintLayout) bindings[10]
        , (MaterialTextView) bindings[7]
        , (AppCompatImageView) bindings[6]
        , (RecyclerView) bindings[3]
        , (NestedScrollView) bindings[8]
        , (ContentLoadingProgressBar) bindings[1]
        , (MaterialTextView) bindings[4]
        , (Barrier) bindings[9]
        );
    // Only views that carried binding tags are cleared; the scroll view, barrier and empty-list
    // container are left as they are.
    this.addButton.setTag(null);
    this.coordinatorLayout.setTag(null);
    this.messageText.setTag(null);
    this.favoritesTitle.setTag(null);
    this.icon.setTag(null);
    this.favoritesList.setTag(null);
    this.progressBar.setTag(null);
    this.noFavoritesText.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so the first pass can attach it.
    mCallback1 = new ClickListener(this, 1);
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
      // 32 is bit 5 alone, and every mask tested in executeBindings includes 0x20, so this
      // rewrites every driven view and attaches the click listener.
      mDirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each slot number here must match the first argument of the updateLiveDataRegistration call
    // for the same LiveData in executeBindings; the casts depend on that pairing.
    switch (localFieldId) {
      case 0 :
        return onHasFavoritesChanged((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onLoadingChanged((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onMessageChanged((LiveData<Event<Boolean>>) object, fieldId);
      case 3 :
        return onCanAddFavoritesChanged((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onHasFavoritesChanged(LiveData<Boolean> hasFavorites, int fieldId) {
    // Only BR._all marks bit 0; returning true reports that a rebind is needed, and any other id
    // is ignored.
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onLoadingChanged(LiveData<Boolean> isLoading, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Only the change notification matters here; the event's value is read later, in
   * executeBindings.
   */
  private boolean onMessageChanged(LiveData<Event<Boolean>> message, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onCanAddFavoritesChanged(LiveData<Boolean> canAddFavorites, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((FavoritesViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(FavoritesViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 is bit 4. A new view model makes executeBindings re-read and re-register all four
      // LiveData.
      mDirtyFlags |= 0x10L;
    }
    // The new LiveData are not read yet; they are fetched and registered when the scheduled
    // executeBindings runs.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    br.com.cybenia.obadialer.feature.favorites.FavoritesViewModel viewModel = mViewModel;
    boolean hasFavoritesValue;
    boolean notCanAddFavoritesValue;
    boolean messageValue;
    boolean isLoadingValue;
    boolean canAddFavoritesValue;

    // 0x3f is any of bits 0 to 5; with no bit set, every value stays false and no view is touched,
    // because each write below has its own mask.
    if ((dirtyFlags & 0x3fL) != 0) {
        // 0x3b is every bit except message (bit 2), so the three Boolean LiveData are re-read
        // together: a loading change gives dirtyFlags 0x2, 0x2 & 0x3b = 2, so hasFavorites and
        // canAddFavorites are read again too.
        if ((dirtyFlags & 0x3bL) != 0) {
          LiveData<Boolean> hasFavorites;
          LiveData<Boolean> isLoading;
          LiveData<Boolean> canAddFavorites;
          if (viewModel != null) {
            hasFavorites = viewModel.getHasFavorites();
            isLoading = viewModel.getProgressVisible();
            canAddFavorites = viewModel.getCanAddFavorites();
          } else {
            hasFavorites = null;
            canAddFavorites = null;
            isLoading = null;
          }
          // Registering a different LiveData in a slot replaces the previous one, so after a view
          // model swap the old LiveData no longer trigger rebinds; null clears the slot.
          updateLiveDataRegistration(0, hasFavorites);
          updateLiveDataRegistration(1, isLoading);
          updateLiveDataRegistration(3, canAddFavorites);

          java.lang.Boolean hasFavoritesGetValue = hasFavorites != null ? hasFavorites.getValue() : null;
          java.lang.Boolean isLoadingGetValue = isLoading != null ? isLoading.getValue() : null;
          java.lang.Boolean canAddFavoritesGetValue = canAddFavorites != null ? canAddFavorites.getValue() : null;

          // safeUnbox turns a null Boolean into false, so a missing view model or a LiveData with
          // no value yet gives false for the views it drives.
          hasFavoritesValue = ViewDataBinding.safeUnbox(hasFavoritesGetValue);
          isLoadingValue = ViewDataBinding.safeUnbox(isLoadingGetValue);
          canAddFavoritesValue = ViewDataBinding.safeUnbox(canAddFavoritesGetValue);
          // 0x38 is canAddFavorites, viewModel or rebind; the negation is needed only then,
          // because it feeds the no-favorites text under the same mask below.
          if ((dirtyFlags & 0x38L) != 0) {
            notCanAddFavoritesValue = ViewDataBinding.safeUnbox(!canAddFavoritesValue);
          } else {
            notCanAddFavoritesValue = false;
          }
        } else {
          hasFavoritesValue = false;
          isLoadingValue = false;
          canAddFavoritesValue = false;
          notCanAddFavoritesValue = false;
        }
        // 0x34 is message, viewModel or rebind, so a change to hasFavorites or isLoading alone
        // skips reading the event.
        if ((dirtyFlags & 0x34L) != 0) {
            LiveData<Event<Boolean>> message;
            if (viewModel != null) {
              message = viewModel.getCheckState();
            } else {
              message = null;
            }
            updateLiveDataRegistration(2, message);

            Event<Boolean> messageGetValue;
            if (message != null) {
              messageGetValue = message.getValue();
            } else {
              messageGetValue = null;
            }

            // A null LiveData, a null event or null content all unbox to false for the message
            // text.
            messageValue = ViewDataBinding.safeUnbox(messageGetValue != null ? messageGetValue.peekContent() : null);
        } else {
          messageValue = false;
        }
    } else {
      messageValue = false;
      hasFavoritesValue = false;
      isLoadingValue = false;
      canAddFavoritesValue = false;
      notCanAddFavoritesValue = false;
    }
    // The add button and the no-favorites text always receive opposite flags here, for example
    // true and false when favorites can be added.
    if ((dirtyFlags & 0x38L) != 0) {
      ViewExtensionsKt.setVisible(this.addButton, canAddFavoritesValue);
      ViewExtensionsKt.setVisible(this.noFavoritesText, notCanAddFavoritesValue);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // Attached only on a full rebind, which the constructor triggers; the listener reads
      // mViewModel at click time, so a later view model change needs no reattachment.
      this.addButton.setOnClickListener(this.mCallback1);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      ViewExtensionsKt.setVisible(this.messageText, messageValue);
    }
    if ((dirtyFlags & 0x3bL) != 0) {
      // Title and icon depend on all three Boolean flags, so they share the widest Boolean mask,
      // 0x3b.
      ViewExtensionsKt.setTextVisible(this.favoritesTitle, hasFavoritesValue, isLoadingValue, canAddFavoritesValue);
      ViewExtensionsKt.setIconVisible(this.icon, hasFavoritesValue, isLoadingValue, canAddFavoritesValue);
    }
    // 0x31 is hasFavorites, viewModel or rebind (1+16+32).
    if ((dirtyFlags & 0x31L) != 0) {
      ViewExtensionsKt.setVisible(this.favoritesList, hasFavoritesValue);
    }
    // 0x32 is isLoading, viewModel or rebind (2+16+32).
    if ((dirtyFlags & 0x32L) != 0) {
      ViewExtensionsKt.setVisible(this.progressBar, isLoadingValue);
    }
  }
  @Override
  public final void onClick(int viewId, View callbackArg_02) {
    // The field is read at click time, so the view model current at the click is used; with none
    // set, the click does nothing.
    br.com.cybenia.obadialer.feature.favorites.FavoritesViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onAddFavoriteClick();
    }
  }
}
