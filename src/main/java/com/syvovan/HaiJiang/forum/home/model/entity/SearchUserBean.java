/*
 * Maps the user search reply, with the same envelope as the post search: Data holds one page of
 * users in list and the total hit count in paging. Each user carries profile text, counts and the
 * IsFollow flag.
 */
package com.syvovan.HaiJiang.forum.home.model.entity;

import com.syvovan.HaiJiang.core.base.BaseBean;
import java.util.List;

/**
 * Reply of the user search: {"Data":{"list":[...],"paging":{"DataCount"}}}.
 */
public class SearchUserBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Getters only; both stay null unless parsing fills them.
         */
        private List<ListBean> list;
        private PagingBean paging;

        public List<ListBean> getList() {
            return list;
        }

        public PagingBean getPaging() {
            return paging;
        }

        /**
         * DataCount is the number of hits in all pages.
         */
        public static class PagingBean {

            /**
             * Used against the rows loaded so far to tell whether more pages remain.
             */
            private int DataCount;

            public int getDataCount() {
                return DataCount;
            }
        }

        /**
         * One user found; IsFollow is 1 when the logged-in user follows them.
         */
        public static class ListBean {

            private int ID;
            private String NickName;
            private String HeadImg;
            private int Level;
            private String Signature;
            /**
             * FansNum and DynamicNum are counts taken as the reply gives them.
             */
            private int FansNum;
            private int DynamicNum;
            /**
             * IsFollow has a setter, so a row can be changed after a follow or unfollow without
             * reloading the search.
             */
            private int IsFollow;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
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

            public int getLevel() {
                return Level;
            }

            public void setLevel(int Level) {
                this.Level = Level;
            }

            public String getSignature() {
                return Signature;
            }

            public void setSignature(String Signature) {
                this.Signature = Signature;
            }

            public int getFansNum() {
                return FansNum;
            }

            public void setFansNum(int FansNum) {
                this.FansNum = FansNum;
            }

            /**
             * DynamicNum has a getter but no setter, so it can only come from parsing.
             */
            public int getDynamicNum() {
                return DynamicNum;
            }

            public int getIsFollow() {
                return IsFollow;
            }

            public void setIsFollow(int IsFollow) {
                this.IsFollow = IsFollow;
            }
        }
    }
}
