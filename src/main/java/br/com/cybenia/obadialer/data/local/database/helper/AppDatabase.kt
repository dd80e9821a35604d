package br.com.cybenia.obadialer.data.local.database.helper

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import br.com.cybenia.obadialer.data.local.dao.FavoriteContactDefaultNumberDao

abstract class AppDatabase : RoomDatabase() {
  abstract val defaultNumberDao: FavoriteContactDefaultNumberDao

  companion object {
    /**
     * Volatile so threads reading it without the lock see the built database.
     */
    @Volatile private var instance: AppDatabase? = null

    fun getDatabase(context: Context): AppDatabase {
      return instance ?: synchronized(this) {
        // Checked again under the lock, so a thread that waited does not build a second one.
        // The application context keeps the singleton from holding an Activity alive.
        instance ?: Room
            .databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "obadialerdatabase.db"
            )
            .build()
            .also { instance = it }
      }
    }
  }
}
