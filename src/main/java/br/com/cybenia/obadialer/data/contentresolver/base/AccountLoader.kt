/*
 * Declares one operation that reads account details from an AccountManager into AccountInfo
 * values.
 */
package br.com.cybenia.obadialer.data.contentresolver.base

import android.accounts.AccountManager
import br.com.cybenia.obadialer.data.model.AccountInfo

interface AccountLoader {
	fun loadAccounts(accountManager: AccountManager): List<AccountInfo>
}
