/*
 * Room data-access code that maps AnimeAlbumModel objects to rows of the anime_info_database table
 * and back. The constructor builds three statement adapters (insert, delete, update) that bind a
 * model's fields to positional SQL parameters, and the write methods run them inside a database
 * transaction. The read methods acquire a pooled query, run it through CoroutinesRoom on the
 * shared RoomDatabase, and copy each cursor row into a new model, keeping SQL NULL as Java null.
 * Each data method is a Kotlin suspend function seen from Java, so its value is delivered through
 * the continuation.
 */
package com.example.dr1_draw_sketch.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;

public final class AnimeAlbumDao_Impl implements AnimeAlbumDao {
    /**
     * Database that every query and transaction in this class runs against; the adapters below are
     * built on the same instance.
     */
    private final RoomDatabase __db;
    /**
     * Adapters are created once in the constructor and reused, so each write only rebinds
     * parameters instead of rebuilding its SQL.
     */
    private final EntityInsertionAdapter<AnimeAlbumModel> __insertionAdapterOfAnimeAlbumModel;
    private final EntityDeletionOrUpdateAdapter<AnimeAlbumModel> __deletionAdapterOfAnimeAlbumModel;
    private final EntityDeletionOrUpdateAdapter<AnimeAlbumModel> __updateAdapterOfAnimeAlbumModel;

    /**
     * All three adapters must be built here before any write method runs, since the write methods
     * dereference them without null checks.
     */
    public AnimeAlbumDao_Impl(@NonNull RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfAnimeAlbumModel = new EntityInsertionAdapter<AnimeAlbumModel>(database) {
            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull AnimeAlbumModel value) {
                // Parameters are 1-based and follow the column order of the INSERT statement; each
                // nullable field binds NULL when absent rather than a default. For example, a
                // model with id null and progress 3 binds NULL at 1 and 3 at 7.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId().intValue());
                }
                if (value.getThumbnail() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getThumbnail());
                }
                if (value.getThumbnailAlbum() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getThumbnailAlbum());
                }
                if (value.getSortOrder() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getSortOrder().intValue());
                }
                if (value.getName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getName());
                }
                if (value.getCharacterNumber() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getCharacterNumber().intValue());
                }
                if (value.getProgress() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getProgress().intValue());
                }
                if (value.getAlbumId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.getAlbumId().intValue());
                }
            }

            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE means inserting a model whose id already exists overwrites that row
                // instead of failing on the key conflict.
                return "INSERT OR REPLACE INTO `anime_info_database` (`id`,`thumbnail`,`thumbnailAlbum`,`sortOrder`,`name`,`characterNumber`,`progress`,`albumId`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        // Delete needs only the id, so this adapter binds a single parameter and ignores every
        // other field of the model.
        this.__deletionAdapterOfAnimeAlbumModel = new EntityDeletionOrUpdateAdapter<AnimeAlbumModel>(database) {
            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull AnimeAlbumModel value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId().intValue());
                }
            }

            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `anime_info_database` WHERE `id` = ?";
            }
        };
        // Update binds all eight columns for the SET clause and then the id again for the WHERE
        // clause, nine parameters in total.
        this.__updateAdapterOfAnimeAlbumModel = new EntityDeletionOrUpdateAdapter<AnimeAlbumModel>(database) {
            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull AnimeAlbumModel value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId().intValue());
                }
                if (value.getThumbnail() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getThumbnail());
                }
                if (value.getThumbnailAlbum() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getThumbnailAlbum());
                }
                if (value.getSortOrder() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getSortOrder().intValue());
                }
                if (value.getName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getName());
                }
                if (value.getCharacterNumber() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getCharacterNumber().intValue());
                }
                if (value.getProgress() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getProgress().intValue());
                }
                if (value.getAlbumId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.getAlbumId().intValue());
                }
                // WHERE `id` = ?
                if (value.getId() == null) {
                    // The id is bound a second time because the WHERE placeholder is a separate
                    // parameter; a model with id 5 binds 5 at both position 1 and position 9.
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getId().intValue());
                }
            }

            @Override
            @NonNull
            public String createQuery() {
                // OR ABORT makes a constraint conflict abort this statement instead of replacing
                // another row; a model whose id matches no row changes nothing.
                return "UPDATE OR ABORT `anime_info_database` SET `id` = ?,`thumbnail` = ?,`thumbnailAlbum` = ?,`sortOrder` = ?,`name` = ?,`characterNumber` = ?,`progress` = ?,`albumId` = ? WHERE `id` = ?";
            }
        };
    }


    @Override
    public Object getAllAnimeAlbum(Continuation<? super List<AnimeAlbumModel>> continuation) {
        // Zero bound arguments; in SQLite, NULL sorts below every value, so with DESC, rows with a
        // null sortOrder come last.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM anime_info_database ORDER BY anime_info_database.sortOrder DESC", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // The false flag runs the read outside a transaction; the callable executes off the
        // caller's thread and its result resumes the continuation.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<AnimeAlbumModel>>() {
            @Override
            @NonNull
            public List<AnimeAlbumModel> call() throws Exception {
                Cursor _cursor = DBUtil.query(AnimeAlbumDao_Impl.this.__db, _statement, false);
                try {
                    // Column positions are looked up by name once, before the row loop, and a
                    // missing column throws instead of reading the wrong field.
                    int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfThumbnail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    int _cursorIndexOfThumbnailAlbum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailAlbum");
                    int _cursorIndexOfSortOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                    int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfCharacterNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "characterNumber");
                    int _cursorIndexOfProgress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    int _cursorIndexOfAlbumId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
                    // Capacity is taken from the row count so the list does not grow during the
                    // loop; an empty table yields an empty list, never null.
                    List<AnimeAlbumModel> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Each isNull check keeps SQL NULL as a Java null; calling getInt on a
                        // NULL column alone would give 0.
                        Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId));
                        String _tmpThumbnail = _cursor.isNull(_cursorIndexOfThumbnail) ? null : _cursor.getString(_cursorIndexOfThumbnail);
                        String _tmpThumbnailAlbum = _cursor.isNull(_cursorIndexOfThumbnailAlbum) ? null : _cursor.getString(_cursorIndexOfThumbnailAlbum);
                        Integer _tmpSortOrder = _cursor.isNull(_cursorIndexOfSortOrder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSortOrder));
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        Integer _tmpCharacterNumber = _cursor.isNull(_cursorIndexOfCharacterNumber) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCharacterNumber));
                        Integer _tmpProgress = _cursor.isNull(_cursorIndexOfProgress) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfProgress));
                        Integer _tmpAlbumId = _cursor.isNull(_cursorIndexOfAlbumId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfAlbumId));
                        _result.add(new AnimeAlbumModel(_tmpId, _tmpThumbnail, _tmpThumbnailAlbum, _tmpSortOrder, _tmpName, _tmpCharacterNumber, _tmpProgress, _tmpAlbumId));
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled statement in finally keeps both
                    // from leaking when mapping a row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAnimeAlbumByName(int albumId, Continuation<? super AnimeAlbumModel> continuation) {
        // The query matches on the id column, and the single parameter is the albumId argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM anime_info_database WHERE id = ?", 1);
        _statement.bindLong(1, albumId);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<AnimeAlbumModel>() {
            @Override
            @NonNull
            public AnimeAlbumModel call() throws Exception {
                // Stays null when no row has that id, so callers receive null for a missing album.
                AnimeAlbumModel _result = null;
                Cursor _cursor = DBUtil.query(AnimeAlbumDao_Impl.this.__db, _statement, false);
                try {
                    int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfThumbnail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    int _cursorIndexOfThumbnailAlbum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailAlbum");
                    int _cursorIndexOfSortOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                    int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfCharacterNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "characterNumber");
                    int _cursorIndexOfProgress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    int _cursorIndexOfAlbumId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
                    // Only the first row is read; because id is the match key, at most one row is
                    // expected.
                    if (_cursor.moveToFirst()) {
                        Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId));
                        String _tmpThumbnail = _cursor.isNull(_cursorIndexOfThumbnail) ? null : _cursor.getString(_cursorIndexOfThumbnail);
                        String _tmpThumbnailAlbum = _cursor.isNull(_cursorIndexOfThumbnailAlbum) ? null : _cursor.getString(_cursorIndexOfThumbnailAlbum);
                        Integer _tmpSortOrder = _cursor.isNull(_cursorIndexOfSortOrder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSortOrder));
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        Integer _tmpCharacterNumber = _cursor.isNull(_cursorIndexOfCharacterNumber) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCharacterNumber));
                        Integer _tmpProgress = _cursor.isNull(_cursorIndexOfProgress) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfProgress));
                        Integer _tmpAlbumId = _cursor.isNull(_cursorIndexOfAlbumId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfAlbumId));
                        _result = new AnimeAlbumModel(_tmpId, _tmpThumbnail, _tmpThumbnailAlbum, _tmpSortOrder, _tmpName, _tmpCharacterNumber, _tmpProgress, _tmpAlbumId);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAnimeAlbum(final AnimeAlbumModel animeAlbumModel, Continuation<? super Unit> continuation) {
        // The true flag makes CoroutinesRoom treat this as a write transaction; the explicit begin
        // and end below wrap the actual statement.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Begin, mark successful, then end in finally: if the delete throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the change back.
                AnimeAlbumDao_Impl.this.__db.beginTransaction();
                try {
                    // Deletes the row whose id equals the model's id; the other fields are not
                    // compared.
                    AnimeAlbumDao_Impl.this.__deletionAdapterOfAnimeAlbumModel.handle(animeAlbumModel);
                    AnimeAlbumDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AnimeAlbumDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object countAllAnimeAlbum(Continuation<? super Integer> continuation) {
        // COUNT(*) returns exactly one row even on an empty table, so an empty table yields 0
        // through the first branch.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) AS anime_album_count FROM anime_info_database", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                Integer _result;
                Cursor _cursor = DBUtil.query(AnimeAlbumDao_Impl.this.__db, _statement, false);
                try {
                    if (_cursor.moveToFirst()) {
                        // Reads column 0 by position because the query has a single aliased
                        // column.
                        _result = Integer.valueOf(_cursor.getInt(0));
                    } else {
                        // Fallback taken only if the cursor has no row at all.
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAnimeAlbum(final AnimeAlbumModel animeAlbumModel, Continuation<? super Unit> continuation) {
        // Same transaction pattern as delete: the row is committed only when insert returns
        // without throwing.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                AnimeAlbumDao_Impl.this.__db.beginTransaction();
                try {
                    // With OR REPLACE, calling this twice with the same id leaves one row holding
                    // the second model's values.
                    AnimeAlbumDao_Impl.this.__insertionAdapterOfAnimeAlbumModel.insert(animeAlbumModel);
                    AnimeAlbumDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AnimeAlbumDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateAnimeAlbum(final AnimeAlbumModel animeAlbumModel, Continuation<? super Unit> continuation) {
        // Same transaction pattern as delete, so a failed update leaves the row as it was.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                AnimeAlbumDao_Impl.this.__db.beginTransaction();
                try {
                    // Writes every column of the row whose id matches, so a field left null in the
                    // model overwrites the stored value with NULL.
                    AnimeAlbumDao_Impl.this.__updateAdapterOfAnimeAlbumModel.handle(animeAlbumModel);
                    AnimeAlbumDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AnimeAlbumDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Empty because every column maps directly to Integer or String, so no type converter is
        // needed.
        return Collections.emptyList();
    }
}
