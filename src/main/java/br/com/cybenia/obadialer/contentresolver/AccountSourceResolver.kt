/*
 * Builds the list of contact accounts shown to the user by merging two sources. loadAccounts first
 * keeps the AccountManager accounts that are Google or phone accounts. It then adds account name
 * and type pairs read from the groups, settings and raw contacts tables of the contacts provider.
 * Those pairs go into one shared HashSet, so repeats across the three tables collapse, and any
 * pair the AccountManager already lists is dropped.
 */
package br.com.cybenia.obadialer.contentresolver

import android.accounts.AccountManager
import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.blocking.queryCursor
import br.com.cybenia.obadialer.data.contentresolver.base.AccountLoader
import br.com.cybenia.obadialer.data.model.AccountInfo

class AccountSourceResolver(
    private val context: Context,
) : AccountLoader {

    override fun loadAccounts(accountManager: AccountManager): List<AccountInfo> {
        val accounts = accountManager.accounts
        val contactAccounts = mutableListOf<AccountInfo>()
        accounts.forEach {
            val account = AccountInfo(
                it.name,
                it.type,
                it.name
            )
            // Accounts that are neither Google nor phone are skipped here, and because the
            // provider pass later drops every pair the AccountManager lists, such accounts never
            // reach the result.
            if (account.isGoogleAccount) {
                contactAccounts.add(account)
            } else if (account.isPhoneAccount) {
                contactAccounts.add(
                    account.copy(
                        publicName = context.getString(R.string.contact_fragment_phone_display_name)
                    )
                )
            }
        }

        // Add sources found in the contacts provider that the account manager does not list
        contactAccounts.addAll(
            collectProviderAccounts()
                .filter { it.name.isNotEmpty() && it.type.isNotEmpty() }
                .filter {!accounts.contains(android.accounts.Account(it.name, it.type)) }
        )

        return contactAccounts
    }

    /**
     * All three URIs write into the same set, so an account seen in both groups and raw contacts
     * appears once; the set keeps no fixed order.
     */
    private fun collectProviderAccounts(): HashSet<AccountInfo> {
        val accounts = hashSetOf<AccountInfo>()
        listOf(
            ContactsContract.Groups.CONTENT_URI,
            ContactsContract.Settings.CONTENT_URI,
            ContactsContract.RawContacts.CONTENT_URI
        ).forEach { collectAccounts(
            it,
            accounts
        ) }
        return accounts
    }

    private fun collectAccounts(
        uri: Uri,
        accounts: HashSet<AccountInfo>,
    ) {
        val projection = arrayOf(
            ContactsContract.RawContacts.ACCOUNT_NAME,
            ContactsContract.RawContacts.ACCOUNT_TYPE
        )

        context.queryCursor(
            uri,
            projection
        ) {
            // A null column becomes an empty string, which loadAccounts then filters out.
            val accountName =
                it.getString(it.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_NAME)) ?: ""
            val accountType =
                it.getString(it.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_TYPE)) ?: ""
            // The match ignores case, so "Phone" and "PHONE" both get the localized phone label.
            val displayName = if (accountName.equals("phone", true)) {
                context.getString(R.string.contact_fragment_phone_display_name)
            } else {
                accountName
            }
            accounts += AccountInfo(accountName, accountType, displayName)
        }
    }
}
