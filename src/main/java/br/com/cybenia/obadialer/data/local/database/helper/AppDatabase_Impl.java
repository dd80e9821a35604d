/*
 * Backs the app's Room database, which holds one data table, favorite_contact_default_number, and
 * hands out one shared DAO for it. createOpenHelper builds a RoomOpenHelper whose delegate
 * creates, drops, validates and opens that table, and passes lifecycle events on to every
 * registered RoomDatabase.Callback. The configured SupportSQLiteOpenHelper factory then wraps that
 * helper. createInvalidationTracker watches the same table so that observers learn of writes.
 * clearAllTables and getDefaultNumberDao both work through this open helper, and the DAO is built
 * once and then reused.
 */
package br.com.cybenia.obadialer.data.local.database.helper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import br.com.cybenia.obadialer.data.local.dao.FavoriteContactDaoImpl;
import br.com.cybenia.obadialer.data.local.dao.FavoriteContactDefaultNumberDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Set lazily by getDefaultNumberDao. It is volatile so the unlocked first read sees a fully built
  // instance.
  private volatile FavoriteContactDefaultNumberDao favoriteContactDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) ties this schema to version 1, and the identity hash written in createAllTables
    // is the same string as the first hash passed to RoomOpenHelper below, so a schema change that
    // updates one must update the other.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // id is AUTOINCREMENT and is not declared NOT NULL, while the other three columns are NOT
        // NULL; onValidateSchema checks these same notNull flags.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_contact_default_number` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `contact_id` INTEGER NOT NULL, `contact_number` TEXT NOT NULL, `contact_numbers_count` INTEGER NOT NULL)");
        // The unique index allows at most one row per contact_id.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorite_contact_default_number_contact_id` ON `favorite_contact_default_number` (`contact_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps room_master_table at a single row with id 42, so running this
        // again does not add duplicates.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a8cbced4aaf23015162bb755792d63c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the data table is dropped here, and room_master_table stays. Callbacks then get
        // onDestructiveMigration with the emptied database.
        db.execSQL("DROP TABLE IF EXISTS `favorite_contact_default_number`");
        // mCallbacks may be null when nothing was registered, and the loop is then skipped. Each
        // entry is cast to RoomDatabase.Callback.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            RoomDatabase.Callback _callback = (RoomDatabase.Callback)AppDatabase_Impl.this.mCallbacks.get(_i);
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            RoomDatabase.Callback _callback = (RoomDatabase.Callback)AppDatabase_Impl.this.mCallbacks.get(_i);
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is assigned before internalInitInvalidationTracker runs and before the registered entries are notified.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            RoomDatabase.Callback _callback = (RoomDatabase.Callback)AppDatabase_Impl.this.mCallbacks.get(_i);
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Before a migration, FTS sync triggers are removed through DBUtil; the schema created
        // here defines no FTS tables.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected shape: four columns, no foreign keys, one unique index on contact_id. It must
        // match the CREATE TABLE in createAllTables exactly, or it reports a mismatch.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsFavoriteContactDefaultNumber = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        // Column arguments are name, type, notNull, primary-key position, default value and
        // created-from. id is the only primary-key column (position 1) and is the only nullable
        // one.
        _columnsFavoriteContactDefaultNumber.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsFavoriteContactDefaultNumber.put("contact_id", new androidx.room.util.TableInfo.Column("contact_id", "INTEGER", true, 0, null, 1));
        _columnsFavoriteContactDefaultNumber.put("contact_number", new androidx.room.util.TableInfo.Column("contact_number", "TEXT", true, 0, null, 1));
        _columnsFavoriteContactDefaultNumber.put("contact_numbers_count", new androidx.room.util.TableInfo.Column("contact_numbers_count", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysFavoriteContactDefaultNumber = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesFavoriteContactDefaultNumber = new HashSet<androidx.room.util.TableInfo.Index>(1);
        _indicesFavoriteContactDefaultNumber.add(new androidx.room.util.TableInfo.Index("index_favorite_contact_default_number_contact_id", true, Arrays.asList("contact_id")));
        final androidx.room.util.TableInfo _infoFavoriteContactDefaultNumber = new androidx.room.util.TableInfo("favorite_contact_default_number", _columnsFavoriteContactDefaultNumber, _foreignKeysFavoriteContactDefaultNumber, _indicesFavoriteContactDefaultNumber);
        // TableInfo.read inspects the live table, so a table that was altered elsewhere or lacks a
        // column gives a different TableInfo, and validation fails with both shapes in its
        // message.
        final androidx.room.util.TableInfo _existingFavoriteContactDefaultNumber = androidx.room.util.TableInfo.read(db, "favorite_contact_default_number");
        if (!_infoFavoriteContactDefaultNumber.equals(_existingFavoriteContactDefaultNumber)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_contact_default_number(br.com.cybenia.obadialer.data.local.database.model.FavoriteContactDefaultNumberEntity).\n"
                  + " Expected:\n" + _infoFavoriteContactDefaultNumber + "\n"
                  + " Found:\n" + _existingFavoriteContactDefaultNumber);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5a8cbced4aaf23015162bb755792d63c", "f3ae3da0fc183a9e478a0bef5eb30745");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The builder supplies the database name and the open callback, and
    // config.sqliteOpenHelperFactory decides which concrete helper wraps them.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables or views, only favorite_contact_default_number is tracked, and writes
    // to it notify observers registered on that name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite_contact_default_number");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The map is keyed by the DAO interface, and the converter list comes from
    // FavoriteContactDaoImpl, the class that getDefaultNumberDao instantiates.
    _typeConvertersMap.put(FavoriteContactDefaultNumberDao.class, FavoriteContactDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the DELETE below blocks on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // A DELETE with no WHERE removes every row but keeps the table and its index. SQLite keeps
      // AUTOINCREMENT counters in sqlite_sequence, so new ids keep climbing after a clear.
      _db.execSQL("DELETE FROM `favorite_contact_default_number`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so if execSQL throws before setTransactionSuccessful, the
      // delete is rolled back.
      super.endTransaction();
    }
  }

  @Override
  public FavoriteContactDefaultNumberDao getDefaultNumberDao() {
    // The unlocked read skips the monitor once the DAO exists. The second check inside
    // synchronized stops two racing threads from each building a DAO.
    if (favoriteContactDao != null) {
      return favoriteContactDao;
    } else {
      synchronized(this) {
        if(favoriteContactDao == null) {
          favoriteContactDao = new FavoriteContactDaoImpl(this);
        }
        return favoriteContactDao;
      }
    }
  }
}
