/*
 * Maps FindClassBean objects to rows of the FIND_CLASS_BEAN table and back for greenDAO's
 * AbstractDao, which calls these overrides during inserts, loads and updates. On a write,
 * bindValues fills a statement from the getters and updateKeyAfterInsert stores the new row id in
 * the entity. On a read, readKey or readEntity turns cursor columns back into fields. Unlike
 * COMMENT_TAGS_BEAN, the int column comes right after the key here (CLASS_ID at ordinal 1, SORT at
 * 4), so the properties, DDL, bind indexes and offsets below follow that order and must be changed
 * together.
 */
package com.syvovan.HaiJiang.forum.home.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FIND_CLASS_BEAN".
 * Ordinal n is column n, bind index n + 1 and cursor offset + n.
 */
public class FindClassBeanDao extends AbstractDao<FindClassBean, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "FIND_CLASS_BEAN";

    /**
     * Properties of entity FindClassBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key, mapped to "_id"; it is a Long so that a null id
         * marks an entity that has not been inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClassID = new Property(1, int.class, "ClassID", false, "CLASS_ID");
        public final static Property BackgroundImage = new Property(2, String.class, "BackgroundImage", false, "BACKGROUND_IMAGE");
        public final static Property ClassName = new Property(3, String.class, "ClassName", false, "CLASS_NAME");
        public final static Property Sort = new Property(4, int.class, "Sort", false, "SORT");
        public final static Property UserId = new Property(5, String.class, "userId", false, "USER_ID");
    }


    public FindClassBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FindClassBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the clause apart from the quoted table name that follows.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ClassID and Sort are Java ints, so their columns are INTEGER NOT NULL; the three String
        // fields map to nullable TEXT. _id is an INTEGER PRIMARY KEY, so a NULL there on insert is
        // replaced by the new row id.
        db.execSQL("CREATE TABLE " + constraint + "\"FIND_CLASS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CLASS_ID\" INTEGER NOT NULL ," + // 1: ClassID
                "\"BACKGROUND_IMAGE\" TEXT," + // 2: BackgroundImage
                "\"CLASS_NAME\" TEXT," + // 3: ClassName
                "\"SORT\" INTEGER NOT NULL ," + // 4: Sort
                "\"USER_ID\" TEXT);"); // 5: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped; with false SQLite reports an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FIND_CLASS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FindClassBean entity) {
        // Clears every parameter to NULL, because only non-null strings and ids are bound below;
        // without it, a reused statement would carry over the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL so SQLite assigns the key; for example, an entity with
        // id null, ClassID 7 and ClassName "a" binds indexes 2, 4 and 5 and leaves 1, 3 and 6
        // NULL.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound unconditionally, so an unset ClassID is stored as 0; the same holds for Sort at
        // index 5.
        stmt.bindLong(2, entity.getClassID());
 
        String BackgroundImage = entity.getBackgroundImage();
        if (BackgroundImage != null) {
            stmt.bindString(3, BackgroundImage);
        }
 
        String ClassName = entity.getClassName();
        if (ClassName != null) {
            stmt.bindString(4, ClassName);
        }
        stmt.bindLong(5, entity.getSort());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FindClassBean entity) {
        // Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement; any change to
        // one must be copied to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClassID());
 
        String BackgroundImage = entity.getBackgroundImage();
        if (BackgroundImage != null) {
            stmt.bindString(3, BackgroundImage);
        }
 
        String ClassName = entity.getClassName();
        if (ClassName != null) {
            stmt.bindString(4, ClassName);
        }
        stmt.bindLong(5, entity.getSort());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key at offset, so the key is known without building the entity; a NULL
        // _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FindClassBean readEntity(Cursor cursor, int offset) {
        // Builds an entity from six consecutive columns starting at offset, for example columns 0
        // to 5 for offset 0. CLASS_ID and SORT are read without an isNull check because they are
        // NOT NULL.
        FindClassBean entity = new FindClassBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // ClassID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // BackgroundImage
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ClassName
            cursor.getInt(offset + 4), // Sort
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FindClassBean entity, int offset) {
        // Overwrites every field of an existing instance from the same columns, with the mapping
        // used by the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassID(cursor.getInt(offset + 1));
        entity.setBackgroundImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClassName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSort(cursor.getInt(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FindClassBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's rowId is the _id value, so the entity now
        // holds the key it was stored under.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FindClassBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FindClassBean entity) {
        // Needs a non-null entity, unlike getKey; false means no id has been assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true tells AbstractDao that entities of this type can be changed in place, as
        // updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }
    
}
