/*
 * Holds the post class list. IssueDynamicsActivity parses it with GsonUtil and preselects one
 * DataBean by ClassName. That entry's ID becomes the activity's DynClassID, which the post is sent
 * with.
 */
package com.syvovan.HaiJiang.forum.issue.model.entiey;

import com.syvovan.HaiJiang.core.base.BaseBean;
import java.util.List;

/**
 * Reply of HomePageAPI/GetClassList, the post classes: {"Data":[{"ID","ClassName","BackgroundImage","Sort"}]}.
 */
public class PublicStyleBean extends BaseBean {

    /**
     * IssueDynamicsActivity treats a null or empty list as no classes: it then adds nothing to its
     * adapter, and DynClassID stays 0.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Sent as DynClassID when publishing, where 0 means no class picked and blocks the post.
         */
        private int ID;
        /**
         * Compared with equals against the "className" extra when editing, so the old class is
         * highlighted again.
         */
        private String ClassName;
        private String BackgroundImage;
        private int Sort;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public String getBackgroundImage() {
            return BackgroundImage;
        }

        public void setBackgroundImage(String BackgroundImage) {
            this.BackgroundImage = BackgroundImage;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }
    }
}
