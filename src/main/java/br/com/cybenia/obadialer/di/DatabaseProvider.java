package br.com.cybenia.obadialer.di;

import android.content.Context;

import br.com.cybenia.obadialer.data.local.database.helper.AppDatabase;

import dagger.internal.Preconditions;

public final class DatabaseProvider {
  /**
   * Delegates to DataModule.provideDatabase and returns the same instance it passed to
   * Preconditions.checkNotNullFromProvides.
   */
  public static AppDatabase provideDatabase(DataModule instance, Context context) {
    AppDatabase database = instance.provideDatabase(context);
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
