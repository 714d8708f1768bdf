package com.miriria.data.persistence.database;

import b1.i_2;
import b1.j_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import la.DraftVideoDao;
import la.DraftVideoDaoImpl;

import w0.h_2;
import w0.o0_2;
import w0.q_2;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the unlocked read in dao() sees a fully built instance once another thread
   * has published it.
   */
  public volatile DraftVideoDaoImpl _draftVideoDao;

  @Override
  public j_2 h(h_2 configuration) {
    final o0_2 _openCallback = new o0_2(configuration, new o0_2.b_2(1) {
      @Override
      public void a(i_2 _db) {
        // IF NOT EXISTS lets these statements run against a file that already holds the tables
        // without failing.
        _db.z("CREATE TABLE IF NOT EXISTS `DraftVideo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contentUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `hashTag` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `taggedUser` TEXT, `hashtagArray` TEXT, `videoSource` TEXT, `categoryName` TEXT NOT NULL)");
        _db.z("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under id 42, so a rerun overwrites it rather than
        // adding another. This is the same string as the first hash passed where this callback is
        // constructed.
        _db.z("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a34e49e95434325eb15e161e6829dced')");
      }

      @Override
      public void b(i_2 _db) {
        // DraftVideo is the only table dropped. The entries of h are then walked in list order
        // with the same handle.
        _db.z("DROP TABLE IF EXISTS `DraftVideo`");
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(i_2 _db) {
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(i_2 _db) {
        // a is assigned before w and the loop run, so anything they reach already sees this
        // handle.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.w(_db);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(i_2 _db) {
      }

      @Override
      public void f(i_2 _db) {
        y0.b_2.b(_db);
      }

      // Compares the on-disk DraftVideo table with the schema the entity expects.
      @Override
      public o0_2.c_2 g(i_2 _db) {
        // These ten entries must mirror the CREATE TABLE in a(). The true/false flags line up with
        // NOT NULL there: taggedUser, hashtagArray and videoSource are the nullable ones and carry
        // false.
        final HashMap<String, y0.d_2.a_2> _columnsDraftVideo = new HashMap<String, y0.d_2.a_2>(10);
        _columnsDraftVideo.put("id", new y0.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDraftVideo.put("contentUrl", new y0.d_2.a_2("contentUrl", "TEXT", true, 0, null, 1));
        _columnsDraftVideo.put("title", new y0.d_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsDraftVideo.put("description", new y0.d_2.a_2("description", "TEXT", true, 0, null, 1));
        _columnsDraftVideo.put("hashTag", new y0.d_2.a_2("hashTag", "TEXT", true, 0, null, 1));
        _columnsDraftVideo.put("categoryId", new y0.d_2.a_2("categoryId", "TEXT", true, 0, null, 1));
        _columnsDraftVideo.put("taggedUser", new y0.d_2.a_2("taggedUser", "TEXT", false, 0, null, 1));
        _columnsDraftVideo.put("hashtagArray", new y0.d_2.a_2("hashtagArray", "TEXT", false, 0, null, 1));
        _columnsDraftVideo.put("videoSource", new y0.d_2.a_2("videoSource", "TEXT", false, 0, null, 1));
        _columnsDraftVideo.put("categoryName", new y0.d_2.a_2("categoryName", "TEXT", true, 0, null, 1));
        // Both sets are empty, matching a(), which creates no foreign keys or indices.
        final HashSet<y0.d_2.c_2> _foreignKeysDraftVideo = new HashSet<y0.d_2.c_2>(0);
        final HashSet<y0.d_2.e_2> _indicesDraftVideo = new HashSet<y0.d_2.e_2>(0);
        final y0.d_2 _infoDraftVideo = new y0.d_2("DraftVideo", _columnsDraftVideo, _foreignKeysDraftVideo, _indicesDraftVideo);
        final y0.d_2 _existingDraftVideo = y0.d_2.a(_db, "DraftVideo");
        // On a mismatch the result is false, and the message carries the expected and found
        // descriptions side by side.
        if (! _infoDraftVideo.equals(_existingDraftVideo)) {
          return new o0_2.c_2(false, "DraftVideo(com.miriria.domain.entities.database.DraftVideo).\n"
                  + " Expected:\n" + _infoDraftVideo + "\n"
                  + " Found:\n" + _existingDraftVideo);
        }
        return new o0_2.c_2(true, null);
      }
    }, "a34e49e95434325eb15e161e6829dced", "a4bc065c88fb10989fb1b047fece916b");
    final j_2.b_2 _sqLiteConfig = j_2.b_2.a(configuration.a)
        .d(configuration.b)
        .c(_openCallback)
        .b();
    final j_2 _helper = configuration.c.a(_sqLiteConfig);
    return _helper;
  }

  @Override
  public q_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // DraftVideo is the only table created in a(), and both maps stay empty.
    return new q_2(this, _shadowTablesMap, _viewTables, "DraftVideo");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DraftVideoDao.class, DraftVideoDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends x0.a_2>> p() {
    final HashSet<Class<? extends x0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends x0.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<x0.b_2> j(Map<Class<? extends x0.a_2>, x0.a_2> autoMigrationSpecs) {
    // Zero auto migrations, matching the empty set from p(). Arrays.asList gives a fixed-size
    // list, so add on it throws UnsupportedOperationException.
    final List<x0.b_2> _autoMigrations = Arrays.asList(new x0.b_2[0]);
    return _autoMigrations;
  }

  @Override
  public DraftVideoDao dao() {
    // Double-checked locking: the unlocked read serves every call after the first. The second null
    // check under the lock stops two racing threads from building two instances.
    if (_draftVideoDao != null) {
      return _draftVideoDao;
    } else {
      synchronized(this) {
        if(_draftVideoDao == null) {
          _draftVideoDao = new DraftVideoDaoImpl(this);
        }
        return _draftVideoDao;
      }
    }
  }
}
