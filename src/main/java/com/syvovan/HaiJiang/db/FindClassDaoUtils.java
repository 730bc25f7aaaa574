/*
 * Inserts, deletes and queries find-class rows via DBHelper's session, always restricting queries
 * to the USER_ID stored under the "userID" preference.
 */
package com.syvovan.HaiJiang.db;

import android.content.Context;

import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.forum.home.model.FindClassBean;

import java.util.ArrayList;
import java.util.List;

public class FindClassDaoUtils {

    private Context context;

    public FindClassDaoUtils(Context context){
        this.context = context;
    }
    public void insertFindClass(List<FindClassBean> bean){
        if (bean == null || bean.size() <= 0){
            return;
        }
        DBHelper.getSessionInstance().getFindClassBeanDao().insertInTx(bean);
        // Detaching clears cached entities, so objects from later queries are new instances rather
        // than the ones just inserted.
        DBHelper.getSessionInstance().getFindClassBeanDao().detachAll();
    }

    public void deleteAll(List<FindClassBean> bean){
        if (bean == null || bean.size() <= 0){
            return;
        }
        try {
            // An exception from one delete ends the loop, and the later rows in the list stay in
            // the table.
            for (int i = 0; i < bean.size(); i++) {
                DBHelper.getSessionInstance().getFindClassBeanDao().delete(bean.get(i));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public List<FindClassBean> queryAllFindClass(){
        List<FindClassBean> list = DBHelper.getSessionInstance().getFindClassBeanDao().queryRaw(" WHERE USER_ID = ? ",
                "" + SPUtils.get(context,"userID",0));
        if (list != null) {
            return list;
        }
        return new ArrayList<FindClassBean>();
    }

    /**
     * Adds a CLASS_ID condition to the user filter. A classid that matches nothing yields an empty
     * list, not null.
     */
    public List<FindClassBean> queryAllFindClass(String classid){
        List<FindClassBean> list = DBHelper.getSessionInstance().getFindClassBeanDao()
                .queryRaw(" WHERE USER_ID = ? AND CLASS_ID = ? ",
                        "" + SPUtils.get(context,"userID",0),classid);
        if (list != null) {
            return list;
        }
        return new ArrayList<FindClassBean>();
    }

}
