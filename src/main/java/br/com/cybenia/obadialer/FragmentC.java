/*
 * Declares the fragment-level component type by combining seven feature fragment injector
 * interfaces with Hilt's FragmentComponent and the FragmentEntryPoint through which fragments
 * reach the view-model factory. AppComponent's FragmentCImpl implements it, filling fields with
 * newly built helpers and answering the entry point through its enclosing activity component.
 */
package br.com.cybenia.obadialer;

import br.com.cybenia.obadialer.feature.contact.AddEditContactFragmentInjector;
import br.com.cybenia.obadialer.feature.contacts.ContactsFragmentGeneratedInjector;
import br.com.cybenia.obadialer.feature.contacts.ContactsFragmentInjector;
import br.com.cybenia.obadialer.feature.dialer.DialerFragmentInjector;
import br.com.cybenia.obadialer.feature.favorites.FavoritesFragmentInjector;
import br.com.cybenia.obadialer.feature.recents.RecentsFragmentInjector;
import br.com.cybenia.obadialer.feature.search.ContactsSearchFragmentInjector;

public abstract class FragmentC implements AddEditContactFragmentInjector,
        ContactsFragmentInjector,
        ContactsFragmentGeneratedInjector,
        DialerFragmentInjector,
        FavoritesFragmentInjector,
        RecentsFragmentInjector,
        ContactsSearchFragmentInjector,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
