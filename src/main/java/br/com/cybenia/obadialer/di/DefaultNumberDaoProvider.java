package br.com.cybenia.obadialer.di;

import br.com.cybenia.obadialer.data.local.database.helper.AppDatabase;
import br.com.cybenia.obadialer.data.local.dao.FavoriteContactDefaultNumberDao;

import dagger.internal.Preconditions;

public final class DefaultNumberDaoProvider {
  /**
   * Delegates to DataModule.provideDao, then passes the result to
   * Preconditions.checkNotNullFromProvides before returning it unchanged.
   */
  public static FavoriteContactDefaultNumberDao provideDefaultNumberDao(
      DataModule instance, AppDatabase database) {
    FavoriteContactDefaultNumberDao dao = instance.provideDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
