/*
 * Maps CommentDetailBean objects to and from rows of the COMMENT_DETAIL_BEAN SQLite table for
 * greenDAO's AbstractDao, keyed by a Long row id. createTable and dropTable manage the schema. The
 * two bindValues overloads copy an entity's fields into a prepared statement's parameters, and
 * readKey and both readEntity methods copy a cursor row back into an entity. All of them rely on
 * one fixed column order, the ordinals in Properties, so adding or moving a column means changing
 * the table SQL, both bindValues methods, both readEntity methods and Properties together. After
 * an insert, the base class passes the new rowid to updateKeyAfterInsert, which stores it on the
 * entity.
 */
package com.syvovan.HaiJiang.forum.home.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CommentDetailBeanDao extends AbstractDao<CommentDetailBean, Long> {

    /**
     * Must stay equal to the quoted table name in createTable and dropTable, because those build
     * their SQL from literals rather than from this constant.
     */
    public static final String TABLENAME = "COMMENT_DETAIL_BEAN";

    /**
     * Properties of entity CommentDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is the cursor offset that readEntity uses and is one less than
         * the parameter index in bindValues, so Id (ordinal 0) binds at index 1. Only Id is the
         * primary key, and it maps to "_id", not to "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClassName = new Property(1, String.class, "ClassName", false, "CLASS_NAME");
        /**
         * ID is a separate int column from the Id key above; the two names differ only in case, so
         * a query must pick the right Property deliberately.
         */
        public final static Property ID = new Property(2, int.class, "ID", false, "ID");
        public final static Property Creater = new Property(3, int.class, "Creater", false, "CREATER");
        public final static Property DynTitle = new Property(4, String.class, "DynTitle", false, "DYN_TITLE");
        public final static Property DynContent = new Property(5, String.class, "DynContent", false, "DYN_CONTENT");
        public final static Property DynClassID = new Property(6, int.class, "DynClassID", false, "DYN_CLASS_ID");
        public final static Property CTime = new Property(7, String.class, "CTime", false, "CTIME");
        public final static Property Status = new Property(8, int.class, "Status", false, "STATUS");
        public final static Property CommentCount = new Property(9, int.class, "CommentCount", false, "COMMENT_COUNT");
        public final static Property ShareCount = new Property(10, int.class, "ShareCount", false, "SHARE_COUNT");
        public final static Property PraiseCount = new Property(11, int.class, "PraiseCount", false, "PRAISE_COUNT");
        public final static Property CollectionCount = new Property(12, int.class, "CollectionCount", false, "COLLECTION_COUNT");
        /**
         * Like the other int properties, follow, praise and collect are backed by NOT NULL INTEGER
         * columns, so bindValues always binds them and readEntity never checks them for null.
         */
        public final static Property Follow = new Property(13, int.class, "follow", false, "FOLLOW");
        public final static Property Praise = new Property(14, int.class, "praise", false, "PRAISE");
        public final static Property Collect = new Property(15, int.class, "collect", false, "COLLECT");
        public final static Property NickName = new Property(16, String.class, "NickName", false, "NICK_NAME");
        public final static Property HeadImg = new Property(17, String.class, "HeadImg", false, "HEAD_IMG");
        public final static Property Level = new Property(18, int.class, "Level", false, "LEVEL");
        public final static Property UserId = new Property(19, String.class, "userId", false, "USER_ID");
    }


    public CommentDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CommentDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "COMMENT_DETAIL_BEAN" (...), so calling it on a database that already has the table does
        // nothing; with false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in Property ordinal order. TEXT columns may hold NULL, while every int
        // field is INTEGER NOT NULL, which is why bindValues null-checks only the strings and the
        // Long key. Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, an insert that leaves it
        // NULL gets a new rowid that is never reused from deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT_DETAIL_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CLASS_NAME\" TEXT," + // 1: ClassName
                "\"ID\" INTEGER NOT NULL ," + // 2: ID
                "\"CREATER\" INTEGER NOT NULL ," + // 3: Creater
                "\"DYN_TITLE\" TEXT," + // 4: DynTitle
                "\"DYN_CONTENT\" TEXT," + // 5: DynContent
                "\"DYN_CLASS_ID\" INTEGER NOT NULL ," + // 6: DynClassID
                "\"CTIME\" TEXT," + // 7: CTime
                "\"STATUS\" INTEGER NOT NULL ," + // 8: Status
                "\"COMMENT_COUNT\" INTEGER NOT NULL ," + // 9: CommentCount
                "\"SHARE_COUNT\" INTEGER NOT NULL ," + // 10: ShareCount
                "\"PRAISE_COUNT\" INTEGER NOT NULL ," + // 11: PraiseCount
                "\"COLLECTION_COUNT\" INTEGER NOT NULL ," + // 12: CollectionCount
                "\"FOLLOW\" INTEGER NOT NULL ," + // 13: follow
                "\"PRAISE\" INTEGER NOT NULL ," + // 14: praise
                "\"COLLECT\" INTEGER NOT NULL ," + // 15: collect
                "\"NICK_NAME\" TEXT," + // 16: NickName
                "\"HEAD_IMG\" TEXT," + // 17: HeadImg
                "\"LEVEL\" INTEGER NOT NULL ," + // 18: Level
                "\"USER_ID\" TEXT);"); // 19: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw; with true
        // it is a no-op. Either way every stored row is discarded.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentDetailBean entity) {
        // Clearing first matters when the statement is reused across entities: a skipped null
        // field must end up NULL rather than keep the value bound for the previous entity.
        stmt.clearBindings();
 
        // A null id is left unbound, so the _id parameter is NULL and SQLite assigns the next
        // rowid; a non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ClassName = entity.getClassName();
        if (ClassName != null) {
            stmt.bindString(2, ClassName);
        }
        // Parameter indexes are the Property ordinal plus one, because SQLite bind indexes start
        // at 1: ID has ordinal 2 and binds at 3. For example, an entity with ClassName null and ID
        // 5 leaves parameter 2 NULL and binds 5 at 3.
        stmt.bindLong(3, entity.getID());
        stmt.bindLong(4, entity.getCreater());
 
        String DynTitle = entity.getDynTitle();
        if (DynTitle != null) {
            stmt.bindString(5, DynTitle);
        }
 
        String DynContent = entity.getDynContent();
        if (DynContent != null) {
            stmt.bindString(6, DynContent);
        }
        stmt.bindLong(7, entity.getDynClassID());
 
        String CTime = entity.getCTime();
        if (CTime != null) {
            stmt.bindString(8, CTime);
        }
        // The int fields are bound unconditionally to match their NOT NULL columns, running from
        // Status at 9 through Collect at 16.
        stmt.bindLong(9, entity.getStatus());
        stmt.bindLong(10, entity.getCommentCount());
        stmt.bindLong(11, entity.getShareCount());
        stmt.bindLong(12, entity.getPraiseCount());
        stmt.bindLong(13, entity.getCollectionCount());
        stmt.bindLong(14, entity.getFollow());
        stmt.bindLong(15, entity.getPraise());
        stmt.bindLong(16, entity.getCollect());
 
        String NickName = entity.getNickName();
        if (NickName != null) {
            stmt.bindString(17, NickName);
        }
 
        String HeadImg = entity.getHeadImg();
        if (HeadImg != null) {
            stmt.bindString(18, HeadImg);
        }
        stmt.bindLong(19, entity.getLevel());
 
        // userId is the last column, ordinal 19, so it binds at 20, the highest index among the
        // table's 20 columns.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(20, userId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentDetailBean entity) {
        // Same binding as the DatabaseStatement overload above, but on Android's SQLiteStatement
        // directly. The two must list the same fields at the same indexes, or values would land in
        // different columns depending on which path wrote them.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ClassName = entity.getClassName();
        if (ClassName != null) {
            stmt.bindString(2, ClassName);
        }
        stmt.bindLong(3, entity.getID());
        stmt.bindLong(4, entity.getCreater());
 
        String DynTitle = entity.getDynTitle();
        if (DynTitle != null) {
            stmt.bindString(5, DynTitle);
        }
 
        String DynContent = entity.getDynContent();
        if (DynContent != null) {
            stmt.bindString(6, DynContent);
        }
        stmt.bindLong(7, entity.getDynClassID());
 
        String CTime = entity.getCTime();
        if (CTime != null) {
            stmt.bindString(8, CTime);
        }
        stmt.bindLong(9, entity.getStatus());
        stmt.bindLong(10, entity.getCommentCount());
        stmt.bindLong(11, entity.getShareCount());
        stmt.bindLong(12, entity.getPraiseCount());
        stmt.bindLong(13, entity.getCollectionCount());
        stmt.bindLong(14, entity.getFollow());
        stmt.bindLong(15, entity.getPraise());
        stmt.bindLong(16, entity.getCollect());
 
        String NickName = entity.getNickName();
        if (NickName != null) {
            stmt.bindString(17, NickName);
        }
 
        String HeadImg = entity.getHeadImg();
        if (HeadImg != null) {
            stmt.bindString(18, HeadImg);
        }
        stmt.bindLong(19, entity.getLevel());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(20, userId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so it is read at offset + 0; a NULL
        // there yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CommentDetailBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row: 0 for a plain query, higher when
        // they follow another table's columns in a join. With offset 20, ClassName is read from
        // column 21. Arguments are passed positionally, so their order must match the
        // CommentDetailBean constructor's parameters exactly. Strings and the id are null-checked;
        // the ints are read directly because their columns are NOT NULL.
        CommentDetailBean entity = new CommentDetailBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ClassName
            cursor.getInt(offset + 2), // ID
            cursor.getInt(offset + 3), // Creater
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // DynTitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // DynContent
            cursor.getInt(offset + 6), // DynClassID
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CTime
            cursor.getInt(offset + 8), // Status
            cursor.getInt(offset + 9), // CommentCount
            cursor.getInt(offset + 10), // ShareCount
            cursor.getInt(offset + 11), // PraiseCount
            cursor.getInt(offset + 12), // CollectionCount
            cursor.getInt(offset + 13), // follow
            cursor.getInt(offset + 14), // praise
            cursor.getInt(offset + 15), // collect
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // NickName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // HeadImg
            cursor.getInt(offset + 18), // Level
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommentDetailBean entity, int offset) {
        // Refreshes an existing entity in place, setter by setter, from the same columns as the
        // constructor path above, so the two readEntity methods must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setID(cursor.getInt(offset + 2));
        entity.setCreater(cursor.getInt(offset + 3));
        entity.setDynTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDynContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDynClassID(cursor.getInt(offset + 6));
        entity.setCTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.getInt(offset + 8));
        entity.setCommentCount(cursor.getInt(offset + 9));
        entity.setShareCount(cursor.getInt(offset + 10));
        entity.setPraiseCount(cursor.getInt(offset + 11));
        entity.setCollectionCount(cursor.getInt(offset + 12));
        entity.setFollow(cursor.getInt(offset + 13));
        entity.setPraise(cursor.getInt(offset + 14));
        entity.setCollect(cursor.getInt(offset + 15));
        entity.setNickName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setHeadImg(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLevel(cursor.getInt(offset + 18));
        entity.setUserId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CommentDetailBean entity, long rowId) {
        // Called after an insert with the rowid SQLite assigned. Writing it into the entity lets
        // later updates and deletes of the same object address its row, and the base class uses
        // the returned value as the entity's key. For example, an insert that produced rowid 42
        // leaves getId() returning 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CommentDetailBean entity) {
        // Null-safe: a null entity yields a null key rather than an exception, as does an entity
        // whose id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CommentDetailBean entity) {
        // Unlike getKey, this dereferences the entity, so it needs a non-null argument. It returns
        // true once the entity carries a row id, either from updateKeyAfterInsert or set by the
        // caller.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True because CommentDetailBean exposes setters, which the in-place readEntity above
        // relies on.
        return true;
    }
    
}
