/*
 * Maps CommentTagsBean objects to rows of the COMMENT_TAGS_BEAN table and back for greenDAO's
 * AbstractDao, which drives inserts, loads and updates through the overrides here. On a write,
 * bindValues copies the entity into a statement, then updateKeyAfterInsert copies the new row id
 * back into the entity. On a read, readKey or one of the readEntity methods pulls values from a
 * cursor. The Properties ordinals, the CREATE TABLE column order, the bind indexes and the cursor
 * offsets must stay in step by hand, since nothing checks them against each other.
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
 * DAO for table "COMMENT_TAGS_BEAN".
 * Ordinal n is column n, bind index n + 1 and cursor offset + n.
 */
public class CommentTagsBeanDao extends AbstractDao<CommentTagsBean, Long> {

    /**
     * Must match the table name quoted inside createTable and dropTable; the three have to change
     * together.
     */
    public static final String TABLENAME = "COMMENT_TAGS_BEAN";

    /**
     * Properties of entity CommentTagsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks this as the primary key, mapped to the "_id" column; it is a Long so
         * that null can mean the entity has not been inserted yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TagName = new Property(1, String.class, "TagName", false, "TAG_NAME");
        public final static Property TagId = new Property(2, int.class, "TagId", false, "TAG_ID");
        public final static Property Creater = new Property(3, int.class, "Creater", false, "CREATER");
        public final static Property DynId = new Property(4, int.class, "DynId", false, "DYN_ID");
        public final static Property UserId = new Property(5, String.class, "userId", false, "USER_ID");
    }


    public CommentTagsBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CommentTagsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space separates the clause from the quoted name, giving for example CREATE
        // TABLE IF NOT EXISTS "COMMENT_TAGS_BEAN" (.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Java int fields become INTEGER NOT NULL because an int can never be null, while String
        // fields become nullable TEXT; _id is an INTEGER PRIMARY KEY, so SQLite fills it from the
        // row id when an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT_TAGS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TAG_NAME\" TEXT," + // 1: TagName
                "\"TAG_ID\" INTEGER NOT NULL ," + // 2: TagId
                "\"CREATER\" INTEGER NOT NULL ," + // 3: Creater
                "\"DYN_ID\" INTEGER NOT NULL ," + // 4: DynId
                "\"USER_ID\" TEXT);"); // 5: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped quietly; with false SQLite reports an
        // error for it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT_TAGS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentTagsBean entity) {
        // Resets every parameter to NULL first, because the checks below bind only non-null
        // values; without this, a reused statement would keep the previous entity's id, TagName or
        // userId.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL so SQLite picks the key; for example, an entity
        // with id null, TagName "x" and TagId 3 binds only indexes 2 to 5 and gets its id later
        // from updateKeyAfterInsert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String TagName = entity.getTagName();
        if (TagName != null) {
            stmt.bindString(2, TagName);
        }
        // The primitive ints are bound unconditionally, so TAG_ID, CREATER and DYN_ID store 0, not
        // NULL, for fields that were never set.
        stmt.bindLong(3, entity.getTagId());
        stmt.bindLong(4, entity.getCreater());
        stmt.bindLong(5, entity.getDynId());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentTagsBean entity) {
        // Performs the same binding as the DatabaseStatement overload, but on a raw Android
        // SQLiteStatement; the two methods must be edited together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String TagName = entity.getTagName();
        if (TagName != null) {
            stmt.bindString(2, TagName);
        }
        stmt.bindLong(3, entity.getTagId());
        stmt.bindLong(4, entity.getCreater());
        stmt.bindLong(5, entity.getDynId());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, so the key is known without building the whole
        // entity; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CommentTagsBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from six consecutive columns starting at offset: offset 0 reads
        // columns 0 to 5, and offset 6 (a row carrying another entity's columns first) reads 6 to
        // 11. The int columns get no isNull check because they are declared NOT NULL.
        CommentTagsBean entity = new CommentTagsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TagName
            cursor.getInt(offset + 2), // TagId
            cursor.getInt(offset + 3), // Creater
            cursor.getInt(offset + 4), // DynId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CommentTagsBean entity, int offset) {
        // Refills an existing instance in place instead of creating one, with the same
        // column-to-field mapping as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTagName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTagId(cursor.getInt(offset + 2));
        entity.setCreater(cursor.getInt(offset + 3));
        entity.setDynId(cursor.getInt(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CommentTagsBean entity, long rowId) {
        // rowId is SQLite's row id, which for an INTEGER PRIMARY KEY column is the _id value
        // itself, so the entity now carries the key it was stored under.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CommentTagsBean entity) {
        // Tolerates null: a null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommentTagsBean entity) {
        // Unlike getKey, this needs a non-null entity; false means the entity has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that these entities can be changed in place, which
        // updateKeyAfterInsert and the three-argument readEntity both depend on.
        return true;
    }
    
}
