/*
 * Describes one account by internal name, account type and display name. The two derived flags
 * classify it by type and by name prefix, and data-class equality uses all three fields.
 */
package br.com.cybenia.obadialer.data.model

data class AccountInfo(val name: String, val type: String, val publicName: String) {
    /**
     * @return `true` if this account is created by Google
     */
    val isGoogleAccount: Boolean
        get() = type == "com.google"

    /**
     * @return `true` if the account name starts with "phone", ignoring case.
     */
    val isPhoneAccount: Boolean
        get() = name.startsWith("phone", ignoreCase = true)

    /**
     * String conversion yields publicName alone, so two different accounts can print identically.
     */
    override fun toString(): String {
        return publicName
    }
}
