package br.com.cybenia.obadialer.di

import android.content.Context
import br.com.cybenia.obadialer.data.local.dao.FavoriteContactDefaultNumberDao
import br.com.cybenia.obadialer.data.local.database.helper.AppDatabase

/**
 * Thin provider functions; each call delegates, so any instance sharing depends on
 * AppDatabase.getDatabase.
 */
class DataModule {
	fun provideDao(appDatabase: AppDatabase): FavoriteContactDefaultNumberDao {
		return appDatabase.defaultNumberDao
	}

	fun provideDatabase(appContext: Context): AppDatabase {
		return AppDatabase.getDatabase(appContext)
	}
}
