/*
 * Binds one recent-call row. The constructor maps the inflated layout into fifteen slots, passes
 * them to the base class and schedules a full bind. setItem raises bit 0 of dirtyFlags and
 * invalidateAll sets bit 2. executeBindings copies and clears the flags under the lock, takes the
 * number, date, contact, call type and SIM slot from the RecentCall, and hands each to a view
 * helper. The view model is kept for getViewModel but never touches dirtyFlags, so setting it
 * alone starts no rebind.
 */
package br.com.cybenia.obadialer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.cybenia.obadialer.BR;
import br.com.cybenia.obadialer.R;
import br.com.cybenia.obadialer.blocking.ViewExtensionsKt;
import br.com.cybenia.obadialer.data.model.Contact;
import br.com.cybenia.obadialer.data.model.RecentCall;
import br.com.cybenia.obadialer.data.model.RecentCallType;
import br.com.cybenia.obadialer.feature.recents.RecentsViewModel;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.time.LocalDateTime;

/**
 * Binds one RecentCall to a row: avatar, relative date, hour, number, SIM icon, call-type text and
 * call-type icon.
 */
public class RecentItemBinding extends RecentItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id fill slots 8 to 14. Slots 0 to 7 hold the remaining bound views, which
        // the constructor casts to the row's card, texts and icons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recent_item_container, 8);
        sViewsWithIds.put(R.id.recent_item_guideline_start, 9);
        sViewsWithIds.put(R.id.recent_item_guideline_end, 10);
        sViewsWithIds.put(R.id.recent_item_profile_card, 11);
        sViewsWithIds.put(R.id.recent_item_card_initials, 12);
        sViewsWithIds.put(R.id.recent_item_contact_name, 13);
        sViewsWithIds.put(R.id.recent_item_divider, 14);
    }

    /**
     * Begins at -1 and is overwritten with 4 by the constructor's invalidateAll. Zero means no
     * bind is pending.
     */
    private long dirtyFlags = -1L;

    public RecentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private RecentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, bindings[12]
        // becomes initialsText and bindings[1] becomes avatarImage. initialsText and nameText come
        // from the id map, and executeBindings never writes to them.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
                , (MaterialTextView) bindings[12]
                , (AppCompatImageView) bindings[1]
                , (MaterialTextView) bindings[13]
                , (ConstraintLayout) bindings[8]
                , (MaterialTextView) bindings[3]
                , (View) bindings[14]
                , (Guideline) bindings[10]
                , (Guideline) bindings[9]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[2]
                , (MaterialCardView) bindings[11]
                , (AppCompatImageView) bindings[5]
                , (MaterialTextView) bindings[7]
                , (AppCompatImageView) bindings[6]
        );
        // Only the eight views that executeBindings writes to have their tags reset.
        this.itemCard.setTag(null);
        this.avatarImage.setTag(null);
        this.timeText.setTag(null);
        this.hourText.setTag(null);
        this.numberText.setTag(null);
        this.simIcon.setTag(null);
        this.callTypeText.setTag(null);
        this.callIcon.setTag(null);

        setRootTag(root);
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
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. An object of the wrong type for a known id throws
        // ClassCastException from the cast.
        if (BR.item == variableId) {
            setItem((RecentCall) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((RecentsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable RecentCall item) {
        this.item = item;

        synchronized (this) {
            // ORing keeps a pending full invalidation (bit 2). Repeated calls before the next pass
            // merge into one bind of the latest item.
            this.dirtyFlags |= 1L;
        }

        // Notifies observers of property BR.item.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable RecentsViewModel viewModel) {
        // Only stored: no view in this row reads the view model.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Taking and clearing the flags together under the lock means a setItem that arrives
            // during a bind schedules its own later pass instead of being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String number = null;
        RecentCall item = this.item;
        LocalDateTime callDateTime = null;

        Contact contact = null;
        int simCard = 0;
        RecentCallType recentCallType = null;

        // bit 0: item changed, bit 2: everything invalidated
        if ((dirtyFlags & 5L) != 0) {
            if (item != null) {
                number = item.getNumber();
                callDateTime = item.getDate();
                contact = item.getContactLookup();
                recentCallType = item.getTypeRecent();
                simCard = item.getSimCard();
            }
        }

        if ((dirtyFlags & 5L) != 0) {
            ViewExtensionsKt.setAvatar(this.avatarImage, contact);
            // One date drives two views: timeText shows it as a relative date and hourText as an
            // hour. In the same way, recentCallType drives both the call-type text and the
            // call-type icon.
            ViewExtensionsKt.setRelativeDate(this.timeText, callDateTime);
            ViewExtensionsKt.setFormattedHour(this.hourText, callDateTime);
            TextViewBindingAdapter.setText(this.numberText, number);
            ViewExtensionsKt.setSimIcon(this.simIcon, simCard);
            ViewExtensionsKt.bindCallTypeText(this.callTypeText, recentCallType);
            ViewExtensionsKt.bindCallTypeIcon(this.callIcon, recentCallType);
        }
    }
}
