package br.com.cybenia.obadialer.feature.contacts;

import br.com.cybenia.obadialer.data.repository.AnalyticsApi;
import br.com.cybenia.obadialer.phone.contract.ContactsActionHelper;
import br.com.cybenia.obadialer.phone.contract.PhoneCaller;

public final class ContactsFragmentMembersInjector {
    public static void injectSecondaryDependency(BaseContactsFragment baseContactsFragment, PhoneCaller phoneCaller) {
        baseContactsFragment.caller = phoneCaller;
    }

    public static void injectPrimaryDependency(BaseContactsFragment baseContactsFragment, AnalyticsApi analyticsApi) {
        baseContactsFragment.firebaseAnalyticsRepository = analyticsApi;
    }

    public static void injectTertiaryDependency(BaseContactsFragment baseContactsFragment, ContactsActionHelper contactsActionHelper) {
        baseContactsFragment.vibrator = contactsActionHelper;
    }
}
