/*
 * Stores and reads home-page records in the HOMETABLE SQLite table through MyDateBaseHelper, each
 * row holding a user id, a class id, a JSON text payload and a FLAG string. Every method opens its
 * own database handle and closes it in a finally block, so calls share no open connection. Errors
 * are logged, or shown as a toast for constraint failures, and reported as a false or null result
 * instead of being thrown.
 */
package com.syvovan.HaiJiang.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.forum.home.model.entity.HomeDaoBean;

/**
 * 操作首页
 */
public class HomeDao {

    private static final String TAG = "HomeDao";
    /**
     * Created once per HomeDao; each method asks it for a database and closes that database before
     * returning.
     */
    private MyDateBaseHelper dateBaseHelper;
    private Context context;

    public HomeDao(Context context){
        this.context = context;
        dateBaseHelper = new MyDateBaseHelper(context);
    }

    //插入信息
    public boolean insertHomeDate(int uid, int classId, String gsonInfo, String flag) {
        SQLiteDatabase dbunlock = null;
        try {
            dbunlock = dateBaseHelper.getWritableDatabase();
            dbunlock.beginTransaction();
            ContentValues cv = new ContentValues();
            cv.put("UID", uid);
            cv.put("CLASSID",classId);
            cv.put("GSONINFO", gsonInfo);
            cv.put("FLAG", flag);
            dbunlock.insertOrThrow(MyDateBaseHelper.HOME_TABLE, null, cv);
            dbunlock.setTransactionSuccessful();
            return true;
        } catch (SQLiteConstraintException ex) {
            ToastUtils.showShortToast(context,"主键重复");
        } catch (Exception e) {
            Log.e("HomeDao","",e);
        } finally {
            if (dbunlock != null) {
                dbunlock.endTransaction();
                dbunlock.close();
            }
        }
        return false;
    }

    //删除信息
    public void delInfo(int uid,String flag){
        SQLiteDatabase dbunlock = null;
        try{
            dbunlock = dateBaseHelper.getReadableDatabase();
            dbunlock.delete(MyDateBaseHelper.HOME_TABLE,"UID = ? and FLAG = ?",new String[]{String.valueOf(uid),flag});
        }catch (Exception e){
            Log.e("HomeDao","",e);
        } finally {
            if(dbunlock != null){
                dbunlock.close();
            }
        }
    }

    //根据用户id、标识和分类id查询信息，多条记录时取最后一条
    public HomeDaoBean getHomeDaoBeanInfo(int uid,String flag,int classId) {
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = dateBaseHelper.getReadableDatabase();
            String sql = "UID = ? and FLAG = ? and CLASSID = ? ";
            String sqlArgs[] = {String.valueOf(uid), flag, String.valueOf(classId)};
            cursor = database.query(MyDateBaseHelper.HOME_TABLE, null, sql, sqlArgs, null, null, null);
            int count = cursor.getCount();
            if (count > 0) {
                while (cursor.moveToNext()) {
                    homeDaoBean = parseTime(cursor);
                }
                return homeDaoBean;
            } else {
                return null;
            }
        } catch (Exception e) {
            Log.e("HomeDao","",e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }

        return null;
    }

    /**
     * Holds the bean from the latest lookup; as an instance field it keeps that value between
     * calls on the same HomeDao.
     */
    HomeDaoBean homeDaoBean = null;
    /**
     * Copies UID, CLASSID and GSONINFO from the cursor's current row; FLAG and the Id column are
     * not copied into the bean.
     */
    private HomeDaoBean parseTime(Cursor cursor) {
        HomeDaoBean bean = new HomeDaoBean();
        bean.setUserId(cursor.getInt(cursor.getColumnIndex("UID")));
        bean.setClassId(cursor.getInt(cursor.getColumnIndex("CLASSID")));
        bean.setInfo(cursor.getString(cursor.getColumnIndex("GSONINFO")));
        return bean;
    }


}
