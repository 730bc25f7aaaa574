/*
 * Maps TuijianBean objects to rows of one SQLite table through greenDAO's AbstractDao, using the
 * Long id as the key. The position of each column is fixed in four places that must agree: the
 * ordinal in Properties, the column order in createTable, the parameter index in both bindValues
 * methods, and the cursor offset in readKey and readEntity. On insert, bindValues writes an
 * entity's fields into a statement, and updateKeyAfterInsert copies the generated row id back onto
 * the entity. On load, readEntity builds a new entity from a cursor row or refills an existing
 * one.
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
 * DAO for table "TUIJIAN_BEAN".
 */
public class TuijianBeanDao extends AbstractDao<TuijianBean, Long> {

    /**
     * Same name as the quoted table name written out in createTable and dropTable, so renaming the
     * table means changing all three strings.
     */
    public static final String TABLENAME = "TUIJIAN_BEAN";

    /**
     * Properties of entity TuijianBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks this as the primary key, stored in "_id". Ordinal 0 means it is read
         * at cursor offset + 0 and bound at statement index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Rnum = new Property(1, int.class, "rnum", false, "RNUM");
        /**
         * A plain int column named "ID". It is separate from the "_id" key above and is stored on
         * every row whatever the key is.
         */
        public final static Property ID = new Property(2, int.class, "ID", false, "ID");
        public final static Property Creater = new Property(3, int.class, "Creater", false, "CREATER");
        public final static Property DynTitle = new Property(4, String.class, "DynTitle", false, "DYN_TITLE");
        public final static Property DynContent = new Property(5, String.class, "DynContent", false, "DYN_CONTENT");
        public final static Property CTime = new Property(6, String.class, "CTime", false, "CTIME");
        public final static Property CommentCount = new Property(7, int.class, "CommentCount", false, "COMMENT_COUNT");
        public final static Property PraiseCount = new Property(8, int.class, "PraiseCount", false, "PRAISE_COUNT");
        public final static Property HotValue = new Property(9, int.class, "HotValue", false, "HOT_VALUE");
        public final static Property ImgsCount = new Property(10, int.class, "ImgsCount", false, "IMGS_COUNT");
        public final static Property NickName = new Property(11, String.class, "NickName", false, "NICK_NAME");
        public final static Property HeadImg = new Property(12, String.class, "HeadImg", false, "HEAD_IMG");
        public final static Property Empirical = new Property(13, int.class, "Empirical", false, "EMPIRICAL");
        public final static Property Follow = new Property(14, int.class, "follow", false, "FOLLOW");
        public final static Property ImgUrl = new Property(15, String.class, "ImgUrl", false, "IMG_URL");
        public final static Property ImgWidth = new Property(16, int.class, "ImgWidth", false, "IMG_WIDTH");
        public final static Property ImgHeight = new Property(17, int.class, "ImgHeight", false, "IMG_HEIGHT");
        public final static Property Praise = new Property(18, int.class, "praise", false, "PRAISE");
        public final static Property UserId = new Property(19, String.class, "userId", false, "USER_ID");
        public final static Property Flag = new Property(20, String.class, "flag", false, "FLAG");
        public final static Property ClassId = new Property(21, String.class, "classId", false, "CLASS_ID");
        public final static Property Status = new Property(22, int.class, "status", false, "STATUS");
    }


    /**
     * Builds the DAO from configuration alone, without a session.
     */
    public TuijianBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO and also passes the owning DaoSession to the base class.
     */
    public TuijianBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement succeeds when the table is already there, so
        // creation can be run again without error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns for primitive int fields are NOT NULL, and columns for String fields are
        // nullable TEXT, which matches how readEntity guards only the strings with isNull. "_id"
        // is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite picks the key when it is inserted as
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TUIJIAN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RNUM\" INTEGER NOT NULL ," + // 1: rnum
                "\"ID\" INTEGER NOT NULL ," + // 2: ID
                "\"CREATER\" INTEGER NOT NULL ," + // 3: Creater
                "\"DYN_TITLE\" TEXT," + // 4: DynTitle
                "\"DYN_CONTENT\" TEXT," + // 5: DynContent
                "\"CTIME\" TEXT," + // 6: CTime
                "\"COMMENT_COUNT\" INTEGER NOT NULL ," + // 7: CommentCount
                "\"PRAISE_COUNT\" INTEGER NOT NULL ," + // 8: PraiseCount
                "\"HOT_VALUE\" INTEGER NOT NULL ," + // 9: HotValue
                "\"IMGS_COUNT\" INTEGER NOT NULL ," + // 10: ImgsCount
                "\"NICK_NAME\" TEXT," + // 11: NickName
                "\"HEAD_IMG\" TEXT," + // 12: HeadImg
                "\"EMPIRICAL\" INTEGER NOT NULL ," + // 13: Empirical
                "\"FOLLOW\" INTEGER NOT NULL ," + // 14: follow
                "\"IMG_URL\" TEXT," + // 15: ImgUrl
                "\"IMG_WIDTH\" INTEGER NOT NULL ," + // 16: ImgWidth
                "\"IMG_HEIGHT\" INTEGER NOT NULL ," + // 17: ImgHeight
                "\"PRAISE\" INTEGER NOT NULL ," + // 18: praise
                "\"USER_ID\" TEXT," + // 19: userId
                "\"FLAG\" TEXT," + // 20: flag
                "\"CLASS_ID\" TEXT," + // 21: classId
                "\"STATUS\" INTEGER NOT NULL );"); // 22: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table discards every stored TuijianBean row. Without ifExists, the call
        // fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TUIJIAN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TuijianBean entity) {
        // Null fields below are skipped rather than bound. Clearing first turns each skipped
        // parameter into NULL instead of leaving a value bound earlier on the same statement.
        stmt.clearBindings();
 
        // A null id stays unbound, and therefore NULL, so SQLite assigns the next key. The new id
        // then comes back through updateKeyAfterInsert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each parameter index is the property ordinal plus one. For example, Rnum with ordinal 1
        // goes to index 2, and Status with ordinal 22 goes to index 23.
        stmt.bindLong(2, entity.getRnum());
        stmt.bindLong(3, entity.getID());
        stmt.bindLong(4, entity.getCreater());
 
        // A String field is bound only when it is non-null, so a null title is stored as NULL in
        // DYN_TITLE.
        String DynTitle = entity.getDynTitle();
        if (DynTitle != null) {
            stmt.bindString(5, DynTitle);
        }
 
        String DynContent = entity.getDynContent();
        if (DynContent != null) {
            stmt.bindString(6, DynContent);
        }
 
        String CTime = entity.getCTime();
        if (CTime != null) {
            stmt.bindString(7, CTime);
        }
        // Int fields are always bound, so a zero count is stored as 0, never NULL. This satisfies
        // the NOT NULL columns.
        stmt.bindLong(8, entity.getCommentCount());
        stmt.bindLong(9, entity.getPraiseCount());
        stmt.bindLong(10, entity.getHotValue());
        stmt.bindLong(11, entity.getImgsCount());
 
        String NickName = entity.getNickName();
        if (NickName != null) {
            stmt.bindString(12, NickName);
        }
 
        String HeadImg = entity.getHeadImg();
        if (HeadImg != null) {
            stmt.bindString(13, HeadImg);
        }
        stmt.bindLong(14, entity.getEmpirical());
        stmt.bindLong(15, entity.getFollow());
 
        String ImgUrl = entity.getImgUrl();
        if (ImgUrl != null) {
            stmt.bindString(16, ImgUrl);
        }
        stmt.bindLong(17, entity.getImgWidth());
        stmt.bindLong(18, entity.getImgHeight());
        stmt.bindLong(19, entity.getPraise());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(20, userId);
        }
 
        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(21, flag);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(22, classId);
        }
        // Index 23 is the last parameter, matching the 23 columns created for the table.
        stmt.bindLong(23, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TuijianBean entity) {
        // Does the same work as the DatabaseStatement overload, but for Android's SQLiteStatement.
        // Any change to the column order or to the null handling has to be repeated in both
        // methods.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRnum());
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
 
        String CTime = entity.getCTime();
        if (CTime != null) {
            stmt.bindString(7, CTime);
        }
        stmt.bindLong(8, entity.getCommentCount());
        stmt.bindLong(9, entity.getPraiseCount());
        stmt.bindLong(10, entity.getHotValue());
        stmt.bindLong(11, entity.getImgsCount());
 
        String NickName = entity.getNickName();
        if (NickName != null) {
            stmt.bindString(12, NickName);
        }
 
        String HeadImg = entity.getHeadImg();
        if (HeadImg != null) {
            stmt.bindString(13, HeadImg);
        }
        stmt.bindLong(14, entity.getEmpirical());
        stmt.bindLong(15, entity.getFollow());
 
        String ImgUrl = entity.getImgUrl();
        if (ImgUrl != null) {
            stmt.bindString(16, ImgUrl);
        }
        stmt.bindLong(17, entity.getImgWidth());
        stmt.bindLong(18, entity.getImgHeight());
        stmt.bindLong(19, entity.getPraise());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(20, userId);
        }
 
        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(21, flag);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(22, classId);
        }
        stmt.bindLong(23, entity.getStatus());
    }

    @Override
    protected final Long updateKeyAfterInsert(TuijianBean entity, long rowId) {
        // The row id returned by the insert is stored on the entity, so later updates and deletes
        // can find the row. Because "_id" is an INTEGER PRIMARY KEY, the row id and the key are
        // the same value.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TuijianBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TuijianBean entity) {
        // Unlike getKey, this calls a method on the entity directly, so the entity must not be
        // null. An entity that has not been inserted yet, with id still null, reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets this DAO run updates on existing rows, keyed by the id.
        return true;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so its columns can follow
        // other columns in a wider row. With offset 5, the key is read from column 5, and a NULL
        // there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    @Override
    public TuijianBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position to the TuijianBean constructor, so their order must
        // match both the constructor and the column ordinals. Only String columns and the key are
        // checked with isNull. Int columns are read directly because the schema marks them NOT
        // NULL.
        TuijianBean entity = new TuijianBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // rnum
            cursor.getInt(offset + 2), // ID
            cursor.getInt(offset + 3), // Creater
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // DynTitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // DynContent
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CTime
            cursor.getInt(offset + 7), // CommentCount
            cursor.getInt(offset + 8), // PraiseCount
            cursor.getInt(offset + 9), // HotValue
            cursor.getInt(offset + 10), // ImgsCount
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // NickName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // HeadImg
            cursor.getInt(offset + 13), // Empirical
            cursor.getInt(offset + 14), // follow
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // ImgUrl
            cursor.getInt(offset + 16), // ImgWidth
            cursor.getInt(offset + 17), // ImgHeight
            cursor.getInt(offset + 18), // praise
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // userId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // flag
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // classId
            cursor.getInt(offset + 22) // status
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place instead of creating a new one. It uses the same offsets
     * and the same null rules as the constructor path above.
     */
    @Override
    public void readEntity(Cursor cursor, TuijianBean entity, int offset) {
        // Each setter reads column offset plus the property ordinal. For example, with offset 0,
        // setStatus reads column 22.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRnum(cursor.getInt(offset + 1));
        entity.setID(cursor.getInt(offset + 2));
        entity.setCreater(cursor.getInt(offset + 3));
        entity.setDynTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDynContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCommentCount(cursor.getInt(offset + 7));
        entity.setPraiseCount(cursor.getInt(offset + 8));
        entity.setHotValue(cursor.getInt(offset + 9));
        entity.setImgsCount(cursor.getInt(offset + 10));
        entity.setNickName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHeadImg(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEmpirical(cursor.getInt(offset + 13));
        entity.setFollow(cursor.getInt(offset + 14));
        entity.setImgUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setImgWidth(cursor.getInt(offset + 16));
        entity.setImgHeight(cursor.getInt(offset + 17));
        entity.setPraise(cursor.getInt(offset + 18));
        // userId, flag and classId are Strings, so NULL in their columns becomes null on the
        // entity rather than an empty string.
        entity.setUserId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFlag(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setClassId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setStatus(cursor.getInt(offset + 22));
     }
    
}
