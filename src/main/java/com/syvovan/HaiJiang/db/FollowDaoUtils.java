/*
 * Manages follow rows and their file URL rows through DBHelper's shared session. Single inserts
 * report success as a boolean, while batch inserts run in one transaction and then detach cached
 * entities. Deletes catch and print errors. Queries are scoped to the "userID" preference plus a
 * FLAG value and, for file URLs, optionally a DYN_ID.
 */
package com.syvovan.HaiJiang.db;

import android.content.Context;
import android.util.Log;

import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.forum.like.model.FilesUrlDaoBean;
import com.syvovan.HaiJiang.forum.like.model.FollowDaoBean;

import java.util.ArrayList;
import java.util.List;

public class FollowDaoUtils {

    private static final String TAG = "FollowDaoUtils";

    private Context context;


    public FollowDaoUtils(Context context){
        this.context = context;
    }

    /**
     * Success means the DAO returned a row ID other than -1; the result is also logged at info
     * level.
     */
    public boolean insertFollow(FollowDaoBean bean){
        boolean success;
        long insert = DBHelper.getSessionInstance().getFollowDaoBeanDao().insert(bean);
        if (insert == -1L) {
            success = false;
        } else {
            success = true;
        }
        Log.i(TAG, "insert tuijianBean :" + success);
        return success;
    }
    /**
     * Overload that writes a FilesUrlDaoBean into its own DAO and reports success the same way.
     */
    public boolean insertFollow(FilesUrlDaoBean bean){
        boolean success;
        long insert = DBHelper.getSessionInstance().getFilesUrlDaoBeanDao().insert(bean);
        if (insert == -1L) {
            success = false;
        } else {
            success = true;
        }
        Log.i(TAG, "insert tuijianBean :" + success);
        return success;
    }


    public void insertMoreFollow(List<FollowDaoBean> bean){
        if (bean == null || bean.size() <= 0){
            return;
        }

        // The list goes in one transaction, and detachAll afterwards drops cached copies so later
        // reads come from the database.
        DBHelper.getSessionInstance().getFollowDaoBeanDao().insertInTx(bean);
        DBHelper.getSessionInstance().getFollowDaoBeanDao().detachAll();
    }
    public void insertMoreFileUrl(List<FilesUrlDaoBean> bean){
        if (bean == null || bean.size() <= 0){
            return;
        }

        DBHelper.getSessionInstance().getFilesUrlDaoBeanDao().insertInTx(bean);
        DBHelper.getSessionInstance().getFilesUrlDaoBeanDao().detachAll();
    }

    /**
     * Returns true when delete finishes without throwing; any exception is printed and yields
     * false.
     */
    public boolean deleteFollow(FollowDaoBean bean){
        boolean success = false;
        try {
            DBHelper.getSessionInstance().getFollowDaoBeanDao().delete(bean);
            success = true;
        }catch (Exception e){
            e.printStackTrace();
        }

        return success;
    }

    public boolean deleteFileUrl(FilesUrlDaoBean bean){
        boolean success = false;
        try {
            DBHelper.getSessionInstance().getFilesUrlDaoBeanDao().delete(bean);
            success = true;
        }catch (Exception e){
            e.printStackTrace();
        }

        return success;
    }

    public void deleteAllFollow(List<FollowDaoBean> bean){
        if (bean == null || bean.size() <= 0){
            return;
        }
        try {
            for (int i = 0; i < bean.size(); i++) {
                // The try sits outside the loop, so the first failing delete stops the rest of the
                // list.
                DBHelper.getSessionInstance().getFollowDaoBeanDao().delete(bean.get(i));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void deleteAllFileUrl(List<FilesUrlDaoBean> bean){
        if (bean == null || bean.size() <= 0){
            return;
        }
        try {
            for (int i = 0; i < bean.size(); i++) {
                DBHelper.getSessionInstance().getFilesUrlDaoBeanDao().delete(bean.get(i));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Rows must match both the stored user ID, 0 if none, and the given flag exactly.
     */
    public List<FollowDaoBean> queryAllFollow(String flag){
        List<FollowDaoBean> list = DBHelper.getSessionInstance().getFollowDaoBeanDao().queryRaw(" WHERE USER_ID = ? AND FLAG = ? ",
                "" + SPUtils.get(context,"userID",0),flag);
        if (list != null) {
            return list;
        }
        return new ArrayList<FollowDaoBean>();
    }

    /**
     * Despite the name, rows are selected by USER_ID, FLAG and DYN_ID; there is no class id
     * condition.
     */
    public List<FilesUrlDaoBean> queryAllFileUrlByClassId(String flag,String dynId){
        List<FilesUrlDaoBean> list = DBHelper.getSessionInstance().getFilesUrlDaoBeanDao().queryRaw(" WHERE USER_ID = ? AND FLAG = ? AND DYN_ID = ? ",
                "" + SPUtils.get(context,"userID",0),flag,dynId);
        if (list != null) {
            return list;
        }
        return new ArrayList<FilesUrlDaoBean>();
    }

    /**
     * Without a dynId, every file URL row of the user with the given flag is returned.
     */
    public List<FilesUrlDaoBean> queryAllFileUrlByClassId(String flag){
        List<FilesUrlDaoBean> list = DBHelper.getSessionInstance().getFilesUrlDaoBeanDao().queryRaw(" WHERE USER_ID = ? AND FLAG = ? ",
                "" + SPUtils.get(context,"userID",0),flag);
        // A null result from the DAO is replaced by an empty list, so callers can iterate without
        // checks.
        if (list != null) {
            return list;
        }
        return new ArrayList<FilesUrlDaoBean>();
    }




}
