/*
 * Room data-access implementation for albums, images and the AlbumImageCrossRef junction table
 * that links them, with each method exposed as a Kotlin suspend function through a trailing
 * Continuation parameter. Writes go through three prebuilt insertion adapters and one shared
 * UPDATE statement, all compiled against the single RoomDatabase held in __db. Reads build a
 * RoomSQLiteQuery, run it inside CoroutinesRoom.execute and copy each cursor row into model
 * objects. getAlbumWithImagesByType also calls fetchRelationshipImageDatabase, which loads each
 * album's images in a second query and in batches of at most 999 keys. FilterProgressState values
 * are stored as their constant names and mapped back by two private switch helpers.
 */
package com.example.dr1_draw_sketch.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import com.example.dr1_draw_sketch.data.model.AlbumImageCrossRef;
import com.example.dr1_draw_sketch.data.model.AlbumModel;
import com.example.dr1_draw_sketch.data.model.AlbumWithImages;
import com.example.dr1_draw_sketch.data.model.AlbumWithImagesQuery;
import com.example.dr1_draw_sketch.data.model.FilterProgressState;
import com.example.dr1_draw_sketch.data.model.ImageModel;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;

/**
 * Implements AlbumDao over one RoomDatabase. Every public method returns Object because a Kotlin
 * suspend function compiles to a Java method that takes a Continuation and returns either its
 * result or a suspension marker. Callers in Kotlin see the normal return types. Every query and
 * write is handed to CoroutinesRoom.execute, so the work runs off the caller's thread while the
 * coroutine waits.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AlbumDao_Impl implements AlbumDao {
  // The single database that every adapter, shared statement, query and transaction in this class
  // is bound to. It is passed in once by the constructor and never replaced.
  private final RoomDatabase __db;

  // Writes one AlbumModel row with INSERT OR IGNORE. Used only by insertAlbum.
  private final EntityInsertionAdapter<AlbumModel> __insertionAdapterOfAlbumModel;

  // Writes one ImageModel row with INSERT OR IGNORE, turning nullable Booleans and the progress
  // enum into SQLite values. Used only by insertImage.
  private final EntityInsertionAdapter<ImageModel> __insertionAdapterOfImageModel;

  // Writes album–image link rows with INSERT OR REPLACE. insertAlbumImageCrossRef and
  // insertAlbumImageCrossRefList both use it.
  private final EntityInsertionAdapter<AlbumImageCrossRef> __insertionAdapterOfAlbumImageCrossRef;

  // One compiled UPDATE statement that updateCount reuses across calls. It must be acquired before
  // binding and released afterwards so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCount;

  // Builds every write statement up front against the given database, so the insert and update
  // methods only bind values and run them. No query runs here; each createQuery string is compiled
  // when its adapter or statement is first acquired.
  public AlbumDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlbumModel = new EntityInsertionAdapter<AlbumModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE makes a row whose key collides with an existing one be skipped with no error,
        // so inserting an existing album leaves the stored row unchanged. nullif(?, 0) turns an id
        // of 0 into NULL, so a fresh AlbumModel with id 0 is not stored under the literal key 0.
        return "INSERT OR IGNORE INTO `album_database` (`id`,`name`,`thumbnail`,`parentId`,`sortOrder`,`albumType`,`count`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AlbumModel entity) {
        // Parameter positions 1 to 7 follow the column order in the INSERT above, so reordering
        // either side without the other would put values in the wrong columns. None of the album
        // fields is null-checked before binding.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getThumbnail());
        statement.bindLong(4, entity.getParentId());
        statement.bindLong(5, entity.getSortOrder());
        statement.bindString(6, entity.getAlbumType());
        statement.bindLong(7, entity.getCount());
      }
    };
    this.__insertionAdapterOfImageModel = new EntityInsertionAdapter<ImageModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Unlike the album insert there is no nullif here: the image id is stored exactly as
        // given, or as NULL when the entity's id is null. OR IGNORE again skips rows that collide
        // with an existing key, so re-inserting an image keeps the old row's progress, favourite
        // flag and counts.
        return "INSERT OR IGNORE INTO `image_database` (`id`,`iconRemote`,`iconLocal`,`imageName`,`categoryName`,`categoryId`,`animeAlbumId`,`isFavorite`,`isPremium`,`isBeautiful`,`imageSuccessPath`,`download`,`difficult`,`keyword`,`videoPath`,`progress`,`sortOrder`,`count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ImageModel entity) {
        // Each nullable field gets the same treatment: a null property is bound as SQL NULL,
        // otherwise as a long or string at its fixed position in the 18-column list.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getIconRemote() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIconRemote());
        }
        if (entity.getIconLocal() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getIconLocal());
        }
        if (entity.getImageName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImageName());
        }
        if (entity.getCategoryName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCategoryName());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCategoryId());
        }
        if (entity.getAnimeAlbumId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getAnimeAlbumId());
        }
        // A nullable Boolean is stored as a three-state integer: true becomes 1, false becomes 0
        // and null stays NULL. The readers below undo this with "value != 0", so any non-zero
        // stored value reads back as true.
        final Integer _tmp;
        if (entity.isFavorite() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isFavorite() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final Integer _tmp_1;
        if (entity.isPremium() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isPremium() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isBeautiful() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isBeautiful() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_2);
        }
        if (entity.getImageSuccessPath() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getImageSuccessPath());
        }
        if (entity.getDownload() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getDownload());
        }
        if (entity.getDifficult() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getDifficult());
        }
        if (entity.getKeyword() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getKeyword());
        }
        if (entity.getVideoPath() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getVideoPath());
        }
        // The progress enum is stored by its constant name. For example DRAWING is bound as the
        // text "DRAWING", which __FilterProgressState_stringToEnum maps back when the row is read.
        if (entity.getProgress() == null) {
          statement.bindNull(16);
        } else {
          final String _tmp_3 = __FilterProgressState_enumToString(entity.getProgress());
          statement.bindString(16, _tmp_3);
        }
        if (entity.getSortOrder() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getSortOrder());
        }
        // count is bound without a null check, so the entity always supplies a number for the last
        // column.
        statement.bindLong(18, entity.getCount());
      }
    };
    this.__insertionAdapterOfAlbumImageCrossRef = new EntityInsertionAdapter<AlbumImageCrossRef>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a link that collides with an existing one on the table's key replaces
        // it rather than failing. Inserting the same imageId/albumId pair twice therefore never
        // raises an error.
        return "INSERT OR REPLACE INTO `AlbumImageCrossRef` (`imageId`,`albumId`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AlbumImageCrossRef entity) {
        // imageId goes to position 1 and albumId to position 2, matching the column list above.
        statement.bindLong(1, entity.getImageId());
        statement.bindLong(2, entity.getAlbumId());
      }
    };
    this.__preparedStmtOfUpdateCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Adds one to the count of every album that links to the given image. For example, if
        // image 7 has junction rows for albums 2 and 5, both of those albums gain 1 and all other
        // albums are untouched. An image with no links updates nothing.
        final String _query = "UPDATE album_database SET count = count +1 where id in (Select  albumId from AlbumImageCrossRef WHERE imageId = ?)";
        return _query;
      }
    };
  }

  // Inserts one album on Room's write path. Because the adapter uses OR IGNORE, a duplicate album
  // finishes normally without changing the stored row.
  @Override
  public Object insertAlbum(final AlbumModel album, final Continuation<? super Unit> $completion) {
    // The true argument asks CoroutinesRoom to run the callable as a transaction. The callable
    // still opens its own transaction so that the success flag and endTransaction pair up inside
    // it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Standard Room transaction shape: begin, do the work, mark success, and always end in
        // finally. If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
        // the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAlbumModel.insert(album);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts one image row inside its own transaction. A duplicate key is skipped because of OR
  // IGNORE in the adapter's SQL.
  @Override
  public Object insertImage(final ImageModel image, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfImageModel.insert(image);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Stores a single album–image link. An identical existing link is replaced rather than rejected.
  @Override
  public Object insertAlbumImageCrossRef(final AlbumImageCrossRef crossRef,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAlbumImageCrossRef.insert(crossRef);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Stores every link in the list inside one transaction. If any row fails the whole batch is
  // rolled back, and an empty list commits an empty transaction.
  @Override
  public Object insertAlbumImageCrossRefList(final List<AlbumImageCrossRef> crossRefList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAlbumImageCrossRef.insert(crossRefList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Bumps the usage count of each album that contains the given image, through the shared
  // statement prepared in the constructor.
  @Override
  public Object updateCount(final int imageId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, so it has to be given back in the outer
        // finally even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCount.acquire();
        int _argIndex = 1;
        // The image id is bound before the transaction opens. It fills the single placeholder in
        // the subquery's WHERE imageId = ?.
        _stmt.bindLong(_argIndex, imageId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete runs the UPDATE; its affected-row count is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing returns the statement for the next updateCount call; skipping this would
          // leave it held.
          __preparedStmtOfUpdateCount.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns one flat row per album–image pair for albums whose parentId equals the given id.
  // Callers group rows by abId themselves. Album fields are repeated on every row of the same
  // album.
  @Override
  public Object getAlbumWithImages(final long id, final Continuation<? super List<AlbumWithImagesQuery>> $completion) {
    // The album columns are aliased with an ab prefix, so the bare name "id" in the cursor refers
    // only to the image's id from image_database.*. Although the first join is LEFT, the following
    // inner JOIN on image_database needs a matching image, so an album with no linked image yields
    // no row. Rows are ordered by album sortOrder descending, then album id, then image sortOrder,
    // download and count, all descending.
    final String _sql = "SELECT \n"
            + "  album.id as abId, \n"
            + "  album.thumbnail as abThumbnail, \n"
            + "  album.name as abName, \n"
            + "  album.parentId as abParentId, \n"
            + "  album.sortOrder as abSortOrder, \n"
            + "  album.albumType as abAlbumType, \n"
            + "  image_database.* \n"
            + "FROM \n"
            + "  album_database as album \n"
            + "  LEFT JOIN albumimagecrossref ON album.id = albumimagecrossref.albumId \n"
            + "  JOIN image_database ON albumimagecrossref.imageId = image_database.id \n"
            + "Where\n"
            + "    album.parentId = ?\n"
            + "ORDER BY \n"
            + "  abSortOrder DESC, abId,   \n"
            + "  image_database.sortOrder DESC, image_database.download DESC, image_database.count DESC\n";
    // A RoomSQLiteQuery with room for one bound argument, taken from Room's shared pool. It is
    // given back in the finally block inside the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The parent id fills the single placeholder in "album.parentId = ?".
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal lets the running SQLite query be cancelled when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<AlbumWithImagesQuery>>() {
      @Override
      @NonNull
      public List<AlbumWithImagesQuery> call() throws Exception {
        // The read runs inside a transaction so the whole cursor is read from one consistent
        // snapshot.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            // Column positions are looked up by name once before the loop. getColumnIndexOrThrow
            // throws if a name is missing from the result set, which happens if the SQL aliases or
            // the image table's columns change.
            final int _cursorIndexOfAbId = CursorUtil.getColumnIndexOrThrow(_cursor, "abId");
            final int _cursorIndexOfAbThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "abThumbnail");
            final int _cursorIndexOfAbName = CursorUtil.getColumnIndexOrThrow(_cursor, "abName");
            final int _cursorIndexOfAbParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "abParentId");
            final int _cursorIndexOfAbSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "abSortOrder");
            final int _cursorIndexOfAbAlbumType = CursorUtil.getColumnIndexOrThrow(_cursor, "abAlbumType");
            // Because the album id was renamed to abId, "id" here resolves to image_database.id.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIconRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "iconRemote");
            final int _cursorIndexOfIconLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "iconLocal");
            final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfAnimeAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "animeAlbumId");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
            final int _cursorIndexOfImageSuccessPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSuccessPath");
            final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
            final int _cursorIndexOfDifficult = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult");
            final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
            final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            // The list is pre-sized to the cursor's row count, since the loop adds exactly one
            // item per row.
            final List<AlbumWithImagesQuery> _result = new ArrayList<AlbumWithImagesQuery>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final AlbumWithImagesQuery _item;
              final int _tmpAbId;
              // Album columns are read with getInt/getString without a null check, while every
              // image column below goes through isNull first because the image fields are
              // nullable.
              _tmpAbId = _cursor.getInt(_cursorIndexOfAbId);
              final String _tmpAbThumbnail;
              _tmpAbThumbnail = _cursor.getString(_cursorIndexOfAbThumbnail);
              final String _tmpAbName;
              _tmpAbName = _cursor.getString(_cursorIndexOfAbName);
              final int _tmpAbParentId;
              _tmpAbParentId = _cursor.getInt(_cursorIndexOfAbParentId);
              final int _tmpAbSortOrder;
              _tmpAbSortOrder = _cursor.getInt(_cursorIndexOfAbSortOrder);
              final String _tmpAbAlbumType;
              _tmpAbAlbumType = _cursor.getString(_cursorIndexOfAbAlbumType);
              final Integer _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final String _tmpIconRemote;
              if (_cursor.isNull(_cursorIndexOfIconRemote)) {
                _tmpIconRemote = null;
              } else {
                _tmpIconRemote = _cursor.getString(_cursorIndexOfIconRemote);
              }
              final String _tmpIconLocal;
              if (_cursor.isNull(_cursorIndexOfIconLocal)) {
                _tmpIconLocal = null;
              } else {
                _tmpIconLocal = _cursor.getString(_cursorIndexOfIconLocal);
              }
              final String _tmpImageName;
              if (_cursor.isNull(_cursorIndexOfImageName)) {
                _tmpImageName = null;
              } else {
                _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
              }
              final String _tmpCategoryName;
              if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                _tmpCategoryName = null;
              } else {
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
              }
              final Integer _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              }
              final Integer _tmpAnimeAlbumId;
              if (_cursor.isNull(_cursorIndexOfAnimeAlbumId)) {
                _tmpAnimeAlbumId = null;
              } else {
                _tmpAnimeAlbumId = _cursor.getInt(_cursorIndexOfAnimeAlbumId);
              }
              final Boolean _tmpIsFavorite;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
              }
              // Example: a stored 1 gives true, 0 gives false, and NULL gives a null Boolean
              // rather than false.
              _tmpIsFavorite = _tmp == null ? null : _tmp != 0;
              final Boolean _tmpIsPremium;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsPremium)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremium);
              }
              _tmpIsPremium = _tmp_1 == null ? null : _tmp_1 != 0;
              final String _tmpImageSuccessPath;
              if (_cursor.isNull(_cursorIndexOfImageSuccessPath)) {
                _tmpImageSuccessPath = null;
              } else {
                _tmpImageSuccessPath = _cursor.getString(_cursorIndexOfImageSuccessPath);
              }
              final Integer _tmpDownload;
              if (_cursor.isNull(_cursorIndexOfDownload)) {
                _tmpDownload = null;
              } else {
                _tmpDownload = _cursor.getInt(_cursorIndexOfDownload);
              }
              final Integer _tmpDifficult;
              if (_cursor.isNull(_cursorIndexOfDifficult)) {
                _tmpDifficult = null;
              } else {
                _tmpDifficult = _cursor.getInt(_cursorIndexOfDifficult);
              }
              final String _tmpKeyword;
              if (_cursor.isNull(_cursorIndexOfKeyword)) {
                _tmpKeyword = null;
              } else {
                _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
              }
              final String _tmpVideoPath;
              if (_cursor.isNull(_cursorIndexOfVideoPath)) {
                _tmpVideoPath = null;
              } else {
                _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
              }
              final FilterProgressState _tmpProgress;
              if (_cursor.isNull(_cursorIndexOfProgress)) {
                _tmpProgress = null;
              } else {
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfProgress);
                // The stored text must be one of the four FilterProgressState names; any other
                // value throws IllegalArgumentException and fails the whole query.
                _tmpProgress = __FilterProgressState_stringToEnum(_tmp_2);
              }
              final Integer _tmpSortOrder;
              if (_cursor.isNull(_cursorIndexOfSortOrder)) {
                _tmpSortOrder = null;
              } else {
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
              }
              // The constructor arguments follow the positional order AlbumWithImagesQuery
              // expects. Adding a column means updating both the SQL aliases and this call.
              _item = new AlbumWithImagesQuery(_tmpAbId,_tmpAbThumbnail,_tmpAbName,_tmpAbParentId,_tmpAbSortOrder,_tmpAbAlbumType,_tmpId,_tmpIconRemote,_tmpIconLocal,_tmpImageName,_tmpCategoryName,_tmpCategoryId,_tmpAnimeAlbumId,_tmpIsFavorite,_tmpIsPremium,_tmpImageSuccessPath,_tmpDownload,_tmpDifficult,_tmpKeyword,_tmpVideoPath,_tmpProgress,_tmpSortOrder);
              _result.add(_item);
            }
            // Marked successful only after every row has been mapped, so a mapping exception ends
            // the transaction without success.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the pooled query returned even when mapping throws. The
            // query object must not be touched after release.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Counts every album row. Runs with inTransaction false and opens no transaction of its own,
  // since it is a single COUNT query.
  @Override
  public Object countAllAlbum(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) AS category_count FROM album_database";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // COUNT(*) returns exactly one row, so the 0 fallback only covers an unexpectedly empty
          // cursor. On an empty table the first column itself is 0.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // The count is read by position 0 rather than by its category_count alias.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same count but limited to rows whose id equals the argument, so a result above 0 shows that an
  // album with that id is stored.
  @Override
  public Object countAllAlbum(final long id, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) AS category_count FROM album_database where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long id is bound as the single placeholder in "where id = ?".
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the images linked to one album, as full ImageModel objects, in whatever order SQLite
  // produces since the query has no ORDER BY.
  @Override
  public Object getAlbumWithImage(final long id, final Continuation<? super List<ImageModel>> $completion) {
    // SELECT * over the join returns the image columns followed by the junction's imageId and
    // albumId. The junction has no column named "id", so lookups by "id" below find the image id.
    // An image linked to the album more than once would appear once per link.
    final String _sql = "SELECT * FROM image_database INNER JOIN albumimagecrossref ON image_database.id = albumimagecrossref.imageId WHERE albumimagecrossref.albumId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ImageModel>>() {
      @Override
      @NonNull
      public List<ImageModel> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            // All 18 ImageModel columns are resolved by name, including isBeautiful and count,
            // which the AlbumWithImagesQuery readers do not read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIconRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "iconRemote");
            final int _cursorIndexOfIconLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "iconLocal");
            final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfAnimeAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "animeAlbumId");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
            final int _cursorIndexOfIsBeautiful = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeautiful");
            final int _cursorIndexOfImageSuccessPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSuccessPath");
            final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
            final int _cursorIndexOfDifficult = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult");
            final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
            final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            // count is read as a plain int; SQLite's getInt turns a NULL into 0.
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final List<ImageModel> _result = new ArrayList<ImageModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ImageModel _item;
              final Integer _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final String _tmpIconRemote;
              if (_cursor.isNull(_cursorIndexOfIconRemote)) {
                _tmpIconRemote = null;
              } else {
                _tmpIconRemote = _cursor.getString(_cursorIndexOfIconRemote);
              }
              final String _tmpIconLocal;
              if (_cursor.isNull(_cursorIndexOfIconLocal)) {
                _tmpIconLocal = null;
              } else {
                _tmpIconLocal = _cursor.getString(_cursorIndexOfIconLocal);
              }
              final String _tmpImageName;
              if (_cursor.isNull(_cursorIndexOfImageName)) {
                _tmpImageName = null;
              } else {
                _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
              }
              final String _tmpCategoryName;
              if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                _tmpCategoryName = null;
              } else {
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
              }
              final Integer _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              }
              final Integer _tmpAnimeAlbumId;
              if (_cursor.isNull(_cursorIndexOfAnimeAlbumId)) {
                _tmpAnimeAlbumId = null;
              } else {
                _tmpAnimeAlbumId = _cursor.getInt(_cursorIndexOfAnimeAlbumId);
              }
              final Boolean _tmpIsFavorite;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
              }
              _tmpIsFavorite = _tmp == null ? null : _tmp != 0;
              final Boolean _tmpIsPremium;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsPremium)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremium);
              }
              _tmpIsPremium = _tmp_1 == null ? null : _tmp_1 != 0;
              final Boolean _tmpIsBeautiful;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsBeautiful)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBeautiful);
              }
              _tmpIsBeautiful = _tmp_2 == null ? null : _tmp_2 != 0;
              final String _tmpImageSuccessPath;
              if (_cursor.isNull(_cursorIndexOfImageSuccessPath)) {
                _tmpImageSuccessPath = null;
              } else {
                _tmpImageSuccessPath = _cursor.getString(_cursorIndexOfImageSuccessPath);
              }
              final Integer _tmpDownload;
              if (_cursor.isNull(_cursorIndexOfDownload)) {
                _tmpDownload = null;
              } else {
                _tmpDownload = _cursor.getInt(_cursorIndexOfDownload);
              }
              final Integer _tmpDifficult;
              if (_cursor.isNull(_cursorIndexOfDifficult)) {
                _tmpDifficult = null;
              } else {
                _tmpDifficult = _cursor.getInt(_cursorIndexOfDifficult);
              }
              final String _tmpKeyword;
              if (_cursor.isNull(_cursorIndexOfKeyword)) {
                _tmpKeyword = null;
              } else {
                _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
              }
              final String _tmpVideoPath;
              if (_cursor.isNull(_cursorIndexOfVideoPath)) {
                _tmpVideoPath = null;
              } else {
                _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
              }
              final FilterProgressState _tmpProgress;
              if (_cursor.isNull(_cursorIndexOfProgress)) {
                _tmpProgress = null;
              } else {
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfProgress);
                _tmpProgress = __FilterProgressState_stringToEnum(_tmp_3);
              }
              final Integer _tmpSortOrder;
              if (_cursor.isNull(_cursorIndexOfSortOrder)) {
                _tmpSortOrder = null;
              } else {
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
              }
              final int _tmpCount;
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              // Arguments follow ImageModel's constructor order, which must match the insert
              // adapter's 18 columns.
              _item = new ImageModel(_tmpId,_tmpIconRemote,_tmpIconLocal,_tmpImageName,_tmpCategoryName,_tmpCategoryId,_tmpAnimeAlbumId,_tmpIsFavorite,_tmpIsPremium,_tmpIsBeautiful,_tmpImageSuccessPath,_tmpDownload,_tmpDifficult,_tmpKeyword,_tmpVideoPath,_tmpProgress,_tmpSortOrder,_tmpCount);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same flat album–image rows as the parent-filtered overload, but over every album with at least
  // one linked image. The ordering here stops at image download count and does not sort by image
  // count.
  @Override
  public Object getAlbumWithImages(final Continuation<? super List<AlbumWithImagesQuery>> $completion) {
    // As above, the ab aliases keep album fields apart from image_database.*, and the inner join
    // on image_database drops albums that have no linked image.
    final String _sql = "SELECT album.id as abId, album.thumbnail as abThumbnail,album.name as abName, album.parentId as abParentId,  album.sortOrder as abSortOrder, album.albumType as abAlbumType,  image_database.* FROM album_database as album LEFT JOIN albumimagecrossref ON album.id = albumimagecrossref.albumId JOIN image_database ON albumimagecrossref.imageId = image_database.id ORDER BY abSortOrder DESC,abId, image_database.sortOrder DESC, image_database.download DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<AlbumWithImagesQuery>>() {
      @Override
      @NonNull
      public List<AlbumWithImagesQuery> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfAbId = CursorUtil.getColumnIndexOrThrow(_cursor, "abId");
            final int _cursorIndexOfAbThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "abThumbnail");
            final int _cursorIndexOfAbName = CursorUtil.getColumnIndexOrThrow(_cursor, "abName");
            final int _cursorIndexOfAbParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "abParentId");
            final int _cursorIndexOfAbSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "abSortOrder");
            final int _cursorIndexOfAbAlbumType = CursorUtil.getColumnIndexOrThrow(_cursor, "abAlbumType");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIconRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "iconRemote");
            final int _cursorIndexOfIconLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "iconLocal");
            final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfAnimeAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "animeAlbumId");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
            final int _cursorIndexOfImageSuccessPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSuccessPath");
            final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
            final int _cursorIndexOfDifficult = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult");
            final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
            final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final List<AlbumWithImagesQuery> _result = new ArrayList<AlbumWithImagesQuery>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final AlbumWithImagesQuery _item;
              final int _tmpAbId;
              _tmpAbId = _cursor.getInt(_cursorIndexOfAbId);
              final String _tmpAbThumbnail;
              _tmpAbThumbnail = _cursor.getString(_cursorIndexOfAbThumbnail);
              final String _tmpAbName;
              _tmpAbName = _cursor.getString(_cursorIndexOfAbName);
              final int _tmpAbParentId;
              _tmpAbParentId = _cursor.getInt(_cursorIndexOfAbParentId);
              final int _tmpAbSortOrder;
              _tmpAbSortOrder = _cursor.getInt(_cursorIndexOfAbSortOrder);
              final String _tmpAbAlbumType;
              _tmpAbAlbumType = _cursor.getString(_cursorIndexOfAbAlbumType);
              final Integer _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final String _tmpIconRemote;
              if (_cursor.isNull(_cursorIndexOfIconRemote)) {
                _tmpIconRemote = null;
              } else {
                _tmpIconRemote = _cursor.getString(_cursorIndexOfIconRemote);
              }
              final String _tmpIconLocal;
              if (_cursor.isNull(_cursorIndexOfIconLocal)) {
                _tmpIconLocal = null;
              } else {
                _tmpIconLocal = _cursor.getString(_cursorIndexOfIconLocal);
              }
              final String _tmpImageName;
              if (_cursor.isNull(_cursorIndexOfImageName)) {
                _tmpImageName = null;
              } else {
                _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
              }
              final String _tmpCategoryName;
              if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                _tmpCategoryName = null;
              } else {
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
              }
              final Integer _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              }
              final Integer _tmpAnimeAlbumId;
              if (_cursor.isNull(_cursorIndexOfAnimeAlbumId)) {
                _tmpAnimeAlbumId = null;
              } else {
                _tmpAnimeAlbumId = _cursor.getInt(_cursorIndexOfAnimeAlbumId);
              }
              final Boolean _tmpIsFavorite;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
              }
              _tmpIsFavorite = _tmp == null ? null : _tmp != 0;
              final Boolean _tmpIsPremium;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsPremium)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremium);
              }
              _tmpIsPremium = _tmp_1 == null ? null : _tmp_1 != 0;
              final String _tmpImageSuccessPath;
              if (_cursor.isNull(_cursorIndexOfImageSuccessPath)) {
                _tmpImageSuccessPath = null;
              } else {
                _tmpImageSuccessPath = _cursor.getString(_cursorIndexOfImageSuccessPath);
              }
              final Integer _tmpDownload;
              if (_cursor.isNull(_cursorIndexOfDownload)) {
                _tmpDownload = null;
              } else {
                _tmpDownload = _cursor.getInt(_cursorIndexOfDownload);
              }
              final Integer _tmpDifficult;
              if (_cursor.isNull(_cursorIndexOfDifficult)) {
                _tmpDifficult = null;
              } else {
                _tmpDifficult = _cursor.getInt(_cursorIndexOfDifficult);
              }
              final String _tmpKeyword;
              if (_cursor.isNull(_cursorIndexOfKeyword)) {
                _tmpKeyword = null;
              } else {
                _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
              }
              final String _tmpVideoPath;
              if (_cursor.isNull(_cursorIndexOfVideoPath)) {
                _tmpVideoPath = null;
              } else {
                _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
              }
              final FilterProgressState _tmpProgress;
              if (_cursor.isNull(_cursorIndexOfProgress)) {
                _tmpProgress = null;
              } else {
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfProgress);
                _tmpProgress = __FilterProgressState_stringToEnum(_tmp_2);
              }
              final Integer _tmpSortOrder;
              if (_cursor.isNull(_cursorIndexOfSortOrder)) {
                _tmpSortOrder = null;
              } else {
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
              }
              _item = new AlbumWithImagesQuery(_tmpAbId,_tmpAbThumbnail,_tmpAbName,_tmpAbParentId,_tmpAbSortOrder,_tmpAbAlbumType,_tmpId,_tmpIconRemote,_tmpIconLocal,_tmpImageName,_tmpCategoryName,_tmpCategoryId,_tmpAnimeAlbumId,_tmpIsFavorite,_tmpIsPremium,_tmpImageSuccessPath,_tmpDownload,_tmpDifficult,_tmpKeyword,_tmpVideoPath,_tmpProgress,_tmpSortOrder);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Loads every album row into AlbumModel objects, without images and in no particular order.
  @Override
  public Object getAllAlbums(final Continuation<? super List<? extends AlbumModel>> $completion) {
    final String _sql = "SELECT * FROM album_database";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<AlbumModel>>() {
      @Override
      @NonNull
      public List<AlbumModel> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final int _cursorIndexOfAlbumType = CursorUtil.getColumnIndexOrThrow(_cursor, "albumType");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            // All seven album columns are read without null checks, matching the non-null values
            // the album insert adapter binds.
            final List<AlbumModel> _result = new ArrayList<AlbumModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final AlbumModel _item;
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpThumbnail;
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
              final int _tmpParentId;
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
              final int _tmpSortOrder;
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
              final String _tmpAlbumType;
              _tmpAlbumType = _cursor.getString(_cursorIndexOfAlbumType);
              final int _tmpCount;
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              _item = new AlbumModel(_tmpId,_tmpName,_tmpThumbnail,_tmpParentId,_tmpSortOrder,_tmpAlbumType,_tmpCount);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Maps each FilterProgressState constant to its name for storage. Callers check for null first,
  // since switching on a null enum in Java throws NullPointerException.
  private String __FilterProgressState_enumToString(@NonNull final FilterProgressState _value) {
    switch (_value) {
      case ALL: return "ALL";
      case TODO: return "TODO";
      case DRAWING: return "DRAWING";
      case DONE: return "DONE";
      // Only reached if the enum gains a constant that is not listed above; the insert then fails
      // instead of writing an unknown value.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse of the mapping above. The match is exact and case-sensitive, so "done" or " DONE"
  // throws instead of returning DONE.
  private FilterProgressState __FilterProgressState_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "ALL": return FilterProgressState.ALL;
      case "TODO": return FilterProgressState.TODO;
      case "DRAWING": return FilterProgressState.DRAWING;
      case "DONE": return FilterProgressState.DONE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Fills the image lists in the given map, which is keyed by album id, by loading every image
  // linked to those albums in one query. It returns nothing; results are added in place to the
  // ArrayList already stored under each key, so the caller sees them through its own map.
  private void fetchRelationshipImageDatabase(
      @NonNull final LongSparseArray<ArrayList<ImageModel>> _map) {
    // With no keys there is nothing to bind, and skipping the query avoids building an empty IN ()
    // list.
    if (_map.size() == 0) {
      return;
    }
    // Large key sets are fetched in chunks of 999 to stay within SQLite's bind-parameter limit
    if (_map.size() > 999) {
      // The batch map holds at most 999 entries. Its values are the same list objects as in the
      // full map, so images added during a batch land in the caller's lists.
      LongSparseArray<ArrayList<ImageModel>> _tmpInnerMap = new LongSparseArray<>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Entries are copied in index order. For example, 2,100 keys produce batches of 999, 999
        // and 102.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          // Each full batch goes back into this method through the chunk helper. With 999 keys it
          // is not over the limit, so it takes the single-query path below.
          fetchRelationshipImageDatabaseChunk(_tmpInnerMap);
          // Clearing only drops the batch's references; the lists it shared with the full map keep
          // their new images.
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Sends the remaining keys, fewer than 999, that did not fill a whole batch.
      if (_tmpIndex > 0) {
        fetchRelationshipImageDatabaseChunk(_tmpInnerMap);
      }
      // Returns here so the large map itself is never sent as one query.
      return;
    }
    // Columns are listed explicitly, so their positions are fixed: image fields at 0 to 17 and the
    // junction's albumId at 18. That is what lets the loop below use numeric indexes instead of
    // name lookups. Each junction row produces one result row, so an image linked to two requested
    // albums comes back twice, once per album.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `image_database`.`id` AS `id`,`image_database`.`iconRemote` AS `iconRemote`,`image_database`.`iconLocal` AS `iconLocal`,`image_database`.`imageName` AS `imageName`,`image_database`.`categoryName` AS `categoryName`,`image_database`.`categoryId` AS `categoryId`,`image_database`.`animeAlbumId` AS `animeAlbumId`,`image_database`.`isFavorite` AS `isFavorite`,`image_database`.`isPremium` AS `isPremium`,`image_database`.`isBeautiful` AS `isBeautiful`,`image_database`.`imageSuccessPath` AS `imageSuccessPath`,`image_database`.`download` AS `download`,`image_database`.`difficult` AS `difficult`,`image_database`.`keyword` AS `keyword`,`image_database`.`videoPath` AS `videoPath`,`image_database`.`progress` AS `progress`,`image_database`.`sortOrder` AS `sortOrder`,`image_database`.`count` AS `count`,_junction.`albumId` FROM `AlbumImageCrossRef` AS _junction INNER JOIN `image_database` ON (_junction.`imageId` = `image_database`.`id`) WHERE _junction.`albumId` IN (");
    final int _inputSize = _map.size();
    // Appends one "?" per key, separated by commas. Three keys give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key and none elsewhere in the SQL.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order to placeholders 1 to n; any order works because IN
    // does not depend on it.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // This runs on whatever thread and transaction the caller already holds, and it opens no
    // transaction of its own.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Position 18 is the junction's albumId, which says which album's list each image row
      // belongs to.
      final int _itemKeyIndex = 18;
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfIconRemote = 1;
      final int _cursorIndexOfIconLocal = 2;
      final int _cursorIndexOfImageName = 3;
      final int _cursorIndexOfCategoryName = 4;
      final int _cursorIndexOfCategoryId = 5;
      final int _cursorIndexOfAnimeAlbumId = 6;
      final int _cursorIndexOfIsFavorite = 7;
      final int _cursorIndexOfIsPremium = 8;
      final int _cursorIndexOfIsBeautiful = 9;
      final int _cursorIndexOfImageSuccessPath = 10;
      final int _cursorIndexOfDownload = 11;
      final int _cursorIndexOfDifficult = 12;
      final int _cursorIndexOfKeyword = 13;
      final int _cursorIndexOfVideoPath = 14;
      final int _cursorIndexOfProgress = 15;
      final int _cursorIndexOfSortOrder = 16;
      final int _cursorIndexOfCount = 17;
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        // A row whose albumId is NULL cannot be matched to any key and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Rows whose album id is not a key in this map are ignored; the IN filter means that
          // normally does not happen.
          final ArrayList<ImageModel> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ImageModel _item_1;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpIconRemote;
            if (_cursor.isNull(_cursorIndexOfIconRemote)) {
              _tmpIconRemote = null;
            } else {
              _tmpIconRemote = _cursor.getString(_cursorIndexOfIconRemote);
            }
            final String _tmpIconLocal;
            if (_cursor.isNull(_cursorIndexOfIconLocal)) {
              _tmpIconLocal = null;
            } else {
              _tmpIconLocal = _cursor.getString(_cursorIndexOfIconLocal);
            }
            final String _tmpImageName;
            if (_cursor.isNull(_cursorIndexOfImageName)) {
              _tmpImageName = null;
            } else {
              _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            final Integer _tmpAnimeAlbumId;
            if (_cursor.isNull(_cursorIndexOfAnimeAlbumId)) {
              _tmpAnimeAlbumId = null;
            } else {
              _tmpAnimeAlbumId = _cursor.getInt(_cursorIndexOfAnimeAlbumId);
            }
            final Boolean _tmpIsFavorite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            _tmpIsFavorite = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsPremium;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPremium)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremium);
            }
            _tmpIsPremium = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpIsBeautiful;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsBeautiful)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsBeautiful);
            }
            _tmpIsBeautiful = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpImageSuccessPath;
            if (_cursor.isNull(_cursorIndexOfImageSuccessPath)) {
              _tmpImageSuccessPath = null;
            } else {
              _tmpImageSuccessPath = _cursor.getString(_cursorIndexOfImageSuccessPath);
            }
            final Integer _tmpDownload;
            if (_cursor.isNull(_cursorIndexOfDownload)) {
              _tmpDownload = null;
            } else {
              _tmpDownload = _cursor.getInt(_cursorIndexOfDownload);
            }
            final Integer _tmpDifficult;
            if (_cursor.isNull(_cursorIndexOfDifficult)) {
              _tmpDifficult = null;
            } else {
              _tmpDifficult = _cursor.getInt(_cursorIndexOfDifficult);
            }
            final String _tmpKeyword;
            if (_cursor.isNull(_cursorIndexOfKeyword)) {
              _tmpKeyword = null;
            } else {
              _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            }
            final String _tmpVideoPath;
            if (_cursor.isNull(_cursorIndexOfVideoPath)) {
              _tmpVideoPath = null;
            } else {
              _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            }
            final FilterProgressState _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfProgress);
              _tmpProgress = __FilterProgressState_stringToEnum(_tmp_3);
            }
            final Integer _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item_1 = new ImageModel(_tmpId,_tmpIconRemote,_tmpIconLocal,_tmpImageName,_tmpCategoryName,_tmpCategoryId,_tmpAnimeAlbumId,_tmpIsFavorite,_tmpIsPremium,_tmpIsBeautiful,_tmpImageSuccessPath,_tmpDownload,_tmpDifficult,_tmpKeyword,_tmpVideoPath,_tmpProgress,_tmpSortOrder,_tmpCount);
            // The image is appended in cursor order to the list of the album named in column 18.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Only the cursor is closed here; this method creates no pooled query of its own to release
      // besides _stmt, which it does not release.
      _cursor.close();
    }
  }

  // Returns each album of the given type paired with its full image list. Albums are read first,
  // and their images are then loaded separately by fetchRelationshipImageDatabase.
  @Override
  public Object getAlbumWithImagesByType(final String albumType,
      final Continuation<? super List<AlbumWithImages>> $completion) {
    // The joins through AlbumImageCrossRef and image_database keep only albums that have at least
    // one linked image, and they yield one album row per link. An album with three images
    // therefore appears on three cursor rows.
    final String _sql = "SELECT album_database.* FROM album_database JOIN albumimagecrossref ON album_database.id = albumimagecrossref.albumId JOIN image_database ON albumimagecrossref.imageId = image_database.id WHERE album_database.albumType=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // albumType is compared as text by the single placeholder.
    _statement.bindString(_argIndex, albumType);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<AlbumWithImages>>() {
      @Override
      @NonNull
      public List<AlbumWithImages> call() throws Exception {
        __db.beginTransaction();
        try {
          // The true flag lets DBUtil copy the cursor when needed. This matters because the cursor
          // is walked twice, once to collect keys and once to build results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final int _cursorIndexOfAlbumType = CursorUtil.getColumnIndexOrThrow(_cursor, "albumType");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            // Maps album id to the list that will receive its images.
            final LongSparseArray<ArrayList<ImageModel>> _map = new LongSparseArray<ArrayList<ImageModel>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              // The key check means an album seen on several rows gets one empty list, not a fresh
              // list that would replace an earlier one.
              if (_map.indexOfKey(_tmpKey) < 0) {
                _map.put(_tmpKey, new ArrayList<ImageModel>());
              }
            }
            // Rewinds to before the first row so the second loop starts again at row 0.
            _cursor.moveToPosition(-1);
            // Must run before the second loop, because the loop reads the now-filled lists out of
            // the map.
            fetchRelationshipImageDatabase(_map);
            // One result per cursor row. Rows for the same album id carry the same list object
            // from the map.
            final List<AlbumWithImages> _result = new ArrayList<AlbumWithImages>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final AlbumWithImages _item;
              final AlbumModel _tmpAlbum;
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpThumbnail;
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
              final int _tmpParentId;
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
              final int _tmpSortOrder;
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
              final String _tmpAlbumType;
              _tmpAlbumType = _cursor.getString(_cursorIndexOfAlbumType);
              final int _tmpCount;
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              _tmpAlbum = new AlbumModel(_tmpId,_tmpName,_tmpThumbnail,_tmpParentId,_tmpSortOrder,_tmpAlbumType,_tmpCount);
              final ArrayList<ImageModel> _tmpImagesCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Every id read here was put into the map in the first pass, so the lookup finds a
              // list, which is empty if no image rows matched.
              _tmpImagesCollection = _map.get(_tmpKey_1);
              _item = new AlbumWithImages(_tmpAlbum,_tmpImagesCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the images that share at least one album with the given image, one row per image id.
  // The given image itself is included whenever it has any album link.
  @Override
  public Object getImageSuggestionByImageId(final int imageId,
      final Continuation<? super List<ImageModel>> $completion) {
    // The subquery collects the albums of the given image, and the join keeps junction rows in
    // those albums whose imageId equals the image's id. GROUP BY id collapses repeats: if image 9
    // shares both album 2 and album 5 with image 7, it matches two junction rows but returns once.
    // The unqualified "id" refers to image_database.id, since the junction table has only imageId
    // and albumId.
    final String _sql = "select * FROM image_database INNER JOIN AlbumImageCrossRef ON AlbumImageCrossRef.albumId in (Select albumId from AlbumImageCrossRef where imageId = ?) AND AlbumImageCrossRef.imageId = id group by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The image id fills the placeholder inside the subquery.
    _statement.bindLong(_argIndex, imageId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ImageModel>>() {
      @Override
      @NonNull
      public List<ImageModel> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIconRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "iconRemote");
            final int _cursorIndexOfIconLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "iconLocal");
            final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfAnimeAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "animeAlbumId");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
            final int _cursorIndexOfIsBeautiful = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeautiful");
            final int _cursorIndexOfImageSuccessPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSuccessPath");
            final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
            final int _cursorIndexOfDifficult = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult");
            final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
            final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            // Sized to the grouped row count, which is already one row per image.
            final List<ImageModel> _result = new ArrayList<ImageModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ImageModel _item;
              final Integer _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final String _tmpIconRemote;
              if (_cursor.isNull(_cursorIndexOfIconRemote)) {
                _tmpIconRemote = null;
              } else {
                _tmpIconRemote = _cursor.getString(_cursorIndexOfIconRemote);
              }
              final String _tmpIconLocal;
              if (_cursor.isNull(_cursorIndexOfIconLocal)) {
                _tmpIconLocal = null;
              } else {
                _tmpIconLocal = _cursor.getString(_cursorIndexOfIconLocal);
              }
              final String _tmpImageName;
              if (_cursor.isNull(_cursorIndexOfImageName)) {
                _tmpImageName = null;
              } else {
                _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
              }
              final String _tmpCategoryName;
              if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                _tmpCategoryName = null;
              } else {
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
              }
              final Integer _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              }
              final Integer _tmpAnimeAlbumId;
              if (_cursor.isNull(_cursorIndexOfAnimeAlbumId)) {
                _tmpAnimeAlbumId = null;
              } else {
                _tmpAnimeAlbumId = _cursor.getInt(_cursorIndexOfAnimeAlbumId);
              }
              final Boolean _tmpIsFavorite;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
              }
              _tmpIsFavorite = _tmp == null ? null : _tmp != 0;
              final Boolean _tmpIsPremium;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsPremium)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremium);
              }
              _tmpIsPremium = _tmp_1 == null ? null : _tmp_1 != 0;
              final Boolean _tmpIsBeautiful;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsBeautiful)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBeautiful);
              }
              _tmpIsBeautiful = _tmp_2 == null ? null : _tmp_2 != 0;
              final String _tmpImageSuccessPath;
              if (_cursor.isNull(_cursorIndexOfImageSuccessPath)) {
                _tmpImageSuccessPath = null;
              } else {
                _tmpImageSuccessPath = _cursor.getString(_cursorIndexOfImageSuccessPath);
              }
              final Integer _tmpDownload;
              if (_cursor.isNull(_cursorIndexOfDownload)) {
                _tmpDownload = null;
              } else {
                _tmpDownload = _cursor.getInt(_cursorIndexOfDownload);
              }
              final Integer _tmpDifficult;
              if (_cursor.isNull(_cursorIndexOfDifficult)) {
                _tmpDifficult = null;
              } else {
                _tmpDifficult = _cursor.getInt(_cursorIndexOfDifficult);
              }
              final String _tmpKeyword;
              if (_cursor.isNull(_cursorIndexOfKeyword)) {
                _tmpKeyword = null;
              } else {
                _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
              }
              final String _tmpVideoPath;
              if (_cursor.isNull(_cursorIndexOfVideoPath)) {
                _tmpVideoPath = null;
              } else {
                _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
              }
              final FilterProgressState _tmpProgress;
              if (_cursor.isNull(_cursorIndexOfProgress)) {
                _tmpProgress = null;
              } else {
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfProgress);
                _tmpProgress = __FilterProgressState_stringToEnum(_tmp_3);
              }
              final Integer _tmpSortOrder;
              if (_cursor.isNull(_cursorIndexOfSortOrder)) {
                _tmpSortOrder = null;
              } else {
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
              }
              final int _tmpCount;
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              _item = new ImageModel(_tmpId,_tmpIconRemote,_tmpIconLocal,_tmpImageName,_tmpCategoryName,_tmpCategoryId,_tmpAnimeAlbumId,_tmpIsFavorite,_tmpIsPremium,_tmpIsBeautiful,_tmpImageSuccessPath,_tmpDownload,_tmpDifficult,_tmpKeyword,_tmpVideoPath,_tmpProgress,_tmpSortOrder,_tmpCount);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns flat album–image rows only for albums whose count column is 5 or more. The rows are
  // sorted by count descending first and then by the same album and image keys as the other flat
  // queries.
  @Override
  public Object getAlbumWithImagesHighestCount(final Continuation<? super List<AlbumWithImagesQuery>> $completion) {
    // The threshold is fixed in the SQL and takes no argument. Albums below 5, or with no linked
    // image, yield no rows.
    final String _sql = "SELECT \n"
            + "  album.id as abId, \n"
            + "  album.thumbnail as abThumbnail, \n"
            + "  album.name as abName, \n"
            + "  album.parentId as abParentId, \n"
            + "  album.sortOrder as abSortOrder, \n"
            + "  album.albumType as abAlbumType, \n"
            + "  image_database.* \n"
            + "FROM \n"
            + "  album_database as album \n"
            + "  LEFT JOIN albumimagecrossref ON album.id = albumimagecrossref.albumId \n"
            + "  JOIN image_database ON albumimagecrossref.imageId = image_database.id \n"
            + "Where\n"
            + "    album.count >= 5 \n"
            + "ORDER BY \n"
            + "  count desc , \n"
            + "  abSortOrder DESC,abId, \n"
            + "  image_database.sortOrder DESC, image_database.download DESC, image_database.count DESC \n";
    // Zero bound arguments, since the WHERE clause has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<AlbumWithImagesQuery>>() {
      @Override
      @NonNull
      public List<AlbumWithImagesQuery> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfAbId = CursorUtil.getColumnIndexOrThrow(_cursor, "abId");
            final int _cursorIndexOfAbThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "abThumbnail");
            final int _cursorIndexOfAbName = CursorUtil.getColumnIndexOrThrow(_cursor, "abName");
            final int _cursorIndexOfAbParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "abParentId");
            final int _cursorIndexOfAbSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "abSortOrder");
            final int _cursorIndexOfAbAlbumType = CursorUtil.getColumnIndexOrThrow(_cursor, "abAlbumType");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIconRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "iconRemote");
            final int _cursorIndexOfIconLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "iconLocal");
            final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfAnimeAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "animeAlbumId");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
            final int _cursorIndexOfImageSuccessPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSuccessPath");
            final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
            final int _cursorIndexOfDifficult = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult");
            final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
            final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final List<AlbumWithImagesQuery> _result = new ArrayList<AlbumWithImagesQuery>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final AlbumWithImagesQuery _item;
              final int _tmpAbId;
              _tmpAbId = _cursor.getInt(_cursorIndexOfAbId);
              final String _tmpAbThumbnail;
              _tmpAbThumbnail = _cursor.getString(_cursorIndexOfAbThumbnail);
              final String _tmpAbName;
              _tmpAbName = _cursor.getString(_cursorIndexOfAbName);
              final int _tmpAbParentId;
              _tmpAbParentId = _cursor.getInt(_cursorIndexOfAbParentId);
              final int _tmpAbSortOrder;
              _tmpAbSortOrder = _cursor.getInt(_cursorIndexOfAbSortOrder);
              final String _tmpAbAlbumType;
              _tmpAbAlbumType = _cursor.getString(_cursorIndexOfAbAlbumType);
              final Integer _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final String _tmpIconRemote;
              if (_cursor.isNull(_cursorIndexOfIconRemote)) {
                _tmpIconRemote = null;
              } else {
                _tmpIconRemote = _cursor.getString(_cursorIndexOfIconRemote);
              }
              final String _tmpIconLocal;
              if (_cursor.isNull(_cursorIndexOfIconLocal)) {
                _tmpIconLocal = null;
              } else {
                _tmpIconLocal = _cursor.getString(_cursorIndexOfIconLocal);
              }
              final String _tmpImageName;
              if (_cursor.isNull(_cursorIndexOfImageName)) {
                _tmpImageName = null;
              } else {
                _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
              }
              final String _tmpCategoryName;
              if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                _tmpCategoryName = null;
              } else {
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
              }
              final Integer _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              }
              final Integer _tmpAnimeAlbumId;
              if (_cursor.isNull(_cursorIndexOfAnimeAlbumId)) {
                _tmpAnimeAlbumId = null;
              } else {
                _tmpAnimeAlbumId = _cursor.getInt(_cursorIndexOfAnimeAlbumId);
              }
              final Boolean _tmpIsFavorite;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
              }
              _tmpIsFavorite = _tmp == null ? null : _tmp != 0;
              final Boolean _tmpIsPremium;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsPremium)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremium);
              }
              _tmpIsPremium = _tmp_1 == null ? null : _tmp_1 != 0;
              final String _tmpImageSuccessPath;
              if (_cursor.isNull(_cursorIndexOfImageSuccessPath)) {
                _tmpImageSuccessPath = null;
              } else {
                _tmpImageSuccessPath = _cursor.getString(_cursorIndexOfImageSuccessPath);
              }
              final Integer _tmpDownload;
              if (_cursor.isNull(_cursorIndexOfDownload)) {
                _tmpDownload = null;
              } else {
                _tmpDownload = _cursor.getInt(_cursorIndexOfDownload);
              }
              final Integer _tmpDifficult;
              if (_cursor.isNull(_cursorIndexOfDifficult)) {
                _tmpDifficult = null;
              } else {
                _tmpDifficult = _cursor.getInt(_cursorIndexOfDifficult);
              }
              final String _tmpKeyword;
              if (_cursor.isNull(_cursorIndexOfKeyword)) {
                _tmpKeyword = null;
              } else {
                _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
              }
              final String _tmpVideoPath;
              if (_cursor.isNull(_cursorIndexOfVideoPath)) {
                _tmpVideoPath = null;
              } else {
                _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
              }
              final FilterProgressState _tmpProgress;
              if (_cursor.isNull(_cursorIndexOfProgress)) {
                _tmpProgress = null;
              } else {
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfProgress);
                _tmpProgress = __FilterProgressState_stringToEnum(_tmp_2);
              }
              final Integer _tmpSortOrder;
              if (_cursor.isNull(_cursorIndexOfSortOrder)) {
                _tmpSortOrder = null;
              } else {
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
              }
              _item = new AlbumWithImagesQuery(_tmpAbId,_tmpAbThumbnail,_tmpAbName,_tmpAbParentId,_tmpAbSortOrder,_tmpAbAlbumType,_tmpId,_tmpIconRemote,_tmpIconLocal,_tmpImageName,_tmpCategoryName,_tmpCategoryId,_tmpAnimeAlbumId,_tmpIsFavorite,_tmpIsPremium,_tmpImageSuccessPath,_tmpDownload,_tmpDifficult,_tmpKeyword,_tmpVideoPath,_tmpProgress,_tmpSortOrder);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns flat album–image rows for albums whose parentId is in parentIds or whose own id is in
  // albumIds. An album matching both lists still appears once per image, because the two tests are
  // ORed within a single WHERE clause.
  @Override
  public Object getAlbumWithImagesRecommend(final List<Long> albumIds, final List<Long> parentIds,
      final Continuation<? super List<AlbumWithImagesQuery>> $completion) {
    // The SQL is assembled at call time because the lengths of both IN lists depend on the
    // arguments.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT \n  album.id as abId, \n  album.thumbnail as abThumbnail, \n  album.name as abName, \n  album.parentId as abParentId, \n  album.sortOrder as abSortOrder, \n  album.albumType as abAlbumType, \n  image_database.* \nFROM \n  album_database as album \n  LEFT JOIN albumimagecrossref ON album.id = albumimagecrossref.albumId \n  JOIN image_database ON albumimagecrossref.imageId = image_database.id \nWhere\n    album.parentId in (");
    final int _inputSize = parentIds.size();
    // One placeholder per parent id. For example, parentIds [3, 4] gives "album.parentId in
    // (?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") OR");
    _stringBuilder.append("\n");
    _stringBuilder.append("    album.id in (");
    final int _inputSize_1 = albumIds.size();
    // One placeholder per album id, appended after the OR so these come second in parameter order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("ORDER BY ");
    _stringBuilder.append("\n").append("  abSortOrder DESC,abId, ").append("\n").append(
        "  image_database.sortOrder DESC, image_database.download DESC, image_database.count DESC ");
    _stringBuilder.append("\n");
    final String _sql = _stringBuilder.toString();
    // Total placeholders is the sum of both lists. For parentIds [3, 4] and albumIds [10] that is
    // 3.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each Long is unboxed into a long, so a null element in either list throws
    // NullPointerException before any query runs.
    for (long _item : parentIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Album ids start right after the parent ids. With two parent ids, albumIds bind from position
    // 3, matching the order of the two IN lists in the SQL.
    _argIndex = 1 + _inputSize;
    for (long _item_1 : albumIds) {
      _statement.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    // The statement is built and bound on the caller's thread, and only the execution runs inside
    // the callable.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<AlbumWithImagesQuery>>() {
      @Override
      @NonNull
      public List<AlbumWithImagesQuery> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfAbId = CursorUtil.getColumnIndexOrThrow(_cursor, "abId");
            final int _cursorIndexOfAbThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "abThumbnail");
            final int _cursorIndexOfAbName = CursorUtil.getColumnIndexOrThrow(_cursor, "abName");
            final int _cursorIndexOfAbParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "abParentId");
            final int _cursorIndexOfAbSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "abSortOrder");
            final int _cursorIndexOfAbAlbumType = CursorUtil.getColumnIndexOrThrow(_cursor, "abAlbumType");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIconRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "iconRemote");
            final int _cursorIndexOfIconLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "iconLocal");
            final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfAnimeAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "animeAlbumId");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
            final int _cursorIndexOfImageSuccessPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSuccessPath");
            final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
            final int _cursorIndexOfDifficult = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult");
            final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
            final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final List<AlbumWithImagesQuery> _result = new ArrayList<AlbumWithImagesQuery>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final AlbumWithImagesQuery _item_2;
              final int _tmpAbId;
              _tmpAbId = _cursor.getInt(_cursorIndexOfAbId);
              final String _tmpAbThumbnail;
              _tmpAbThumbnail = _cursor.getString(_cursorIndexOfAbThumbnail);
              final String _tmpAbName;
              _tmpAbName = _cursor.getString(_cursorIndexOfAbName);
              final int _tmpAbParentId;
              _tmpAbParentId = _cursor.getInt(_cursorIndexOfAbParentId);
              final int _tmpAbSortOrder;
              _tmpAbSortOrder = _cursor.getInt(_cursorIndexOfAbSortOrder);
              final String _tmpAbAlbumType;
              _tmpAbAlbumType = _cursor.getString(_cursorIndexOfAbAlbumType);
              final Integer _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final String _tmpIconRemote;
              if (_cursor.isNull(_cursorIndexOfIconRemote)) {
                _tmpIconRemote = null;
              } else {
                _tmpIconRemote = _cursor.getString(_cursorIndexOfIconRemote);
              }
              final String _tmpIconLocal;
              if (_cursor.isNull(_cursorIndexOfIconLocal)) {
                _tmpIconLocal = null;
              } else {
                _tmpIconLocal = _cursor.getString(_cursorIndexOfIconLocal);
              }
              final String _tmpImageName;
              if (_cursor.isNull(_cursorIndexOfImageName)) {
                _tmpImageName = null;
              } else {
                _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
              }
              final String _tmpCategoryName;
              if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                _tmpCategoryName = null;
              } else {
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
              }
              final Integer _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              }
              final Integer _tmpAnimeAlbumId;
              if (_cursor.isNull(_cursorIndexOfAnimeAlbumId)) {
                _tmpAnimeAlbumId = null;
              } else {
                _tmpAnimeAlbumId = _cursor.getInt(_cursorIndexOfAnimeAlbumId);
              }
              final Boolean _tmpIsFavorite;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
              }
              _tmpIsFavorite = _tmp == null ? null : _tmp != 0;
              final Boolean _tmpIsPremium;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsPremium)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremium);
              }
              _tmpIsPremium = _tmp_1 == null ? null : _tmp_1 != 0;
              final String _tmpImageSuccessPath;
              if (_cursor.isNull(_cursorIndexOfImageSuccessPath)) {
                _tmpImageSuccessPath = null;
              } else {
                _tmpImageSuccessPath = _cursor.getString(_cursorIndexOfImageSuccessPath);
              }
              final Integer _tmpDownload;
              if (_cursor.isNull(_cursorIndexOfDownload)) {
                _tmpDownload = null;
              } else {
                _tmpDownload = _cursor.getInt(_cursorIndexOfDownload);
              }
              final Integer _tmpDifficult;
              if (_cursor.isNull(_cursorIndexOfDifficult)) {
                _tmpDifficult = null;
              } else {
                _tmpDifficult = _cursor.getInt(_cursorIndexOfDifficult);
              }
              final String _tmpKeyword;
              if (_cursor.isNull(_cursorIndexOfKeyword)) {
                _tmpKeyword = null;
              } else {
                _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
              }
              final String _tmpVideoPath;
              if (_cursor.isNull(_cursorIndexOfVideoPath)) {
                _tmpVideoPath = null;
              } else {
                _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
              }
              final FilterProgressState _tmpProgress;
              if (_cursor.isNull(_cursorIndexOfProgress)) {
                _tmpProgress = null;
              } else {
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfProgress);
                _tmpProgress = __FilterProgressState_stringToEnum(_tmp_2);
              }
              final Integer _tmpSortOrder;
              if (_cursor.isNull(_cursorIndexOfSortOrder)) {
                _tmpSortOrder = null;
              } else {
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
              }
              _item_2 = new AlbumWithImagesQuery(_tmpAbId,_tmpAbThumbnail,_tmpAbName,_tmpAbParentId,_tmpAbSortOrder,_tmpAbAlbumType,_tmpId,_tmpIconRemote,_tmpIconLocal,_tmpImageName,_tmpCategoryName,_tmpCategoryId,_tmpAnimeAlbumId,_tmpIsFavorite,_tmpIsPremium,_tmpImageSuccessPath,_tmpDownload,_tmpDifficult,_tmpKeyword,_tmpVideoPath,_tmpProgress,_tmpSortOrder);
              _result.add(_item_2);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Wraps one batch call for the large-map path in fetchRelationshipImageDatabase. It only
  // forwards the batch map and returns Unit; all of the work is done by the recursive call.
  private Unit fetchRelationshipImageDatabaseChunk(
      final LongSparseArray<ArrayList<ImageModel>> _map) {
    fetchRelationshipImageDatabase(_map);
    return Unit.INSTANCE;
  }

  // Reports that this DAO needs no type converters. Enum and Boolean mapping is handled inline by
  // the helpers and binding code above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
