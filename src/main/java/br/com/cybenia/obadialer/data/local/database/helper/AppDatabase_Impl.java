package br.com.cybenia.obadialer.data.local.database.helper;

import androidx.room.b0;
import androidx.room.i0;
import androidx.room.q0;
import androidx.room.s0;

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
  // Set lazily by getContactDao. It is volatile so the unlocked first read sees a fully built
  // instance.
  private volatile FavoriteContactDefaultNumberDao favoriteContactDao;

  @Override
  protected c.r.a.c_2 f(b0 config) {
    final s0 _openCallback = new s0(config, new s0.a(1) {
      @Override
      public void a(c.r.a.b_2 db) {
        // AUTOINCREMENT makes SQLite never reuse the id of a deleted row.
        db.l("CREATE TABLE IF NOT EXISTS `favorite_contact_default_number` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `contact_id` INTEGER NOT NULL, `contact_number` TEXT NOT NULL, `contact_numbers_count` INTEGER NOT NULL)");
        // Unique index on contact_id, so there is at most one row per contact. A second insert
        // with the same contact_id fails unless its conflict clause replaces the row.
        db.l("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorite_contact_default_number_contact_id` ON `favorite_contact_default_number` (`contact_id`)");
        db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This value must equal the first string passed after the callback below; if the two
        // differ, the stored and expected identities no longer match.
        db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a8cbced4aaf23015162bb755792d63c')");
      }

      @Override
      public void b(c.r.a.b_2 db) {
        db.l("DROP TABLE IF EXISTS `favorite_contact_default_number`");
        // h may be null when nothing was registered, and the loop is then skipped. Each entry is
        // cast to q0.b_2.
        if (AppDatabase_Impl.this.h != null) {
          int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            q0.b_2 _callback = (q0.b_2)AppDatabase_Impl.this.h.get(_i);
            _callback.b(db);
          }
        }
      }

      @Override
      protected void c(c.r.a.b_2 db) {
        if (AppDatabase_Impl.this.h != null) {
          int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            q0.b_2 _callback = (q0.b_2)AppDatabase_Impl.this.h.get(_i);
            _callback.a(db);
          }
        }
      }

      @Override
      public void d(c.r.a.b_2 db) {
        // a_4 is assigned before r runs and before the registered entries are notified.
        AppDatabase_Impl.this.a_4 = db;
        AppDatabase_Impl.this.r(db);
        if (AppDatabase_Impl.this.h != null) {
          int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            q0.b_2 _callback = (q0.b_2)AppDatabase_Impl.this.h.get(_i);
            _callback.c(db);
          }
        }
      }

      @Override
      public void e(c.r.a.b_2 db) {
      }

      @Override
      public void f(c.r.a.b_2 db) {
        androidx.room.a1.c_2.b(db);
      }

      @Override
      protected s0.b_2 g(c.r.a.b_2 db) {
        // Expected shape: four columns, no foreign keys, one unique index on contact_id. It must
        // match the CREATE TABLE in a exactly, or g reports a mismatch.
        final HashMap<String, androidx.room.a1.f_2.a> _columnsFavoriteContactDefaultNumber = new HashMap<String, androidx.room.a1.f_2.a>(4);
        // The 1 after the not-null flag makes id the first primary-key column. Not-null is false
        // because the DDL does not declare NOT NULL.
        _columnsFavoriteContactDefaultNumber.put("id", new androidx.room.a1.f_2.a("id", "INTEGER", false, 1, null, 1));
        _columnsFavoriteContactDefaultNumber.put("contact_id", new androidx.room.a1.f_2.a("contact_id", "INTEGER", true, 0, null, 1));
        _columnsFavoriteContactDefaultNumber.put("contact_number", new androidx.room.a1.f_2.a("contact_number", "TEXT", true, 0, null, 1));
        _columnsFavoriteContactDefaultNumber.put("contact_numbers_count", new androidx.room.a1.f_2.a("contact_numbers_count", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.a1.f_2.b_2> _foreignKeysFavoriteContactDefaultNumber = new HashSet<androidx.room.a1.f_2.b_2>(0);
        final HashSet<androidx.room.a1.f_2.d_2> _indicesFavoriteContactDefaultNumber = new HashSet<androidx.room.a1.f_2.d_2>(1);
        _indicesFavoriteContactDefaultNumber.add(new androidx.room.a1.f_2.d_2("index_favorite_contact_default_number_contact_id", true, Arrays.asList("contact_id")));
        final androidx.room.a1.f_2 _infoFavoriteContactDefaultNumber = new androidx.room.a1.f_2("favorite_contact_default_number", _columnsFavoriteContactDefaultNumber, _foreignKeysFavoriteContactDefaultNumber, _indicesFavoriteContactDefaultNumber);
        final androidx.room.a1.f_2 _existingFavoriteContactDefaultNumber = androidx.room.a1.f_2.a(db, "favorite_contact_default_number");
        // On mismatch, the result is false with both the expected and the found shape in the
        // message.
        if (!_infoFavoriteContactDefaultNumber.equals(_existingFavoriteContactDefaultNumber)) {
          return new s0.b_2(false, "favorite_contact_default_number(br.com.cybenia.obadialer.data.local.database.model.FavoriteContactDefaultNumberEntity).\n"
                  + " Expected:\n" + _infoFavoriteContactDefaultNumber + "\n"
                  + " Found:\n" + _existingFavoriteContactDefaultNumber);
        }
        return new s0.b_2(true, null);
      }
    }, "5a8cbced4aaf23015162bb755792d63c", "f3ae3da0fc183a9e478a0bef5eb30745");
    final c.r.a.c_2.b_2.a _sqliteConfigBuilder = c.r.a.c_2.b_2.a(config.b);
    _sqliteConfigBuilder.c(config.c);
    _sqliteConfigBuilder.b(_openCallback);
    final c.r.a.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final c.r.a.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected i0 e() {
    // There are no shadow tables and no views, so only favorite_contact_default_number is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new i0(this, _shadowTablesMap, _viewTables, "favorite_contact_default_number");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> l() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FavoriteContactDefaultNumberDao.class, FavoriteContactDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public FavoriteContactDefaultNumberDao getContactDao() {
    // Double-checked locking: a lock-free read first, then a re-check under the lock, so racing
    // threads create one FavoriteContactDaoImpl.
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
