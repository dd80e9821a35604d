package br.com.cybenia.obadialer.di;

import br.com.cybenia.obadialer.data.local.database.helper.AppDatabase;
import br.com.cybenia.obadialer.data.local.dao.FavoriteContactDefaultNumberDao;

public final class DefaultNumberDaoProvider implements f.a.a {
  /**
   * Delegates to DataModule.provideDao, then passes the result to e.b.e_2.d before returning it
   * unchanged.
   */
  public static FavoriteContactDefaultNumberDao provideDefaultNumberDao(
      DataModule instance, AppDatabase database) {
    FavoriteContactDefaultNumberDao dao = instance.provideDao(database);
    e.b.e_2.d(dao);
    return dao;
  }
}
