/*
 * Describes one post. DataBean holds the title, body, class id and name, status, creation time,
 * counters and the follow, praise and collect values. It also holds an InfoBean with NickName,
 * HeadImg and Level, a list of ImgsBean attachments and a list of TagsBean tags. Every class here
 * only stores values. Counters and flags are ints with no range checks, and CTime is kept as a
 * String.
 */
package com.syvovan.HaiJiang.forum.home.model.entity;

import com.syvovan.HaiJiang.core.base.BaseBean;

import java.util.List;

public class IssueDetailBean extends BaseBean{

    /**
     * Null until setData is called, so readers must check it first.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int ID;
        private int Creater;
        private String DynTitle;
        private String DynContent;
        private int DynClassID;
        /**
         * CTime is a String here, not a long as in the reply classes.
         */
        private String CTime;
        private String ClassName;
        /**
         * Status is stored as an int. No set of allowed values is defined here.
         */
        private int Status;
        /**
         * The four counters are independent stored values. None of them is computed from the lists
         * in this class.
         */
        private int CommentCount;
        private int ShareCount;
        private int PraiseCount;
        private int CollectionCount;
        /**
         * follow, praise and collect are ints rather than booleans, so any value that is set is
         * kept unchanged.
         */
        private int follow;
        private int praise;
        private int collect;
        /**
         * Null until setInfo is called, so reading the name or level through it needs a null
         * check.
         */
        private InfoBean info;
        private int HotValue;

        /**
         * The ClassName and HotValue accessors sit above the remaining fields. Their setters
         * assign without this because the parameter names differ from the fields only in case.
         */
        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String className) {
            ClassName = className;
        }

        public int getHotValue() {
            return HotValue;
        }

        public void setHotValue(int hotValue) {
            HotValue = hotValue;
        }

        /**
         * Both lists are null until set, and their getters return the stored lists themselves
         * rather than copies.
         */
        private List<ImgsBean> imgs;
        private List<TagsBean> tags;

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

        public int getDynClassID() {
            return DynClassID;
        }

        public void setDynClassID(int DynClassID) {
            this.DynClassID = DynClassID;
        }

        public String getCTime() {
            return CTime;
        }

        public void setCTime(String CTime) {
            this.CTime = CTime;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getCommentCount() {
            return CommentCount;
        }

        public void setCommentCount(int CommentCount) {
            this.CommentCount = CommentCount;
        }

        public int getShareCount() {
            return ShareCount;
        }

        public void setShareCount(int ShareCount) {
            this.ShareCount = ShareCount;
        }

        public int getPraiseCount() {
            return PraiseCount;
        }

        public void setPraiseCount(int PraiseCount) {
            this.PraiseCount = PraiseCount;
        }

        public int getCollectionCount() {
            return CollectionCount;
        }

        public void setCollectionCount(int CollectionCount) {
            this.CollectionCount = CollectionCount;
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

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        /**
         * Nested summary with NickName, HeadImg and Level, the same three fields the comment
         * classes carry inline.
         */
        public static class InfoBean {

            private String NickName;
            private String HeadImg;
            private int Level;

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
        }

        /**
         * One attachment. FileType is a plain int, and FileUrl and ImgUrl are stored separately.
         * ImgWidth and ImgHeight default to 0 when unset, so an int ratio such as 300 / ImgHeight
         * throws ArithmeticException unless the height is checked first.
         */
        public static class ImgsBean {

            private int FileType;
            private String FileUrl;
            private String ImgUrl;
            private int ImgWidth;
            private int ImgHeight;

            public int getFileType() {
                return FileType;
            }

            public void setFileType(int FileType) {
                this.FileType = FileType;
            }

            public String getFileUrl() {
                return FileUrl;
            }

            public void setFileUrl(String FileUrl) {
                this.FileUrl = FileUrl;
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

        /**
         * One tag, made of an int id and a name, both stored as given.
         */
        public static class TagsBean {
            /**
             * TagId : 55
             * TagName : 鲨鱼
             */

            private int TagId;
            private String TagName;

            public int getTagId() {
                return TagId;
            }

            public void setTagId(int TagId) {
                this.TagId = TagId;
            }

            public String getTagName() {
                return TagName;
            }

            public void setTagName(String TagName) {
                this.TagName = TagName;
            }
        }
    }
}
