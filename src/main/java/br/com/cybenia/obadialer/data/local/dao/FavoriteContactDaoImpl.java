/*
 * Stores and looks up one saved default-number row per contact in the Room table
 * favorite_contact_default_number, through suspend functions that the Kotlin side calls with a
 * Continuation. Each call hands a Callable to CoroutinesRoom.execute, which runs it off the
 * caller's thread and resumes the coroutine with its result. Writes go through either the
 * insertion adapter or a shared, reusable DELETE statement inside an explicit transaction. The
 * read builds a one-argument query, turns at most one cursor row into an entity, and releases the
 * cursor and query when it finishes. All of them share the one RoomDatabase passed in.
 */
package br.com.cybenia.obadialer.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import br.com.cybenia.obadialer.data.entity.FavoriteContactDefaultNumberEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FavoriteContactDaoImpl extends FavoriteContactDefaultNumberDao {
  /**
   * The database every adapter, shared statement and query in this class is built on and executed
   * against.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT OR IGNORE statement once and binds an entity's four fields into it on each
   * insert.
   */
  private final EntityInsertionAdapter<FavoriteContactDefaultNumberEntity> __insertionAdapterOfFavoriteContactDefaultNumberEntity;

  /**
   * One compiled DELETE reused across calls; each use must pair acquire() with release() so the
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByContactId;

  public FavoriteContactDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Columns bind in the order id, contact_id, contact_number, contact_numbers_count, matching
    // the four placeholders in the SQL below.
    this.__insertionAdapterOfFavoriteContactDefaultNumberEntity = new EntityInsertionAdapter<FavoriteContactDefaultNumberEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `favorite_contact_default_number` (`id`,`contact_id`,`contact_number`,`contact_numbers_count`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final FavoriteContactDefaultNumberEntity entity) {
        // A null id is bound as SQL NULL rather than a number.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // contactId and contactNumbersCount are bound with no null branch because the getters
        // return them as numbers.
        statement.bindLong(2, entity.getContactId());
        // A null phone number is stored as SQL NULL, and findByContactId reads NULL back as null.
        if (entity.getContactNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContactNumber());
        }
        statement.bindLong(4, entity.getContactNumbersCount());
      }
    };
    new EntityDeletionOrUpdateAdapter<FavoriteContactDefaultNumberEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `favorite_contact_default_number` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final FavoriteContactDefaultNumberEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<FavoriteContactDefaultNumberEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `favorite_contact_default_number` SET `id` = ?,`contact_id` = ?,`contact_number` = ?,`contact_numbers_count` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final FavoriteContactDefaultNumberEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
          statement.bindNull(5);
        } else {
          statement.bindLong(1, entity.getId());
          statement.bindLong(5, entity.getId());
        }
        statement.bindLong(2, entity.getContactId());
        statement.bindString(3, entity.getContactNumber());
        statement.bindLong(4, entity.getContactNumbersCount());
      }
    };
    // Removes every row whose contact_id matches, not just a single row chosen by id.
    this.__preparedStmtOfDeleteByContactId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM favorite_contact_default_number WHERE favorite_contact_default_number.contact_id = ?";
      }
    };
  }

  @Override
  public Object insert(
      final FavoriteContactDefaultNumberEntity favoriteContactDefaultNumber,
      final Continuation<? super Long> $completion) {
    // Passing true makes CoroutinesRoom run the Callable in Room's transaction context.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() {
        __db.beginTransaction();
        try {
          // Because the SQL is INSERT OR IGNORE, a row that hits a constraint is skipped without
          // an exception and the returned row id is -1 rather than a new id.
          final long _result = __insertionAdapterOfFavoriteContactDefaultNumberEntity.insertAndReturnId(favoriteContactDefaultNumber);
          // Only marked successful after the insert returns; if it throws, endTransaction in the
          // finally block rolls the transaction back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByContactId(final long contactId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The statement is taken before the transaction begins and handed back in the finally
        // block after endTransaction, so it is released even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContactId.acquire();
        _stmt.bindLong(1, contactId);
        __db.beginTransaction();
        try {
          // Deleting zero rows is not an error; the method still completes with Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByContactId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object findByContactId(final long contactId,
      final Continuation<? super FavoriteContactDefaultNumberEntity> $completion) {
    final String _sql = "SELECT * FROM favorite_contact_default_number WHERE favorite_contact_default_number.contact_id = ?";
    // The pooled query is sized for one bind argument and is released in the Callable's finally
    // block once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contactId);
    // The signal is handed to CoroutinesRoom so that cancelling the coroutine can also cancel the
    // running query.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    // false means the read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FavoriteContactDefaultNumberEntity>() {
      @Override
      public FavoriteContactDefaultNumberEntity call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // If a column is missing from the result, getColumnIndexOrThrow throws instead of
          // returning -1.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContactId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfContactNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contact_number");
          final int _cursorIndexOfContactNumbersCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "contact_numbers_count");
          final FavoriteContactDefaultNumberEntity _result;
          // Only the first row is read; any further rows with the same contact_id are ignored, and
          // an empty result gives null.
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // The id column is read as an int and boxed into an Integer, so a stored value
              // outside int range would not come back intact.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final long _tmpContactId;
            _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
            final String _tmpContactNumber;
            if (_cursor.isNull(_cursorIndexOfContactNumber)) {
              _tmpContactNumber = null;
            } else {
              _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
            }
            final int _tmpContactNumbersCount;
            _tmpContactNumbersCount = _cursor.getInt(_cursorIndexOfContactNumbersCount);
            _result = new FavoriteContactDefaultNumberEntity(_tmpId,_tmpContactId,_tmpContactNumber,_tmpContactNumbersCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * This DAO reads and writes no column that needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
