/*
 * Models the followed-posts reply as nested classes. Data holds totalcount and datalist; each
 * DatalistBean is one post with its text, author fields and counters; each FilesUrlBean is one of
 * that post's images with its size. The field names spell the reply's keys, so renaming a field
 * changes which key it maps to.
 */
package com.syvovan.HaiJiang.forum.like.model;

import com.syvovan.HaiJiang.core.base.BaseBean;
import java.util.List;

/**
 * Reply of HomePageAPI/GetMyFollowDynamicList: {"Data":{"totalcount","datalist":[...]}}.
 */
public class FollowBean extends BaseBean {

    /**
     * Null until set or filled from the reply, so callers must check it before reading totalcount
     * or datalist.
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
         * totalcount and datalist have no setters in this class, so code here can read them but
         * not assign them.
         */
        private int totalcount;
        /**
         * One list of posts from the reply; it may be null when the key is absent.
         */
        private List<DatalistBean> datalist;

        public int getTotalcount() {
            return totalcount;
        }

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        /**
         * One post; CTime is kept as text because it is copied to and from the FollowDaoBean cache.
         */
        public static class DatalistBean {

            private int rnum;
            private int ID;
            private int Creater;
            private String DynTitle;
            private String DynContent;
            private String AtNickName;
            private String CTime;
            private int CommentCount;
            private int PraiseCount;
            private int HotValue;
            /**
             * ImgsCount arrives separately from FilesUrl, so the count and the list's size are not
             * tied together by this class.
             */
            private int ImgsCount;
            private int Status;
            private String NickName;
            private String HeadImg;
            private int Empirical;
            private int follow;
            private int praise;
            /**
             * The post's images. FilesUrlDaoBean stores the same five fields, plus flag and
             * userId.
             */
            private List<FilesUrlBean> FilesUrl;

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

            public String getDynTitle() {
                return DynTitle;
            }

            public void setDynTitle(String DynTitle) {
                this.DynTitle = DynTitle;
            }

            public String getDynContent() {
                return DynContent;
            }

            public void setDynContent(String DynContent) {
                this.DynContent = DynContent;
            }

            public String getAtNickName() {
                return AtNickName;
            }

            public void setAtNickName(String AtNickName) {
                this.AtNickName = AtNickName;
            }

            public String getCTime() {
                return CTime;
            }

            public void setCTime(String CTime) {
                this.CTime = CTime;
            }

            public int getCommentCount() {
                return CommentCount;
            }

            public void setCommentCount(int CommentCount) {
                this.CommentCount = CommentCount;
            }

            public int getPraiseCount() {
                return PraiseCount;
            }

            public void setPraiseCount(int PraiseCount) {
                this.PraiseCount = PraiseCount;
            }

            public int getHotValue() {
                return HotValue;
            }

            public void setHotValue(int HotValue) {
                this.HotValue = HotValue;
            }

            public int getImgsCount() {
                return ImgsCount;
            }

            public void setImgsCount(int ImgsCount) {
                this.ImgsCount = ImgsCount;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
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

            public int getEmpirical() {
                return Empirical;
            }

            public void setEmpirical(int Empirical) {
                this.Empirical = Empirical;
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

            public List<FilesUrlBean> getFilesUrl() {
                return FilesUrl;
            }

            public void setFilesUrl(List<FilesUrlBean> FilesUrl) {
                this.FilesUrl = FilesUrl;
            }

            /**
             * One image of a post; an int field not present in the reply keeps its default of 0.
             */
            public static class FilesUrlBean {

                /**
                 * pid and DynID have the same names as FilesUrlDaoBean's NOT NULL PID and DYN_ID
                 * columns.
                 */
                private int pid;
                private int DynID;
                private String ImgUrl;
                private int ImgWidth;
                private int ImgHeight;

                public int getPid() {
                    return pid;
                }

                public void setPid(int pid) {
                    this.pid = pid;
                }

                public int getDynID() {
                    return DynID;
                }

                public void setDynID(int DynID) {
                    this.DynID = DynID;
                }

                public String getImgUrl() {
                    return ImgUrl;
                }

                public void setImgUrl(String ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }

                public int getImgWidth() {
                    return ImgWidth;
                }

                public void setImgWidth(int ImgWidth) {
                    this.ImgWidth = ImgWidth;
                }

                public int getImgHeight() {
                    return ImgHeight;
                }

                public void setImgHeight(int ImgHeight) {
                    this.ImgHeight = ImgHeight;
                }
            }
        }
    }
}
