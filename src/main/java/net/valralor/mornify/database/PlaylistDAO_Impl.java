/*
 * The constructor builds the playlists insert and update adapters and the delete statement once,
 * and every call reuses them. Writes go through CoroutinesRoom.execute with the transaction flag
 * and wrap their one statement in an explicit transaction. Reads acquire a query and a
 * cancellation signal on the calling thread and hand both to the private query helper, which turns
 * each row into a PlaylistDB.
 */
package net.valralor.mornify.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Maps PlaylistDB objects to and from rows of the playlists table. Every call suspends and runs on
 * Room's executors. The track list is stored as JSON through RoomTypeConverters.
 */
public final class PlaylistDAO_Impl implements PlaylistDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlaylistDB> __insertionAdapterOfPlaylistDB;

  /**
   * Converts the track list both ways, trackListToString when binding and stringToTrackList when
   * reading, so each must undo the other.
   */
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  private final EntityDeletionOrUpdateAdapter<PlaylistDB> __updateAdapterOfPlaylistDB;

  private final SharedSQLiteStatement __preparedStmtOfDeletePlaylist;

  public PlaylistDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaylistDB = new EntityInsertionAdapter<PlaylistDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT: inserting an id that already exists fails with a constraint error and the
        // transaction rolls back, unlike favorites, whose insert ignores the duplicate.
        return "INSERT OR ABORT INTO `playlists` (`id`,`name_`,`musics`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PlaylistDB entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName_());
        // musics is NOT NULL, so the converter's output is bound with bindString and has no null
        // branch.
        statement.bindString(3, __roomTypeConverters.trackListToString(entity.getMusics()));
      }
    };
    this.__updateAdapterOfPlaylistDB = new EntityDeletionOrUpdateAdapter<PlaylistDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches by the entity's id; a playlist with no stored row is left unchanged and no error
        // is raised.
        return "UPDATE OR ABORT `playlists` SET `id` = ?,`name_` = ?,`musics` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PlaylistDB entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName_());
        statement.bindString(3, __roomTypeConverters.trackListToString(entity.getMusics()));
        // Index 4 fills the WHERE placeholder with the same id as index 1, so the key itself never
        // changes.
        statement.bindString(4, entity.getId());
      }
    };
    this.__preparedStmtOfDeletePlaylist = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM playlists WHERE id = ?";
      }
    };
  }

  @Override
  public Object insert(final PlaylistDB playlist, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlaylistDB.insert(playlist);
          // Success is marked before endTransaction so the insert commits; an exception skips it
          // and the row is rolled back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updatePlaylist(final PlaylistDB playlist, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfPlaylistDB.handle(playlist);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deletePlaylist(final String id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired inside the callable, so the shared statement is bound and used on the thread
        // that runs the transaction, and released once it ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlaylist.acquire();
        _stmt.bindString(1, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeletePlaylist.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getPlaylist(final String id, final Continuation<? super PlaylistDB> continuation) {
    // Unlike the writes, the read query is acquired and bound on the calling thread before
    // suspending; query releases it when done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM playlists WHERE id = ?", 1);
    _statement.bindString(1, id);
    // Cancelling the calling coroutine cancels this signal, which stops a query still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: the read needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PlaylistDB>() {
      @Override
      public PlaylistDB call() throws Exception {
        final List<PlaylistDB> _result = query(_statement, _cancellationSignal);
        // id is the primary key, so at most one row returns; an unknown id gives an empty list and
        // null.
        return _result.isEmpty() ? null : _result.get(0);
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<PlaylistDB>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM playlists", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // An empty table gives an empty list, never null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PlaylistDB>>() {
      @Override
      @NonNull
      public List<PlaylistDB> call() throws Exception {
        return query(_statement, _cancellationSignal);
      }
    }, continuation);
  }

  /**
   * Runs the query and reads every row. The cursor and statement are closed on every path.
   */
  private List<PlaylistDB> query(final RoomSQLiteQuery _statement, final CancellationSignal _cancellationSignal) {
    // The signal is handed to the SQLite query, so a cancellation can interrupt it while the
    // cursor is being filled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
    try {
      // Columns are found by name once and throw if missing, so SELECT * column order does not
      // matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name_");
      final int _cursorIndexOfMusics = CursorUtil.getColumnIndexOrThrow(_cursor, "musics");
      final List<PlaylistDB> _result = new ArrayList<PlaylistDB>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new PlaylistDB(
            _cursor.getString(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfName),
            __roomTypeConverters.stringToTrackList(_cursor.getString(_cursorIndexOfMusics))));
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query object to Room's shared pool, and it must not be used after
      // this.
      _statement.release();
    }
  }
}
