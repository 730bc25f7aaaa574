/*
 * Maps CommentImageBean objects to and from the COMMENT_IMAGE_BEAN SQLite table through greenDAO's
 * AbstractDao, with the Long id as key. The schema methods create and drop the table. The
 * bindValues overloads write an entity into statement parameters, readKey and readEntity read a
 * cursor row back, and updateKeyAfterInsert stores the rowid SQLite assigns. Every step uses the
 * column order fixed by the Property ordinals 0 to 8, so adding a field means changing Properties,
 * the CREATE TABLE text, both bindValues methods and both readEntity methods together.
 */
package com.syvovan.HaiJiang.forum.home.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CommentImageBeanDao extends AbstractDao<CommentImageBean, Long> {

    public static final String TABLENAME = "COMMENT_IMAGE_BEAN";

    /**
     * Properties of entity CommentImageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key and the cursor offset readKey uses. Each Property's ordinal plus
         * one is its bind index, so DynId (ordinal 8) binds at 9.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FileType = new Property(1, int.class, "FileType", false, "FILE_TYPE");
        public final static Property FileUrl = new Property(2, String.class, "FileUrl", false, "FILE_URL");
        public final static Property ImgUrl = new Property(3, String.class, "ImgUrl", false, "IMG_URL");
        public final static Property ImgWidth = new Property(4, int.class, "ImgWidth", false, "IMG_WIDTH");
        public final static Property ImgHeight = new Property(5, int.class, "ImgHeight", false, "IMG_HEIGHT");
        public final static Property Creater = new Property(6, int.class, "Creater", false, "CREATER");
        public final static Property UserId = new Property(7, String.class, "userId", false, "USER_ID");
        public final static Property DynId = new Property(8, int.class, "DynId", false, "DYN_ID");
    }


    public CommentImageBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CommentImageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS prefix makes a second createTable call on the same database a no-op;
        // without it, an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only FILE_URL, IMG_URL and USER_ID allow NULL. The int fields, including ImgWidth,
        // ImgHeight and DynId, are NOT NULL, which is why bindValues binds them without checks.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT_IMAGE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FILE_TYPE\" INTEGER NOT NULL ," + // 1: FileType
                "\"FILE_URL\" TEXT," + // 2: FileUrl
                "\"IMG_URL\" TEXT," + // 3: ImgUrl
                "\"IMG_WIDTH\" INTEGER NOT NULL ," + // 4: ImgWidth
                "\"IMG_HEIGHT\" INTEGER NOT NULL ," + // 5: ImgHeight
                "\"CREATER\" INTEGER NOT NULL ," + // 6: Creater
                "\"USER_ID\" TEXT," + // 7: userId
                "\"DYN_ID\" INTEGER NOT NULL );"); // 8: DynId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT_IMAGE_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentImageBean entity) {
        // Cleared first so that a null string in this entity leaves its parameter NULL instead of
        // whatever the previous entity bound there. For example, FileUrl null with ImgUrl set
        // binds nothing at 3 and the URL at 4.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFileType());
 
        String FileUrl = entity.getFileUrl();
        if (FileUrl != null) {
            stmt.bindString(3, FileUrl);
        }
 
        String ImgUrl = entity.getImgUrl();
        if (ImgUrl != null) {
            stmt.bindString(4, ImgUrl);
        }
        stmt.bindLong(5, entity.getImgWidth());
        stmt.bindLong(6, entity.getImgHeight());
        stmt.bindLong(7, entity.getCreater());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(8, userId);
        }
        // DynId is the last column, so it binds at 9, one past its ordinal 8.
        stmt.bindLong(9, entity.getDynId());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentImageBean entity) {
        // Same bindings as the DatabaseStatement overload above, but for Android's
        // SQLiteStatement; the two must match field for field.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFileType());
 
        String FileUrl = entity.getFileUrl();
        if (FileUrl != null) {
            stmt.bindString(3, FileUrl);
        }
 
        String ImgUrl = entity.getImgUrl();
        if (ImgUrl != null) {
            stmt.bindString(4, ImgUrl);
        }
        stmt.bindLong(5, entity.getImgWidth());
        stmt.bindLong(6, entity.getImgHeight());
        stmt.bindLong(7, entity.getCreater());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(8, userId);
        }
        stmt.bindLong(9, entity.getDynId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CommentImageBean readEntity(Cursor cursor, int offset) {
        // Arguments are positional and line up with the CommentImageBean constructor, whose
        // parameters run in column order. offset shifts every read when this entity's columns do
        // not start at column 0; for example, offset 5 reads FileType from column 6.
        CommentImageBean entity = new CommentImageBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // FileType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // FileUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ImgUrl
            cursor.getInt(offset + 4), // ImgWidth
            cursor.getInt(offset + 5), // ImgHeight
            cursor.getInt(offset + 6), // Creater
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userId
            cursor.getInt(offset + 8) // DynId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommentImageBean entity, int offset) {
        // Fills an existing object using the same column mapping as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileType(cursor.getInt(offset + 1));
        entity.setFileUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImgWidth(cursor.getInt(offset + 4));
        entity.setImgHeight(cursor.getInt(offset + 5));
        entity.setCreater(cursor.getInt(offset + 6));
        entity.setUserId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDynId(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CommentImageBean entity, long rowId) {
        // Receives the rowid SQLite assigned to the inserted row and stores it as the id, so the
        // object can later be updated or deleted by key; it is also returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CommentImageBean entity) {
        // Returns null both for a null entity and for one not yet given an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CommentImageBean entity) {
        // Needs a non-null entity, unlike getKey; returns true once an id is set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True because CommentImageBean has a setter for every column, which the in-place
        // readEntity above uses.
        return true;
    }
    
}
