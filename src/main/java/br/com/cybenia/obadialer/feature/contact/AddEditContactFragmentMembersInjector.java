package br.com.cybenia.obadialer.feature.contact;

import br.com.cybenia.obadialer.data.repository.AnalyticsApi;
import br.com.cybenia.obadialer.phone.contract.ContactsActionHelper;

/**
 * Assigns fields directly, so analyticsRepository and contactsActionHelper must stay visible from
 * this package.
 */
public final class AddEditContactFragmentMembersInjector {
    public static void injectAnalyticsRepository(AddEditContactFragment addEditContactFragment, AnalyticsApi analyticsApi) {
        addEditContactFragment.analyticsRepository = analyticsApi;
    }

    public static void injectContactsActionHelper(AddEditContactFragment addEditContactFragment, ContactsActionHelper contactsActionHelper) {
        addEditContactFragment.contactsActionHelper = contactsActionHelper;
    }
}
