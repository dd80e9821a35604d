/*
 * Declares the recents screen binding: five view handles, the held view model, and static
 * factories that inflate the recents_fragment layout into this type. The subclass stores the view
 * model in setViewModel and the getter reads it back.
 */
package br.com.cybenia.obadialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import br.com.cybenia.obadialer.R;

public abstract class RecentsFragmentBinding extends ViewDataBinding {

    
    public final androidx.recyclerview.widget.RecyclerView recentsList;
    
    public final com.google.android.material.textview.MaterialTextView recentsTitle;

    public final androidx.appcompat.widget.AppCompatImageView recentsIcon;

    public final androidx.core.widget.ContentLoadingProgressBar progressBar;

    public final com.google.android.material.textview.MaterialTextView recentsSubtitle;

    /**
     * Null until setViewModel runs on the subclass.
     */
    protected br.com.cybenia.obadialer.feature.recents.RecentsViewModel mViewModel;

    /**
     * Takes nine views in a fixed order that the subclass casts must follow; the container and
     * both guidelines are passed in but not kept.
     */
    protected RecentsFragmentBinding(Object _bindingComponent, View _root
                , int _localFieldCount
                , androidx.recyclerview.widget.RecyclerView recentsList
                , androidx.constraintlayout.widget.ConstraintLayout recentsFragmentContainer
                , com.google.android.material.textview.MaterialTextView recentsTitle
                , androidx.appcompat.widget.AppCompatImageView recentsIcon
                , androidx.constraintlayout.widget.Guideline recentsFragmentGuidelineEnd
                , androidx.constraintlayout.widget.Guideline recentsFragmentGuidelineStart
                , androidx.core.widget.ContentLoadingProgressBar progressBar
                , com.google.android.material.textview.MaterialTextView recentsSubtitle
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recentsList = recentsList;

        this.recentsTitle = recentsTitle;
        this.recentsIcon = recentsIcon;
        this.progressBar = progressBar;
        this.recentsSubtitle = recentsSubtitle;
    }

    /**
     * RecentsFragmentBindingImpl stores the model and schedules a rebind of all views that depend
     * on it.
     */
    public abstract void setViewModel(br.com.cybenia.obadialer.feature.recents.RecentsViewModel ViewModel);

    public br.com.cybenia.obadialer.feature.recents.RecentsViewModel getViewModel() {
        return mViewModel;
    }


    /**
     * Delegates to the four-argument overload with the default binding component.
     */
    public static RecentsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecentsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes that inflating recents_fragment through data binding yields this type;
        // attachToRoot decides whether the view is added to root.
        return ((RecentsFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.recents_fragment, root, attachToRoot, bindingComponent));
    }
}
