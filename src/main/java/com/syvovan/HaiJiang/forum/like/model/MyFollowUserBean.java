/*
 * Models the parsed reply for the list of followed users, where each entry carries that user's
 * notice switch. Data wraps a total count and the entries of the current page. The nested types
 * mirror the JSON nesting one level each, and the field names match the reply's keys.
 */
package com.syvovan.HaiJiang.forum.like.model;

import com.syvovan.HaiJiang.core.base.BaseBean;
import java.util.List;

/**
 * Reply of the list of followed users with their notice switch: {"Data":{"totalcount","datalist":[...]}}.
 */
public class MyFollowUserBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Has getters only, so totalcount and datalist cannot be changed through this class's own
     * methods.
     */
    public static class DataBean {

        private int totalcount;
        private List<DatalistBean> datalist;

        public int getTotalcount() {
            return totalcount;
        }

        /**
         * Returns the stored list itself, not a copy, and null when the reply had no datalist.
         */
        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        /**
         * A followed user; Notice is 1 when their new posts are notified.
         */
        public static class DatalistBean {

            private int OtherUserID;
            private String NickName;
            private String HeadImg;
            private int Notice;

            /**
             * OtherUserID has no setter; it is read-only through this class.
             */
            public int getOtherUserID() {
                return OtherUserID;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }

            public int getNotice() {
                return Notice;
            }

            public void setNotice(int Notice) {
                this.Notice = Notice;
            }
        }
    }
}
