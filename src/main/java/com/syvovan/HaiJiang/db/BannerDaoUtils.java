/*
 * Stores, deletes and reads banner rows through the shared greenDAO session from DBHelper. Reads
 * only return rows whose USER_ID matches the "userID" preference from SPUtils, with 0 as the
 * fallback.
 */
package com.syvovan.HaiJiang.db;

import android.content.Context;

import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.forum.home.model.BannerBean;

import java.util.ArrayList;
import java.util.List;

public class BannerDaoUtils {

    private Context context;

    public BannerDaoUtils(Context context){
        this.context = context;
    }
    public void insertMoreBanner(List<BannerBean> bean){
        if (bean == null || bean.size() <= 0){
            return;
        }

        DBHelper.getSessionInstance().getBannerBeanDao().insertInTx(bean);
        // Clears the DAO's identity scope so later queries build fresh objects instead of handing
        // back the cached instances just inserted.
        DBHelper.getSessionInstance().getBannerBeanDao().detachAll();
    }

    public void deleteAll(List<BannerBean> bean){
        if (bean == null || bean.size() <= 0){
            return;
        }
        try {
            for (int i = 0; i < bean.size(); i++) {
                DBHelper.getSessionInstance().getBannerBeanDao().delete(bean.get(i));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public List<BannerBean> queryAllBanner(){
        // The user ID is turned into a string by concatenation, so when no ID is stored the
        // argument is "0".
        List<BannerBean> list = DBHelper.getSessionInstance().getBannerBeanDao().queryRaw(" WHERE USER_ID = ? ",
                "" + SPUtils.get(context,"userID",0));
        if (list != null) {
            return list;
        }
        return new ArrayList<BannerBean>();
    }
}
