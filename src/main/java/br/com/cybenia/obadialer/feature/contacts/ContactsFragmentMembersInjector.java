package br.com.cybenia.obadialer.feature.contacts;

import br.com.cybenia.obadialer.data.repository.AnalyticsApi;
import br.com.cybenia.obadialer.phone.contract.ContactsActionHelper;
import br.com.cybenia.obadialer.phone.contract.PhoneCaller;

public final class ContactsFragmentMembersInjector {
    public static void injectCaller(BaseContactsFragment baseContactsFragment, PhoneCaller phoneCaller) {
        baseContactsFragment.caller = phoneCaller;
    }

    public static void injectAnalyticsRepository(BaseContactsFragment baseContactsFragment, AnalyticsApi analyticsApi) {
        baseContactsFragment.analyticsRepository = analyticsApi;
    }

    public static void injectVibrator(BaseContactsFragment baseContactsFragment, ContactsActionHelper contactsActionHelper) {
        baseContactsFragment.vibrator = contactsActionHelper;
    }
}
