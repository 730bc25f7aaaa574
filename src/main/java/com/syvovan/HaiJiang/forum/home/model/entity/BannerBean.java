/*
 * Holds the banner entries of a response in the Data list. Each entry has an id, a background
 * image, a link, a title and a sort value. The class only stores values through its setters. It
 * neither orders entries by Sort nor checks them.
 */
package com.syvovan.HaiJiang.forum.home.model.entity;

import com.syvovan.HaiJiang.core.base.BaseBean;

import java.util.List;

public class BannerBean extends BaseBean{

    /**
     * Data : [{"ID":1,"BackgroundImage":"","Url":"","Title":"","Sort":0}]
     */



    private List<DataBean> Data;

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * bean. It is null until setData is called.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One banner entry. ID and Sort are 0 and the three strings are null unless their setters are
     * called.
     */
    public static class DataBean {
        /**
         * ID : 1
         * BackgroundImage :
         * Url :
         * Title :
         * Sort : 0
         */

        private int ID;
        private String BackgroundImage;
        private String Url;
        private String Title;
        private int Sort;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getBackgroundImage() {
            return BackgroundImage;
        }

        public void setBackgroundImage(String BackgroundImage) {
            this.BackgroundImage = BackgroundImage;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }
    }
}
