/*
 * Carries a totalCount and a single comment in newData. The comment has the same fields as
 * IssueCommentBean's CommentListBean: ID, author details, content, counters, a long CTime, ImgUrl
 * and rnum. Its Childes list is typed List<?>, so its elements can be read only as Object and
 * callers must cast them. No class here implements Serializable, and no value is computed.
 */
package com.syvovan.HaiJiang.forum.home.model.entity;

import com.syvovan.HaiJiang.core.base.BaseBean;

import java.util.List;

public class ReplayCommentBean extends BaseBean{

    /**
     * Null until setData is called, so callers must check it before reaching newData.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * totalCount is stored apart from newData. Nothing here links it to any number of
         * comments.
         */
        private int totalCount;
        /**
         * newData holds one comment, not a list. It is null until setNewData is called.
         */
        private NewDataBean newData;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public NewDataBean getNewData() {
            return newData;
        }

        public void setNewData(NewDataBean newData) {
            this.newData = newData;
        }

        /**
         * Has the same fields as CommentListBean but is a separate type and not Serializable.
         * Turning one into the other means copying each field by hand.
         */
        public static class NewDataBean {

            private int ID;
            private int Creater;
            private int TargetID;
            private int DynamicID;
            private String ComContent;
            private String AtNickName;
            private int PraiseCount;
            /**
             * Kept as a raw long, like CommentListBean's CTime.
             */
            private long CTime;
            private int RepliesCount;
            /**
             * praise and PraiseCount are separate ints. Neither is derived from the other.
             */
            private int praise;
            private String HeadImg;
            private String NickName;
            private int Level;
            private String ImgUrl;
            private int rnum;

            public int getRnum() {
                return rnum;
            }

            public void setRnum(int rnum) {
                this.rnum = rnum;
            }

            /**
             * Typed List<?>, so the setter accepts a list of any element type. Through this type,
             * nothing but null can be added to the list.
             */
            private List<?> Childes;

            public String getImgUrl() {
                return ImgUrl;
            }

            /**
             * The parameter differs from the field only in case, so the assignment needs no this.
             */
            public void setImgUrl(String imgUrl) {
                ImgUrl = imgUrl;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getCreater() {
                return Creater;
            }

            public void setCreater(int Creater) {
                this.Creater = Creater;
            }

            public int getTargetID() {
                return TargetID;
            }

            public void setTargetID(int TargetID) {
                this.TargetID = TargetID;
            }

            public int getDynamicID() {
                return DynamicID;
            }

            public void setDynamicID(int DynamicID) {
                this.DynamicID = DynamicID;
            }

            public String getComContent() {
                return ComContent;
            }

            public void setComContent(String ComContent) {
                this.ComContent = ComContent;
            }

            public String getAtNickName() {
                return AtNickName;
            }

            public void setAtNickName(String AtNickName) {
                this.AtNickName = AtNickName;
            }

            public int getPraiseCount() {
                return PraiseCount;
            }

            public void setPraiseCount(int PraiseCount) {
                this.PraiseCount = PraiseCount;
            }

            public long getCTime() {
                return CTime;
            }

            public void setCTime(long CTime) {
                this.CTime = CTime;
            }

            public int getRepliesCount() {
                return RepliesCount;
            }

            public void setRepliesCount(int RepliesCount) {
                this.RepliesCount = RepliesCount;
            }

            public int getPraise() {
                return praise;
            }

            public void setPraise(int praise) {
                this.praise = praise;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public int getLevel() {
                return Level;
            }

            public void setLevel(int Level) {
                this.Level = Level;
            }

            /**
             * Returns the stored list itself. Its elements come back as Object, and a cast to the
             * wrong type, for example to ChildesBean when the elements are something else, throws
             * ClassCastException.
             */
            public List<?> getChildes() {
                return Childes;
            }

            public void setChildes(List<?> Childes) {
                this.Childes = Childes;
            }
        }
    }
}
