package br.com.cybenia.obadialer.data.contentresolver.base

import android.accounts.AccountManager
import br.com.cybenia.obadialer.data.model.Account2

interface AccountLoader {
	/**
	 * Returns the accounts found through the given AccountManager, as Account2 entries.
	 */
	fun loadAccounts(accountManager: AccountManager): List<Account2>
}
