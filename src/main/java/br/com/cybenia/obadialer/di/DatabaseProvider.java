package br.com.cybenia.obadialer.di;

import android.content.Context;

import br.com.cybenia.obadialer.data.local.database.helper.AppDatabase;

public final class DatabaseProvider implements f.a.a {
  /**
   * Delegates to DataModule.provideDatabase and returns the same instance it passed to e.b.e_2.d.
   */
  public static AppDatabase provideDatabase(DataModule instance, Context context) {
    AppDatabase database = instance.provideDatabase(context);
    e.b.e_2.d(database);
    return database;
  }
}
