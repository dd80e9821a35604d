/*
 * Declares the activity-level component type by combining four feature activity injector
 * interfaces with Hilt's ActivityComponent and the entry point that hands out fragment component
 * builders. AppComponent's ActivityCImpl implements it.
 */
package br.com.cybenia.obadialer;

import br.com.cybenia.obadialer.feature.contact.AddEditContactActivityInjector;
import br.com.cybenia.obadialer.feature.dialer.DialerActivityInjector;
import br.com.cybenia.obadialer.feature.home.HomeActivityInjector;
import br.com.cybenia.obadialer.feature.search.ContactsSearchActivityInjector;

public abstract class ActivityC implements AddEditContactActivityInjector,
        DialerActivityInjector,
        HomeActivityInjector,
        ContactsSearchActivityInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
