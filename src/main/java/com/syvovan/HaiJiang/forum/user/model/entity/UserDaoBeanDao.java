/*
 * Maps UserDaoBean objects to rows of the USER_DAO_BEAN SQLite table for greenDAO's AbstractDao
 * base class. createTable and dropTable manage the schema. The two bindValues overloads write an
 * entity's fields into a prepared statement by 1-based parameter position, and readKey and both
 * readEntity methods read them back from a cursor at a 0-based column offset. One column order is
 * shared by the Properties ordinals, the CREATE TABLE column list, the bind positions (ordinal +
 * 1) and the cursor offsets (offset + ordinal), so adding or moving a field means changing all of
 * them together. After an insert, updateKeyAfterInsert copies the generated row id into the
 * entity, where getKey and hasKey read it.
 */
package com.syvovan.HaiJiang.forum.user.model.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvovan.HaiJiang.forum.home.model.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_DAO_BEAN".
*/
public class UserDaoBeanDao extends AbstractDao<UserDaoBean, Long> {

    /**
     * The same table name is also written out literally in createTable and dropTable rather than
     * built from this constant, so a rename must change all three.
     */
    public static final String TABLENAME = "USER_DAO_BEAN";

    /**
     * Properties of entity UserDaoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Id is the only property flagged as the primary key (the true argument) and maps to the
         * "_id" column; it is separate from ID below, which is a plain NOT NULL integer, so the
         * two names differ only by case.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The ordinal fixes positions elsewhere: ordinal 1 is bind parameter 2 and cursor column
         * offset + 1.
         */
        public final static Property ID = new Property(1, int.class, "ID", false, "ID");
        public final static Property HeadImg = new Property(2, String.class, "HeadImg", false, "HEAD_IMG");
        public final static Property Level = new Property(3, int.class, "Level", false, "LEVEL");
        public final static Property NickName = new Property(4, String.class, "NickName", false, "NICK_NAME");
        public final static Property NO = new Property(5, int.class, "NO", false, "NO");
        public final static Property OnLineState = new Property(6, int.class, "OnLineState", false, "ON_LINE_STATE");
        public final static Property Province = new Property(7, String.class, "Province", false, "PROVINCE");
        public final static Property Sex = new Property(8, int.class, "Sex", false, "SEX");
        public final static Property Signature = new Property(9, String.class, "Signature", false, "SIGNATURE");
        public final static Property TotalOnLineTime = new Property(10, int.class, "TotalOnLineTime", false, "TOTAL_ON_LINE_TIME");
        public final static Property Empirical = new Property(11, int.class, "Empirical", false, "EMPIRICAL");
        public final static Property Age = new Property(12, int.class, "Age", false, "AGE");
        public final static Property BackgroundImg = new Property(13, String.class, "BackgroundImg", false, "BACKGROUND_IMG");
        /**
         * Birthday is the only non-key numeric field declared as long; it is bound with bindLong
         * and read with getLong, while the other numeric fields are int and read with getInt.
         */
        public final static Property Birthday = new Property(14, long.class, "Birthday", false, "BIRTHDAY");
        public final static Property City = new Property(15, String.class, "City", false, "CITY");
        public final static Property County = new Property(16, String.class, "County", false, "COUNTY");
        public final static Property LevelDown = new Property(17, int.class, "LevelDown", false, "LEVEL_DOWN");
        public final static Property LevelUp = new Property(18, int.class, "LevelUp", false, "LEVEL_UP");
        public final static Property LevelName = new Property(19, String.class, "LevelName", false, "LEVEL_NAME");
        public final static Property QQ = new Property(20, String.class, "QQ", false, "QQ");
        public final static Property MobilePhone = new Property(21, String.class, "MobilePhone", false, "MOBILE_PHONE");
        public final static Property WeChat = new Property(22, String.class, "WeChat", false, "WE_CHAT");
        public final static Property IsFollow = new Property(23, int.class, "IsFollow", false, "IS_FOLLOW");
        public final static Property FansNum = new Property(24, int.class, "FansNum", false, "FANS_NUM");
        public final static Property ConcernsNum = new Property(25, int.class, "ConcernsNum", false, "CONCERNS_NUM");
        /**
         * Mobile has the last ordinal, 26, so the table has 27 columns and the bind positions run
         * from 1 to 27.
         */
        public final static Property Mobile = new Property(26, String.class, "Mobile", false, "MOBILE");
    }


    /**
     * Builds the DAO from its configuration alone, with no session attached.
     */
    public UserDaoBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the owning DaoSession to the base class.
     */
    public UserDaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "USER_DAO_BEAN"
        // (...), so repeating the call does not fail on an existing table; with false, a second
        // call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by primitive fields are INTEGER NOT NULL, while String fields are
        // nullable TEXT; because _id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns a new id
        // when the bound value is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DAO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ID\" INTEGER NOT NULL ," + // 1: ID
                "\"HEAD_IMG\" TEXT," + // 2: HeadImg
                "\"LEVEL\" INTEGER NOT NULL ," + // 3: Level
                "\"NICK_NAME\" TEXT," + // 4: NickName
                "\"NO\" INTEGER NOT NULL ," + // 5: NO
                "\"ON_LINE_STATE\" INTEGER NOT NULL ," + // 6: OnLineState
                "\"PROVINCE\" TEXT," + // 7: Province
                "\"SEX\" INTEGER NOT NULL ," + // 8: Sex
                "\"SIGNATURE\" TEXT," + // 9: Signature
                "\"TOTAL_ON_LINE_TIME\" INTEGER NOT NULL ," + // 10: TotalOnLineTime
                "\"EMPIRICAL\" INTEGER NOT NULL ," + // 11: Empirical
                "\"AGE\" INTEGER NOT NULL ," + // 12: Age
                "\"BACKGROUND_IMG\" TEXT," + // 13: BackgroundImg
                "\"BIRTHDAY\" INTEGER NOT NULL ," + // 14: Birthday
                "\"CITY\" TEXT," + // 15: City
                "\"COUNTY\" TEXT," + // 16: County
                "\"LEVEL_DOWN\" INTEGER NOT NULL ," + // 17: LevelDown
                "\"LEVEL_UP\" INTEGER NOT NULL ," + // 18: LevelUp
                "\"LEVEL_NAME\" TEXT," + // 19: LevelName
                "\"QQ\" TEXT," + // 20: QQ
                "\"MOBILE_PHONE\" TEXT," + // 21: MobilePhone
                "\"WE_CHAT\" TEXT," + // 22: WeChat
                "\"IS_FOLLOW\" INTEGER NOT NULL ," + // 23: IsFollow
                "\"FANS_NUM\" INTEGER NOT NULL ," + // 24: FansNum
                "\"CONCERNS_NUM\" INTEGER NOT NULL ," + // 25: ConcernsNum
                "\"MOBILE\" TEXT);"); // 26: Mobile
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this produces DROP TABLE IF EXISTS "USER_DAO_BEAN", which succeeds
        // even when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DAO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserDaoBean entity) {
        // Prepared statements are reused across rows, so bindings are cleared first; otherwise a
        // null String field, which is left unbound, would keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();
 
        // A null id is left unbound and becomes NULL, which lets SQLite generate the key on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are always bound, with int values widened to long by bindLong; ID goes
        // to parameter 2 because its ordinal is 1.
        stmt.bindLong(2, entity.getID());
 
        // Each nullable String is bound only when present; a null one stays NULL because the
        // bindings were cleared above.
        String HeadImg = entity.getHeadImg();
        if (HeadImg != null) {
            stmt.bindString(3, HeadImg);
        }
        stmt.bindLong(4, entity.getLevel());
 
        String NickName = entity.getNickName();
        if (NickName != null) {
            stmt.bindString(5, NickName);
        }
        stmt.bindLong(6, entity.getNO());
        stmt.bindLong(7, entity.getOnLineState());
 
        String Province = entity.getProvince();
        if (Province != null) {
            stmt.bindString(8, Province);
        }
        stmt.bindLong(9, entity.getSex());
 
        String Signature = entity.getSignature();
        if (Signature != null) {
            stmt.bindString(10, Signature);
        }
        stmt.bindLong(11, entity.getTotalOnLineTime());
        stmt.bindLong(12, entity.getEmpirical());
        stmt.bindLong(13, entity.getAge());
 
        String BackgroundImg = entity.getBackgroundImg();
        if (BackgroundImg != null) {
            stmt.bindString(14, BackgroundImg);
        }
        // Birthday is already a long, so it is bound without widening, at parameter 15 for ordinal
        // 14.
        stmt.bindLong(15, entity.getBirthday());
 
        String City = entity.getCity();
        if (City != null) {
            stmt.bindString(16, City);
        }
 
        String County = entity.getCounty();
        if (County != null) {
            stmt.bindString(17, County);
        }
        stmt.bindLong(18, entity.getLevelDown());
        stmt.bindLong(19, entity.getLevelUp());
 
        String LevelName = entity.getLevelName();
        if (LevelName != null) {
            stmt.bindString(20, LevelName);
        }
 
        String QQ = entity.getQQ();
        if (QQ != null) {
            stmt.bindString(21, QQ);
        }
 
        String MobilePhone = entity.getMobilePhone();
        if (MobilePhone != null) {
            stmt.bindString(22, MobilePhone);
        }
 
        String WeChat = entity.getWeChat();
        if (WeChat != null) {
            stmt.bindString(23, WeChat);
        }
        stmt.bindLong(24, entity.getIsFollow());
        stmt.bindLong(25, entity.getFansNum());
        stmt.bindLong(26, entity.getConcernsNum());
 
        String Mobile = entity.getMobile();
        if (Mobile != null) {
            // Parameter 27 is Mobile's ordinal 26 plus one, the last column of the table.
            stmt.bindString(27, Mobile);
        }
    }

    /**
     * Performs the same binding directly against Android's SQLiteStatement; the two overloads must
     * stay identical, or rows would be written differently depending on which statement type is
     * used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserDaoBean entity) {
        // Clearing has the same purpose here: a skipped null field must not inherit a value from
        // the last row bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getID());
 
        String HeadImg = entity.getHeadImg();
        if (HeadImg != null) {
            stmt.bindString(3, HeadImg);
        }
        stmt.bindLong(4, entity.getLevel());
 
        String NickName = entity.getNickName();
        if (NickName != null) {
            stmt.bindString(5, NickName);
        }
        stmt.bindLong(6, entity.getNO());
        stmt.bindLong(7, entity.getOnLineState());
 
        String Province = entity.getProvince();
        if (Province != null) {
            stmt.bindString(8, Province);
        }
        stmt.bindLong(9, entity.getSex());
 
        String Signature = entity.getSignature();
        if (Signature != null) {
            stmt.bindString(10, Signature);
        }
        stmt.bindLong(11, entity.getTotalOnLineTime());
        stmt.bindLong(12, entity.getEmpirical());
        stmt.bindLong(13, entity.getAge());
 
        String BackgroundImg = entity.getBackgroundImg();
        if (BackgroundImg != null) {
            stmt.bindString(14, BackgroundImg);
        }
        stmt.bindLong(15, entity.getBirthday());
 
        String City = entity.getCity();
        if (City != null) {
            stmt.bindString(16, City);
        }
 
        String County = entity.getCounty();
        if (County != null) {
            stmt.bindString(17, County);
        }
        stmt.bindLong(18, entity.getLevelDown());
        stmt.bindLong(19, entity.getLevelUp());
 
        String LevelName = entity.getLevelName();
        if (LevelName != null) {
            stmt.bindString(20, LevelName);
        }
 
        String QQ = entity.getQQ();
        if (QQ != null) {
            stmt.bindString(21, QQ);
        }
 
        String MobilePhone = entity.getMobilePhone();
        if (MobilePhone != null) {
            stmt.bindString(22, MobilePhone);
        }
 
        String WeChat = entity.getWeChat();
        if (WeChat != null) {
            stmt.bindString(23, WeChat);
        }
        stmt.bindLong(24, entity.getIsFollow());
        stmt.bindLong(25, entity.getFansNum());
        stmt.bindLong(26, entity.getConcernsNum());
 
        String Mobile = entity.getMobile();
        if (Mobile != null) {
            stmt.bindString(27, Mobile);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is the column where this entity's data starts in the cursor row, so the key
        // is at offset + 0; a NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserDaoBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments are passed in column order and must match the UserDaoBean
        // constructor's parameter order. With offset 27, for example, Mobile is read from column
        // 53.
        UserDaoBean entity = new UserDaoBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // ID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // HeadImg
            cursor.getInt(offset + 3), // Level
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // NickName
            cursor.getInt(offset + 5), // NO
            cursor.getInt(offset + 6), // OnLineState
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Province
            cursor.getInt(offset + 8), // Sex
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Signature
            cursor.getInt(offset + 10), // TotalOnLineTime
            cursor.getInt(offset + 11), // Empirical
            cursor.getInt(offset + 12), // Age
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // BackgroundImg
            cursor.getLong(offset + 14), // Birthday
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // City
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // County
            cursor.getInt(offset + 17), // LevelDown
            cursor.getInt(offset + 18), // LevelUp
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // LevelName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // QQ
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // MobilePhone
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // WeChat
            cursor.getInt(offset + 23), // IsFollow
            cursor.getInt(offset + 24), // FansNum
            cursor.getInt(offset + 25), // ConcernsNum
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // Mobile
        );
        // Returns a new object on every call; nothing is cached at this level.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserDaoBean entity, int offset) {
        // This overload fills an existing entity in place instead of creating one, using the same
        // offsets as the constructor-based version, so the two must be changed together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setID(cursor.getInt(offset + 1));
        entity.setHeadImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLevel(cursor.getInt(offset + 3));
        entity.setNickName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNO(cursor.getInt(offset + 5));
        entity.setOnLineState(cursor.getInt(offset + 6));
        entity.setProvince(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSex(cursor.getInt(offset + 8));
        entity.setSignature(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTotalOnLineTime(cursor.getInt(offset + 10));
        entity.setEmpirical(cursor.getInt(offset + 11));
        entity.setAge(cursor.getInt(offset + 12));
        entity.setBackgroundImg(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // Birthday is read with getLong to match its long property type and its binding with
        // bindLong.
        entity.setBirthday(cursor.getLong(offset + 14));
        entity.setCity(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCounty(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLevelDown(cursor.getInt(offset + 17));
        entity.setLevelUp(cursor.getInt(offset + 18));
        entity.setLevelName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setQQ(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setMobilePhone(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setWeChat(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIsFollow(cursor.getInt(offset + 23));
        entity.setFansNum(cursor.getInt(offset + 24));
        entity.setConcernsNum(cursor.getInt(offset + 25));
        // Mobile at offset + 26 is the final column, matching bind parameter 27.
        entity.setMobile(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserDaoBean entity, long rowId) {
        // rowId is the id the database assigned to the inserted row; storing it in the entity
        // means later updates and deletes through getKey target that row, and the same value is
        // returned boxed as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserDaoBean entity) {
        // A null entity yields a null key here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserDaoBean entity) {
        // Reports true once the entity carries an id, for example after updateKeyAfterInsert has
        // stored the generated row id; the entity itself is dereferenced, so it must be non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that rows of this table may be updated and
        // refreshed, not only inserted and read.
        return true;
    }
    
}
