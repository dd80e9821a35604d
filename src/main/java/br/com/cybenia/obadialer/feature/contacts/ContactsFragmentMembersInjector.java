/*
 * Writes the phone caller, analytics and vibration dependencies straight into the fields of a
 * BaseContactsFragment, one field per static method, and the calls may come in any order.
 */
package br.com.cybenia.obadialer.feature.contacts;

import br.com.cybenia.obadialer.data.repository.AnalyticsApi;
import br.com.cybenia.obadialer.phone.contract.VibrationController;
import br.com.cybenia.obadialer.phone.contract.PhoneCaller;

public final class ContactsFragmentMembersInjector {
    public static void injectPhoneCaller(BaseContactsFragment baseContactsFragment, PhoneCaller phoneCaller) {
        // The field is assigned directly, so caller must stay visible from this package, and a
        // null argument is stored as is.
        baseContactsFragment.caller = phoneCaller;
    }

    public static void injectEventTracker(BaseContactsFragment baseContactsFragment, AnalyticsApi analyticsApi) {
        baseContactsFragment.firebaseAnalyticsRepository = analyticsApi;
    }

    public static void injectVibrationController(BaseContactsFragment baseContactsFragment, VibrationController vibrator) {
        baseContactsFragment.vibrator = vibrator;
    }
}
