/*
 * Inserts, deletes and looks up UserDaoBean rows through the DBHelper session, finding the current
 * user's record by the id stored under "userID" in SPUtils.
 */
package com.syvovan.HaiJiang.db;

import android.content.Context;

import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.forum.user.model.entity.UserDaoBean;

import java.util.ArrayList;
import java.util.List;

public class UserDaoUtils {

    private Context context;

    public UserDaoUtils(Context context) {
        this.context = context;
    }

    /**
     * A null bean is ignored; the single bean is wrapped in an array so the batch insert can be
     * used.
     */
    public void insertUserInfo(UserDaoBean bean){
        if(bean == null){
            return;
        }
        DBHelper.getSessionInstance().getUserDaoBeanDao().insertInTx(new UserDaoBean[]{bean});
        DBHelper.getSessionInstance().getUserDaoBeanDao().detachAll();
    }

    public void delete(UserDaoBean bean){
        if(bean == null){
            return;
        }
        try{
            DBHelper.getSessionInstance().getUserDaoBeanDao().delete(bean);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Matches the ID column against the stored user id, which defaults to 0, and returns an empty
     * list instead of null.
     */
    public List<UserDaoBean> queryUserInfo(){
        List<UserDaoBean> queryResult = DBHelper.getSessionInstance().getUserDaoBeanDao().queryRaw(
                " WHERE ID = ? ",
                        SPUtils.get(context,"userID",0)+"");
        if(queryResult != null){
            return queryResult;
        }
        return new ArrayList<UserDaoBean>();
    }
}
