/*
 * Wraps the DBHelper session for TuijianBean rows: single and batch inserts, deletes, and queries
 * filtered by the current user id read from SPUtils under "userID" (default 0), a flag, and
 * optionally a class id. Both query methods return an empty list rather than null, so callers can
 * iterate without a null check.
 */
package com.syvovan.HaiJiang.db;

import android.content.Context;
import android.util.Log;

import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.forum.home.model.DaoSession;
import com.syvovan.HaiJiang.forum.home.model.TuijianBean;

import java.util.ArrayList;
import java.util.List;

public class TuiJianDaoUtils {

    private Context context;

    public TuiJianDaoUtils(Context context) {
        this.context = context;
    }

    private static final String TAG = "TuiJianDaoUtils";

    /**
     * Reports false only when insert returns -1; the outcome is also logged at info level.
     */
    public boolean insertTuiJian(TuijianBean bean){
        boolean flag = true;
        long insertresult = DBHelper.getSessionInstance().insert(bean);
        if (insertresult == -1) {
            flag = false;
        } else {
            flag = true;
        }
        Log.i(TAG, "insert tuijianBean :" + flag);
        return flag;
    }

    /**
     * Null or empty lists return before the session is touched; a non-empty list is inserted
     * through the DAO's insertInTx in a single call.
     */
    public void insertMoreTuiJian(List<TuijianBean> tuijianBeans){
        if(tuijianBeans == null || tuijianBeans.size() <= 0){
            return;
        }
        DBHelper.getSessionInstance().getTuijianBeanDao().insertInTx(tuijianBeans);
        DBHelper.getSessionInstance().getTuijianBeanDao().detachAll();
    }

    /**
     * Returns false when delete throws; the exception is printed, not rethrown.
     */
    public boolean deleteMeizi(TuijianBean meiziBean){
        boolean flag = true;
        try{
            DBHelper.getSessionInstance().delete(meiziBean);
        }catch (Exception e){
            flag = false;
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Deletes one entity at a time; the try wraps the whole loop, so the first failure skips the
     * remaining deletes and is only printed.
     */
    public void deleteAll(List<TuijianBean> meiziBeans){
        if(meiziBeans == null || meiziBeans.size() <= 0){
            return;
        }
        try{
            for(int i = 0; i < meiziBeans.size(); i++){
                DBHelper.getSessionInstance().getTuijianBeanDao().delete(meiziBeans.get(i));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The user id becomes a string by appending "", so with the default 0 the query looks for
     * USER_ID "0".
     */
    public List<TuijianBean> queryAllTuiJian(String flag){
        DaoSession session = DBHelper.getSessionInstance();
        List<TuijianBean> queryResult = session.queryRaw(TuijianBean.class,
                " WHERE USER_ID = ? AND FLAG = ?",SPUtils.get(context,"userID",0)+"",flag);
        if(queryResult != null){
            return queryResult;
        }
        return new ArrayList<TuijianBean>();
    }

    /**
     * Same filter as queryAllTuiJian plus CLASS_ID, run through the bean's DAO rather than the
     * session; classid is bound as text.
     */
    public List<TuijianBean> queryAllTuiJianByClassId(String flag,String classid){
        List<TuijianBean> queryResult = DBHelper.getSessionInstance().getTuijianBeanDao().queryRaw(" WHERE USER_ID = ? AND FLAG = ? AND CLASS_ID = ? ",
                SPUtils.get(context,"userID",0)+"",flag,classid);
        if(queryResult != null){
            return queryResult;
        }
        return new ArrayList<TuijianBean>();
    }
}
