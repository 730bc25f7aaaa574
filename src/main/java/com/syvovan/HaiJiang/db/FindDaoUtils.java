/*
 * Saves single or batched find records and reads them back for the current user, optionally
 * narrowed by class id. It uses the shared session from DBHelper and the "userID" preference.
 */
package com.syvovan.HaiJiang.db;

import android.content.Context;

import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.forum.home.model.FindDaoBean;

import java.util.ArrayList;
import java.util.List;

public class FindDaoUtils {

    private static final String TAG = "FindDaoUtils";

    private Context context;


    public FindDaoUtils(Context context){
        this.context = context;
    }

    /**
     * A null bean is ignored; otherwise the single entity is inserted in a transaction and the
     * identity scope is cleared.
     */
    public void insertFind(FindDaoBean bean){
        if (bean == null){
            return;
        }

        DBHelper.getSessionInstance().getFindDaoBeanDao().insertInTx(bean);
        DBHelper.getSessionInstance().getFindDaoBeanDao().detachAll();
    }


    /**
     * Empty or null lists return early, so no transaction is opened when there is nothing to
     * write.
     */
    public void insertMoreFind(List<FindDaoBean> bean){
        if (bean == null || bean.size() <= 0){
            return;
        }

        DBHelper.getSessionInstance().getFindDaoBeanDao().insertInTx(bean);
        DBHelper.getSessionInstance().getFindDaoBeanDao().detachAll();
    }

    public void deleteAll(List<FindDaoBean> bean){
        if (bean == null || bean.size() <= 0){
            return;
        }
        try {
            for (int i = 0; i < bean.size(); i++) {
                // Rows are deleted one at a time, and a failure part way is only printed, so the
                // caller cannot tell how many were removed.
                DBHelper.getSessionInstance().getFindDaoBeanDao().delete(bean.get(i));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public List<FindDaoBean> queryAllFind(){
        List<FindDaoBean> list = DBHelper.getSessionInstance().getFindDaoBeanDao().queryRaw(" WHERE USER_ID = ? ",
                "" + SPUtils.get(context,"userID",0));
        if (list != null) {
            return list;
        }
        return new ArrayList<FindDaoBean>();
    }


    public List<FindDaoBean> queryAllFindByClassId(String classId){
        // Both conditions must hold: user 7 with classId "3" returns only rows that have USER_ID 7
        // and CLASS_ID 3.
        List<FindDaoBean> list = DBHelper.getSessionInstance().getFindDaoBeanDao()
                .queryRaw(" WHERE USER_ID = ? AND CLASS_ID = ? ",
                        "" + SPUtils.get(context,"userID",0),classId);
        if (list != null) {
            return list;
        }
        return new ArrayList<FindDaoBean>();
    }


}
