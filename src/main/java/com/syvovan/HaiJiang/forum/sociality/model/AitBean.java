/*
 * Models the parsed reply of the list of messages that @-mention the current user. Data wraps a
 * total count and the page's entries. Each entry names who posted, the post, the sender's profile,
 * when it was created and the message content.
 */
package com.syvovan.HaiJiang.forum.sociality.model;

import com.syvovan.HaiJiang.core.base.BaseBean;
import java.util.List;

/**
 * Reply of the @-me message list: {"Data":{"totalcount","datalist":[...]}}.
 */
public class AitBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Read-only wrapper: totalcount and datalist have getters only.
     */
    public static class DataBean {

        private int totalcount;
        private List<DatalistBean> datalist;

        public int getTotalcount() {
            return totalcount;
        }

        /**
         * Returns the stored list itself, null when the reply had no datalist.
         */
        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        /**
         * Creater and DynID together point at the post the mention is in.
         */
        public static class DatalistBean {

            private int Creater;
            private int DynID;
            private String NickName;
            private String HeadImg;
            /**
             * The time key here is CreateTime, not the CTime used by ReplyBean and NoticeBean, so
             * code shared with those beans must read it separately.
             */
            private long CreateTime;
            private String NContent;

            public int getCreater() {
                return Creater;
            }

            public void setCreater(int Creater) {
                this.Creater = Creater;
            }

            public int getDynID() {
                return DynID;
            }

            public void setDynID(int DynID) {
                this.DynID = DynID;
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

            public long getCreateTime() {
                return CreateTime;
            }

            /**
             * NContent has no setter, unlike the other text fields here.
             */
            public String getNContent() {
                return NContent;
            }
        }
    }
}
