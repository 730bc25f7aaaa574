/*
 * Persists and queries friend rows through DBHelper's session, mixing the session's generic entity
 * methods with the typed friend DAO. Every query is limited to the "userID" preference and a flag,
 * and optionally also a class id.
 */
package com.syvovan.HaiJiang.db;

import android.content.Context;
import android.util.Log;

import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.forum.home.model.DaoSession;
import com.syvovan.HaiJiang.forum.sociality.model.FriendDaoBean;

import java.util.ArrayList;
import java.util.List;

public class FriendDaoUtils {

    private static final String TAG = "FriendDaoUtils";

    private Context context;


    public FriendDaoUtils(Context context){
        this.context = context;
    }

    public boolean insertFriend(FriendDaoBean bean){
        boolean success;
        DaoSession s = DBHelper.getSessionInstance();
        // The session's generic insert picks the DAO from the entity's class, so this writes into
        // the same table as getFriendDaoBeanDao.
        long insert = s.insert(bean);
        if (insert == -1L) {
            success = false;
        } else {
            success = true;
        }
        Log.i(TAG, "insert FriendDaoBean :" + success);
        return success;
    }


    public void insertMoreFriend(List<FriendDaoBean> bean){
        if (bean == null || bean.size() <= 0){
            return;
        }
        // Logs the whole list's toString at error level before inserting, which gives long log
        // lines for large lists.
        Log.e("好友列表", "插入数据：" + bean.toString());

        DBHelper.getSessionInstance().getFriendDaoBeanDao().insertInTx(bean);
        DBHelper.getSessionInstance().getFriendDaoBeanDao().detachAll();
    }

    /**
     * Deletes one friend through the session's generic delete; true means no exception was thrown.
     */
    public boolean deleteMeizi(FriendDaoBean bean){
        boolean success = false;
        try {
            DBHelper.getSessionInstance().delete(bean);
            success = true;
        }catch (Exception e){
            e.printStackTrace();
        }

        return success;
    }

    public void deleteAll(List<FriendDaoBean> bean){
        if (bean == null || bean.size() <= 0){
            return;
        }
        try {
            for (int i = 0; i < bean.size(); i++) {
                DBHelper.getSessionInstance().getFriendDaoBeanDao().delete(bean.get(i));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public List<FriendDaoBean> queryAllFriend(String flag){
        DaoSession sessionInstance = DBHelper.getSessionInstance();
        // Uses the session-level queryRaw with the entity class. The where clause is joined from
        // two pieces into " WHERE USER_ID = ? AND FLAG = ?".
        List<FriendDaoBean> list = sessionInstance.queryRaw(FriendDaoBean.class,
                " WHERE USER_ID = ?" + " AND FLAG = ?", "" + SPUtils.get(context,"userID",0),flag);
        if (list != null) {
            return list;
        }
        return new ArrayList<FriendDaoBean>();
    }


    public List<FriendDaoBean> queryAllFriendByClassId(String flag,String classId){
        // Narrows the flag query further by CLASS_ID; all three bind values are strings.
        List<FriendDaoBean> list = DBHelper.getSessionInstance().getFriendDaoBeanDao()
                .queryRaw(" WHERE USER_ID = ? AND FLAG = ? AND CLASS_ID = ? ",
                        "" + SPUtils.get(context,"userID",0),flag,classId);
        if (list != null) {
            return list;
        }
        return new ArrayList<FriendDaoBean>();
    }


}
