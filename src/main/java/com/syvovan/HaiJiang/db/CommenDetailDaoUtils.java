/*
 * Persists comment details plus their image and tag rows through DBHelper's shared session, and
 * reads them back scoped to the current user from the "userID" preference. Insert methods skip
 * null or empty input and detach all cached entities afterwards. Delete methods remove rows one by
 * one. Query methods filter on USER_ID, on the caller's userid as CREATER, and on a record or
 * dynamic id.
 */
package com.syvovan.HaiJiang.db;

import android.content.Context;

import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.forum.home.model.CommentDetailBean;
import com.syvovan.HaiJiang.forum.home.model.CommentImageBean;
import com.syvovan.HaiJiang.forum.home.model.CommentTagsBean;

import java.util.ArrayList;
import java.util.List;

public class CommenDetailDaoUtils {

    private Context context;

    public CommenDetailDaoUtils(Context context){
        this.context = context;
    }

    public void insertCommentDetail(CommentDetailBean bean){
        if (bean == null){
            return;
        }
        DBHelper.getSessionInstance().getCommentDetailBeanDao().insertInTx(bean);
        // Detaching drops the session's cached copies so the next query reads this row again from
        // the database.
        DBHelper.getSessionInstance().getCommentDetailBeanDao().detachAll();
    }

    public void insertCommentImagDetail(List<CommentImageBean> list){
        if (list == null || list.size() <= 0){
            return;
        }
        // insertInTx writes the whole list in one transaction, so a failure leaves none of the
        // images stored.
        DBHelper.getSessionInstance().getCommentImageBeanDao().insertInTx(list);
        DBHelper.getSessionInstance().getCommentImageBeanDao().detachAll();
    }

    public void insertCommentTagDetail(List<CommentTagsBean> list){
        if (list == null || list.size() <= 0){
            return;
        }
        DBHelper.getSessionInstance().getCommentTagsBeanDao().insertInTx(list);
        DBHelper.getSessionInstance().getCommentTagsBeanDao().detachAll();
    }

    public void deleteAllImage(List<CommentImageBean> bean){
        if (bean == null || bean.size() <= 0){
            return;
        }
        try {
            // Each delete runs on its own, but the try wraps the whole loop. An exception
            // therefore stops the loop: rows already deleted stay deleted and later ones are left
            // in place.
            for (int i = 0; i < bean.size(); i++) {
                DBHelper.getSessionInstance().getCommentImageBeanDao().delete(bean.get(i));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void deleteAllTags(List<CommentTagsBean> bean){
        if (bean == null || bean.size() <= 0){
            return;
        }
        try {
            for (int i = 0; i < bean.size(); i++) {
                DBHelper.getSessionInstance().getCommentTagsBeanDao().delete(bean.get(i));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void deleteAll(List<CommentDetailBean> bean){
        if (bean == null || bean.size() <= 0){
            return;
        }
        try {
            for (int i = 0; i < bean.size(); i++) {
                DBHelper.getSessionInstance().getCommentDetailBeanDao().delete(bean.get(i));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public List<CommentDetailBean> queryCommentBean(String userid,String id){
        // The userid parameter is matched against CREATER, not USER_ID; USER_ID always comes from
        // the stored preference.
        List<CommentDetailBean> list = DBHelper.getSessionInstance().getCommentDetailBeanDao()
                .queryRaw(" WHERE USER_ID = ? AND CREATER = ? AND ID = ? ",
                        "" + SPUtils.get(context,"userID",0),userid,id);
        if (list != null) {
            return list;
        }
        return new ArrayList<CommentDetailBean>();
    }

    public List<CommentImageBean> queryCommentImageBean(String userid,String dynId){
        // Images are matched by DYN_ID, so every image row of one dynamic for this creator comes
        // back.
        List<CommentImageBean> list = DBHelper.getSessionInstance().getCommentImageBeanDao()
                .queryRaw(" WHERE USER_ID = ? AND CREATER = ? AND DYN_ID = ? ",
                        "" + SPUtils.get(context,"userID",0),userid,dynId);
        // Callers get a non-null list in every case, because a null from the DAO becomes an empty
        // ArrayList.
        if (list != null) {
            return list;
        }
        return new ArrayList<CommentImageBean>();
    }
    public List<CommentTagsBean> queryCommentTagsBean(String userid,String dynId){
        List<CommentTagsBean> list = DBHelper.getSessionInstance().getCommentTagsBeanDao()
                .queryRaw(" WHERE USER_ID = ? AND CREATER = ? AND DYN_ID = ? ",
                        "" + SPUtils.get(context,"userID",0),userid,dynId);
        if (list != null) {
            return list;
        }
        return new ArrayList<CommentTagsBean>();
    }
}
