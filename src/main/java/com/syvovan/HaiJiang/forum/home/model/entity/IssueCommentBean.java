/*
 * Carries one page of comments on a post. Data holds paging numbers, a comment count and a list of
 * top-level comments, and each comment holds its own replies in Childes. The three nested levels,
 * DataBean, CommentListBean and ChildesBean, each implement Serializable, so a DataBean and
 * everything under it can go through Java serialization together. Every member is a plain field
 * with a getter and setter, and no value is computed or checked here.
 */
package com.syvovan.HaiJiang.forum.home.model.entity;

import com.syvovan.HaiJiang.core.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class IssueCommentBean extends BaseBean{

    /**
     * Null until setData is called, so code reading getData().getCommentList() must check both
     * levels for null.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Serialization of this object reaches every object it holds. CommentListBean and ChildesBean
     * implement Serializable for that reason, and the list instances stored in CommentList and
     * Childes must also be serializable implementations.
     */
    public static class DataBean implements Serializable{

        /**
         * totalCount, pindex and psize are paging values kept exactly as set. Nothing here relates
         * them to the size of CommentList.
         */
        private int totalCount;
        private int pindex;
        private int psize;
        /**
         * CommentCount is stored apart from totalCount and from the list length. The class keeps
         * all three independent, so they can disagree.
         */
        private int CommentCount;
        /**
         * Holds the list reference given to setCommentList, not a copy. It stays null if no list
         * was set.
         */
        private List<CommentListBean> CommentList;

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

        public int getCommentCount() {
            return CommentCount;
        }

        public void setCommentCount(int CommentCount) {
            this.CommentCount = CommentCount;
        }

        public List<CommentListBean> getCommentList() {
            return CommentList;
        }

        public void setCommentList(List<CommentListBean> CommentList) {
            this.CommentList = CommentList;
        }

        /**
         * One top-level comment, with its replies in Childes as ChildesBean objects. Unlike this
         * class, the replies carry a Pnode value but have no ImgUrl or praise field.
         */
        public static class CommentListBean implements Serializable{

            private int ID;
            private int Creater;
            private int TargetID;
            private int DynamicID;
            private String ComContent;
            private String AtNickName;
            private int PraiseCount;
            /**
             * CTime is a raw long here, as in ChildesBean. IssueCommentDetailBean.CommentBean
             * keeps it as a String instead.
             */
            private long CTime;
            private int RepliesCount;
            /**
             * praise and PraiseCount are separate ints stored as given. Neither is set from the
             * other.
             */
            private int praise;
            private String HeadImg;
            private String NickName;
            private int Level;
            private String ImgUrl;
            /**
             * rnum is kept as received and is not derived from the comment's position in
             * CommentList.
             */
            private int rnum;

            public String getImgUrl() {
                return ImgUrl;
            }

            /**
             * The parameter name differs from the field only in case (imgUrl versus ImgUrl), so
             * the assignment needs no this.
             */
            public void setImgUrl(String imgUrl) {
                ImgUrl = imgUrl;
            }

            /**
             * Declared after the ImgUrl accessors but an ordinary field like the rest. It is null
             * until setChildes is called.
             */
            private List<ChildesBean> Childes;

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
             * Returns the stored reply list itself, so adding to it changes this comment's replies
             * directly.
             */
            public List<ChildesBean> getChildes() {
                return Childes;
            }

            public void setChildes(List<ChildesBean> Childes) {
                this.Childes = Childes;
            }

            /**
             * One reply under a top-level comment. It must stay Serializable because
             * CommentListBean, which is serialized with DataBean, holds a list of it.
             */
            public static class ChildesBean implements Serializable{

                private int ID;
                /**
                 * Pnode is only stored. Nothing here checks that it matches the ID of the
                 * enclosing comment.
                 */
                private int Pnode;
                private int Creater;
                private int TargetID;
                private int DynamicID;
                private String ComContent;
                private String AtNickName;
                private int PraiseCount;
                private long CTime;
                private int RepliesCount;
                private String HeadImg;
                private String NickName;
                /**
                 * The field is spelled level in lower case, while the parent comment uses Level.
                 * The getter and setter names are the same in both classes.
                 */
                private int level;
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

                public int getPnode() {
                    return Pnode;
                }

                public void setPnode(int Pnode) {
                    this.Pnode = Pnode;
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
                 * Returns the raw long. Any conversion to a date is left to the caller.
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

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public String getNickName() {
                    return NickName;
                }

                public void setNickName(String NickName) {
                    this.NickName = NickName;
                }
            }
        }
    }
}
