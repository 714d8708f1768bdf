/*
 * Implements a Room database with a single table, DraftVideo, at schema version 1.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates that table
 * and records its identity hash. The open helper itself comes from the configuration's factory. On
 * open, the delegate stores the database and starts invalidation tracking before it runs the
 * registered callbacks. clearAllTables empties the table inside a transaction. dao() lazily builds
 * one shared DraftVideoDaoImpl using double-checked locking on a volatile field.
 */
package com.miriria.data.persistence.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import la.DraftVideoDao;
import la.DraftVideoDaoImpl;


public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a DAO assigned inside the lock in dao() is seen by threads that read this
   * field without locking.
   */
  public volatile DraftVideoDaoImpl _draftVideoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version. The first identity string passed after this
    // delegate equals the one createAllTables writes into room_master_table, which RoomOpenHelper
    // compares when the database is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The nullability here must agree with onValidateSchema: taggedUser, hashtagArray and
        // videoSource may be NULL, and every other column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DraftVideo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contentUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `hashTag` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `taggedUser` TEXT, `hashtagArray` TEXT, `videoSource` TEXT, `categoryName` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps a single row, so running this again
        // overwrites the hash instead of adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a34e49e95434325eb15e161e6829dced')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only DraftVideo is dropped here. Registered callbacks are told about the destructive
        // migration afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `DraftVideo`");
        // mCallbacks may be null when no callbacks were registered. The loop caches the size once
        // before iterating.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker initialised before user callbacks
        // run, so those callbacks see a ready database.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Runs after migrations and removes Room's FTS sync triggers.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the on-disk DraftVideo table with the schema the entity expects.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDraftVideo = new HashMap<String, TableInfo.Column>(10);
        // The third Column argument is the not-null flag and the fourth is the position in the
        // primary key: 1 for id and 0 for every other column.
        _columnsDraftVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDraftVideo.put("contentUrl", new TableInfo.Column("contentUrl", "TEXT", true, 0, null, 1));
        _columnsDraftVideo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsDraftVideo.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsDraftVideo.put("hashTag", new TableInfo.Column("hashTag", "TEXT", true, 0, null, 1));
        _columnsDraftVideo.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
        // false marks this column as nullable, matching the CREATE TABLE statement in
        // createAllTables.
        _columnsDraftVideo.put("taggedUser", new TableInfo.Column("taggedUser", "TEXT", false, 0, null, 1));
        _columnsDraftVideo.put("hashtagArray", new TableInfo.Column("hashtagArray", "TEXT", false, 0, null, 1));
        _columnsDraftVideo.put("videoSource", new TableInfo.Column("videoSource", "TEXT", false, 0, null, 1));
        _columnsDraftVideo.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraftVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraftVideo = new TableInfo("DraftVideo", _columnsDraftVideo, _foreignKeysDraftVideo, _indicesDraftVideo);
        // Reads the schema actually on disk; the equality check below compares its columns,
        // foreign keys and indices with the expected ones.
        final TableInfo _existingDraftVideo = TableInfo.read(_db, "DraftVideo");
        // On a mismatch, the result carries both the expected and the found descriptions, and
        // RoomOpenHelper treats a false result as a failed validation.
        if (! _infoDraftVideo.equals(_existingDraftVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "DraftVideo(com.miriria.domain.entities.database.DraftVideo).\n"
                  + " Expected:\n" + _infoDraftVideo + "\n"
                  + " Found:\n" + _existingDraftVideo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a34e49e95434325eb15e161e6829dced", "a4bc065c88fb10989fb1b047fece916b");
    // The database file name comes from the configuration; a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqLiteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqLiteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread, because the delete below runs synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If setTransactionSuccessful is never reached, the endTransaction call in finally rolls the
      // delete back.
      super.beginTransaction();
      // Removes every row but keeps the table and its schema.
      _db.execSQL("DELETE FROM `DraftVideo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only DraftVideo is tracked; the shadow-table and view maps are empty because the schema has
    // no FTS tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DraftVideo");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO implementation reports which type converters it needs.
    _typeConvertersMap.put(DraftVideoDao.class, DraftVideoDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so this set is returned empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty list, since there are no auto-migrations between versions.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public DraftVideoDao dao() {
    // Fast path that reads the volatile field without taking the lock.
    if (_draftVideoDao != null) {
      return _draftVideoDao;
    } else {
      synchronized(this) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a DAO.
        if(_draftVideoDao == null) {
          _draftVideoDao = new DraftVideoDaoImpl(this);
        }
        return _draftVideoDao;
      }
    }
  }
}
