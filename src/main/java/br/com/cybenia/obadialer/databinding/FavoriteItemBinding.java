/*
 * Declares the favorite tile binding: four view references fixed by the constructor, and two
 * bindable variables, the contact shown and the view model. A subclass implements both setters.
 * Callers obtain an instance through inflate, which builds the tile from favorite_item.
 */
package br.com.cybenia.obadialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import br.com.cybenia.obadialer.R;
import br.com.cybenia.obadialer.data.model.Contact;
import br.com.cybenia.obadialer.feature.favorites.FavoritesViewModel;

/**
 * Base for one favorite tile: the card, its photo and initials, and the name below it.
 */
public abstract class FavoriteItemBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView favoriteItemCard;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final MaterialTextView favoriteItemInitials;
    @NonNull
    public final MaterialTextView favoriteItemName;

    /**
     * Read back through getItem. Only a subclass setter writes it, and it may be null.
     */
    @Bindable
    protected Contact item;
    /**
     * Set independently of item. getViewModel returns the last value given, including null.
     */
    @Bindable
    protected FavoritesViewModel viewModel;

    /**
     * The parameter order is card, image, initials, name, matching the Impl's slots 1 to 4.
     */
    protected FavoriteItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialCardView favoriteItemCard, AppCompatImageView iconView
            , MaterialTextView favoriteItemInitials, MaterialTextView favoriteItemName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoriteItemCard = favoriteItemCard;
        this.iconView = iconView;
        this.favoriteItemInitials = favoriteItemInitials;
        this.favoriteItemName = favoriteItemName;
    }

    public abstract void setItem(@Nullable Contact item);

    @Nullable
    public Contact getItem() {
        return item;
    }

    public abstract void setViewModel(@Nullable FavoritesViewModel viewModel);

    @Nullable
    public FavoritesViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses the app-wide default DataBindingComponent.
     */
    @NonNull
    public static FavoriteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FavoriteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // The result is typed as FavoriteItemBinding by inference, with favorite_item as the
        // layout this class describes.
        return ViewDataBinding.inflateInternal(inflater, R.layout.favorite_item
                , root, attachToRoot, component);
    }
}
