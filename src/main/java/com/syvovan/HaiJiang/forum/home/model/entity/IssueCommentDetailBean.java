/*
 * Describes one comment together with a page of its replies. Data holds paging numbers, a
 * RepliesCount, the comment itself in Comment and the replies in CommentReplyList. Unlike
 * IssueCommentBean, the replies form a flat list with no nested Childes, and none of these classes
 * implements Serializable. The single comment has follow and praise fields that the replies lack,
 * and it keeps CTime as a String while the replies keep it as a long.
 */
package com.syvovan.HaiJiang.forum.home.model.entity;

import com.syvovan.HaiJiang.core.base.BaseBean;

import java.util.List;

public class IssueCommentDetailBean extends BaseBean{

    /**
     * Null until setData is called, so callers must check it before reaching Comment or
     * CommentReplyList.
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
         * Paging values kept as given. Nothing ties them to the length of CommentReplyList.
         */
        private int totalCount;
        private int pindex;
        private int psize;
        /**
         * This RepliesCount is stored apart from CommentBean's own RepliesCount and from the list
         * size. Nothing here keeps the three equal.
         */
        private int RepliesCount;
        /**
         * Comment and CommentReplyList are set independently. Either can be null while the other
         * is present.
         */
        private CommentBean Comment;
        /**
         * Holds the list reference passed to the setter, not a copy. The getter hands back that
         * same list.
         */
        private List<CommentReplyListBean> CommentReplyList;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getPindex() {
            return pindex;
        }

        public void setPindex(int pindex) {
            this.pindex = pindex;
        }

        public int getPsize() {
            return psize;
        }

        public void setPsize(int psize) {
            this.psize = psize;
        }

        public int getRepliesCount() {
            return RepliesCount;
        }

        public void setRepliesCount(int RepliesCount) {
            this.RepliesCount = RepliesCount;
        }

        public CommentBean getComment() {
            return Comment;
        }

        public void setComment(CommentBean Comment) {
            this.Comment = Comment;
        }

        public List<CommentReplyListBean> getCommentReplyList() {
            return CommentReplyList;
        }

        public void setCommentReplyList(List<CommentReplyListBean> CommentReplyList) {
            this.CommentReplyList = CommentReplyList;
        }

        /**
         * The comment the replies belong to. Among the comment shapes in these files, only this
         * one has a follow field.
         */
        public static class CommentBean {

            private int ID;
            private int Creater;
            private int TargetID;
            private int DynamicID;
            private String ComContent;
            private String AtNickName;
            private int PraiseCount;
            /**
             * CTime is a String here. Code that also handles the replies' long CTime needs two
             * separate paths.
             */
            private String CTime;
            private int RepliesCount;
            /**
             * follow and praise are plain ints stored as given. No range is enforced, so any
             * integer is kept.
             */
            private int follow;
            private int praise;
            private String HeadImg;
            private String NickName;
            private int Level;
            private String ImgUrl;
            private int rnum;

            public String getImgUrl() {
                return ImgUrl;
            }

            /**
             * The parameter differs from the field only in case, so the plain assignment reaches
             * the field without this.
             */
            public void setImgUrl(String imgUrl) {
                ImgUrl = imgUrl;
            }

            public int getRnum() {
                return rnum;
            }

            public void setRnum(int rnum) {
                this.rnum = rnum;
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

            public String getCTime() {
                return CTime;
            }

            public void setCTime(String CTime) {
                this.CTime = CTime;
            }

            public int getRepliesCount() {
                return RepliesCount;
            }

            public void setRepliesCount(int RepliesCount) {
                this.RepliesCount = RepliesCount;
            }

            public int getFollow() {
                return follow;
            }

            public void setFollow(int follow) {
                this.follow = follow;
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
        }

        /**
         * One reply to Comment. Unlike CommentBean, it has no follow, praise or ImgUrl field. It
         * also has no Pnode, so nothing in it links back to a particular comment.
         */
        public static class CommentReplyListBean {

            private int ID;
            private int Creater;
            private int TargetID;
            private int DynamicID;
            private String ComContent;
            private String AtNickName;
            private int PraiseCount;
            /**
             * Kept as a long, unlike CommentBean's String CTime.
             */
            private long CTime;
            private int RepliesCount;
            private String HeadImg;
            private String NickName;
            private int Level;
            /**
             * rnum is stored as received, not computed from the reply's index in the list.
             */
            private int rnum;

            public int getRnum() {
                return rnum;
            }

            public void setRnum(int rnum) {
                this.rnum = rnum;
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

            /**
             * Returns the raw long. Formatting it is left to the caller.
             */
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
        }
    }
}
