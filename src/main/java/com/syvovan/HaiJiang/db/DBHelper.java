/*
 * Lazily builds one greenDAO DaoSession over the "hai_jiang" database from the application
 * context, plus an AsyncSession layered on it. Each is created once, under a lock on the class.
 */
package com.syvovan.HaiJiang.db;

import android.database.sqlite.SQLiteDatabase;

import com.syvovan.HaiJiang.core.app.MyApplication;
import com.syvovan.HaiJiang.forum.home.model.DaoMaster;
import com.syvovan.HaiJiang.forum.home.model.DaoSession;

import org.greenrobot.greendao.async.AsyncSession;

public class DBHelper {

    /**
     * Volatile so the unlocked null check in double-checked locking sees a fully built session
     * from another thread.
     */
    private static volatile DaoSession session;
    private static volatile AsyncSession asyncSession;
    private static String DB_NAME = "hai_jiang";

    public static DaoSession getSessionInstance(){
        if (session == null){
            synchronized (DBHelper.class){
                if (session == null){
                    MyApplication application = MyApplication.getApplication();
                    // DevOpenHelper is greenDAO's development helper, which drops and recreates
                    // all tables on a schema upgrade.
                    DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(application,DB_NAME,null);
                    SQLiteDatabase db = helper.getWritableDatabase();
                    DaoMaster master = new DaoMaster(db);
                    session = master.newSession();

                }
            }
        }
        return session;
    }

    public static AsyncSession getAsyncSessionInstance(){
        if (asyncSession == null) {
            synchronized (DBHelper.class){
                if (asyncSession == null) {
                    // Calling getSessionInstance here is allowed because the class lock is
                    // reentrant.
                    if (session == null){
                        session = getSessionInstance();
                    }
                    asyncSession =session.startAsyncSession();
                }
            }
        }
        return asyncSession;
    }


}
