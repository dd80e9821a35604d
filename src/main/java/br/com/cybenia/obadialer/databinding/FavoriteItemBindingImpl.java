/*
 * Shows one favorite contact on a tile and forwards taps to the view model. setItem and
 * setViewModel store their value, set dirty bit 0 or 1 and request a rebind, and invalidateAll
 * sets bit 2. executeBindings takes and clears the bits under the lock. It refreshes color, photo
 * or initials, and name when bit 0 or 2 is set, and attaches the two card listeners only when bit
 * 2 is set. The listeners hold no contact of their own: at the moment of the gesture they read
 * item and viewModel from the fields.
 */
package br.com.cybenia.obadialer.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import br.com.cybenia.obadialer.BR;
import br.com.cybenia.obadialer.binding.callback.ClickListener;
import br.com.cybenia.obadialer.blocking.ViewExtensionsKt;
import br.com.cybenia.obadialer.data.model.Contact;
import br.com.cybenia.obadialer.feature.favorites.FavoritesViewModel;

/**
 * Binds a favorite Contact to a tile: card color, photo or initials, and name. Clicks and long
 * clicks on the card go to the view model with the bound contact.
 */
public class FavoriteItemBindingImpl extends FavoriteItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are registered: the root and the four tagged views fill all five slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Built in the constructor with this binding as handler and source id 1, so taps arrive in
     * onClick below.
     */
    private final View.OnClickListener mCallback1;

    /**
     * Reads the variables when the long click happens, so it is set once and never replaced.
     */
    private final View.OnLongClickListener mCallback2 = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View callbackArg_0) {
            // Both fields are read at gesture time, so a long click before any item is set passes
            // a null item to the view model.
            Contact item = FavoriteItemBindingImpl.this.item;
            FavoritesViewModel viewModel = FavoriteItemBindingImpl.this.viewModel;
            // With no view model the long click is not consumed.
            if (viewModel != null) {
                return viewModel.onContactLongClick(callbackArg_0, item);
            }
            return false;
        }
    };

    /**
     * bit 0: item, bit 1: viewModel, bit 2: rebind everything
     */
    private long dirtyFlags = -1L;

    public FavoriteItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in slot 0 and the four tagged views in slots 1 to 4, cast in that
        // order below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FavoriteItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[4]
        );
        this.favoriteItemCard.setTag(null);
        this.iconView.setTag(null);
        this.favoriteItemInitials.setTag(null);
        this.favoriteItemName.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Created before invalidateAll, so it already exists when the full pass attaches it.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full rebind and attaches the listeners.
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under the
            // item id.
            setItem((Contact) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((FavoritesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable Contact item) {
        this.item = item;

        synchronized (this) {
            // OR-ing keeps bits already pending, so a full invalidate set earlier still attaches
            // the listeners.
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FavoritesViewModel viewModel) {
        // No view reads the view model; the click listeners read it when fired.
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 1 is outside both masks tested in executeBindings (5 and 4), so a view model
            // change alone updates no view.
            this.dirtyFlags |= 2L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Integer itemColor = null;
        String itemInitials = null;
        String itemName = null;
        boolean hasPhoto = false;

        // Read once, so color, initials, name and the photo test all come from the same contact in
        // this pass.
        Contact item = this.item;

        // bit 0: item changed, bit 2: everything invalidated
        if ((dirtyFlags & 5L) != 0) {
            String itemPhotoUri = null;
            if (item != null) {
                itemColor = item.getColor();
                itemInitials = item.getInitials();
                itemName = item.getName();
                itemPhotoUri = item.getPhotoUri();
            }

            // A blank photo uri counts as none: the initials show instead of the photo.
            hasPhoto = itemPhotoUri != null && TextUtils.getTrimmedLength(itemPhotoUri) > 0;
        }

        if ((dirtyFlags & 5L) != 0) {
            ViewExtensionsKt.setCardColor(this.favoriteItemCard, itemColor);
            // Example: a photo uri of "  " trims to length 0, so hasPhoto is false, the image
            // hides and the initials show. A null item gives the same result.
            ViewExtensionsKt.setVisible(this.iconView, hasPhoto);
            ViewExtensionsKt.setVisible(this.favoriteItemInitials, !hasPhoto);
            TextViewBindingAdapter.setText(this.favoriteItemInitials, itemInitials);
            TextViewBindingAdapter.setText(this.favoriteItemName, itemName);
        }
        // The listeners are attached only on a full rebind; they read the variables when fired.
        if ((dirtyFlags & 4L) != 0) {
            this.favoriteItemCard.setOnClickListener(mCallback1);
            this.favoriteItemCard.setOnLongClickListener(mCallback2);
        }
    }

    /**
     * Reached through mCallback1. With no view model set the tap does nothing, and the item passed
     * may be null.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        Contact item = this.item;
        FavoritesViewModel viewModel = this.viewModel;
        // sourceId is not checked; the only click callback uses id 1.
        if (viewModel != null) {
            viewModel.onContactClick(item);
        }
    }
}
