/*
 * Builds the contact detail binding from a mapped view array and keeps its included contact info
 * binding in step with it. Construction maps eleven view slots, casts each to its field, marks the
 * nested binding as contained and schedules a first bind. Invalidation and pending-binding checks
 * cover both bindings, and a binding pass only forwards to the nested one, because none of this
 * layout's own views take bound values.
 */
package br.com.cybenia.obadialer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import br.com.cybenia.obadialer.BR;
import br.com.cybenia.obadialer.R;

import com.google.android.material.button.MaterialButton;

public class ContactDetailBindingImpl extends ContactDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: slot 0 is the root, slot 1 holds the included contact_info_container
        // binding, and slots 2 to 10 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"contact_info_container"}, new int[]{1}, new int[]{R.layout.contact_info_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 2);
        sViewsWithIds.put(R.id.guideline_end, 3);
        sViewsWithIds.put(R.id.contact_detail_top_divider, 4);
        sViewsWithIds.put(R.id.contact_detail_call_button, 5);
        sViewsWithIds.put(R.id.contact_detail_edit_button, 6);
        sViewsWithIds.put(R.id.contact_detail_details_button, 7);
        sViewsWithIds.put(R.id.contact_detail_favorite, 8);
        sViewsWithIds.put(R.id.contact_detail_delete_contact_button, 9);
        sViewsWithIds.put(R.id.menu_flow, 10);
    }

    public ContactDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ContactDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array positions match sViewsWithIds, for example the call button from slot 5 and the
        // delete button from slot 9; changing the id table without these casts breaks the mapping.
        super(bindingComponent, root, 1, (MaterialButton) bindings[5], (MaterialButton) bindings[9], (MaterialButton) bindings[7], (MaterialButton) bindings[6], (MaterialButton) bindings[8], (View) bindings[4], (ContactInfoContainerBinding) bindings[1], (ConstraintLayout) bindings[0], (Guideline) bindings[3], (Guideline) bindings[2], (Flow) bindings[10]);
        // Links the included binding to this one as its container before the first invalidation.
        setContainedBinding(this.contactInfo);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is this binding's invalidate flag; assigning rather than or-ing replaces any
            // earlier bits.
            mDirtyFlags = 0x2L;
        }
        contactInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the included one is dirty.
        if (contactInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so there is nothing to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContactInfo((ContactInfoContainerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContactInfo(ContactInfoContainerBinding ContactInfo, int fieldId) {
        // Only a whole-object change of the included binding marks bit 0x1; other field ids are
        // ignored and return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The included binding's pass is the only work this layout does once its own flags are
        // cleared.
        executeBindingsOn(contactInfo);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
