/*
 * Holds a result with an int Code, a String Message and one page of list rows, nested the same way
 * as CollectionBean. A DataBean carries three int counters and a list of DatalistBean rows, and
 * each row has its own list of FilesUrlBean entries. The class declares Code and Message itself
 * rather than extending BaseBean, and its row type has no isCol flag. Accessors only store and
 * return values or references, so lists passed to setters are shared, not copied. Unset ints read
 * as 0, and unset strings and lists as null.
 */
package com.syvovan.HaiJiang.forum.user.model.entity;

import java.util.List;

/**
 * Shares no type with CollectionBean, so converting between the two means copying fields one by
 * one; their nested classes are separate types too.
 */
public class MyCollectionBean {

    private int Code;
    private String Message;
    /**
     * Null until setData runs, so a caller has to check it before reading the counters or rows.
     */
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so a DataBean can be built without an enclosing MyCollectionBean.
     */
    public static class DataBean {

        /**
         * Stored as given and not compared with the size of datalist: a value of 25 here with 10
         * rows in the list is accepted.
         */
        private int totalcount;
        private int pindex;
        private int psize;
        /**
         * Keeps the reference passed to setDatalist, so later changes the caller makes to that
         * list are visible here.
         */
        private List<DatalistBean> datalist;

        public int getTotalcount() {
            return totalcount;
        }

        public void setTotalcount(int totalcount) {
            this.totalcount = totalcount;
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

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        public void setDatalist(List<DatalistBean> datalist) {
            this.datalist = datalist;
        }

        /**
         * Has the same fields as CollectionBean's row type except the isCol boolean, which this
         * type has nowhere to store.
         */
        public static class DatalistBean {

            private int ID;
            private int Creater;
            private String DynTitle;
            private String DynContent;
            private String AtNickName;
            /**
             * The only long among this row's numeric fields.
             */
            private long CTime;
            private int CommentCount;
            private int PraiseCount;
            private int HotValue;
            /**
             * Not derived from FilesUrl: a row may report 2 here while its FilesUrl list is null.
             */
            private int ImgsCount;
            private int Status;
            private String NickName;
            private String HeadImg;
            private int Empirical;
            /**
             * follow and praise are ints separate from PraiseCount; setting one never changes the
             * others.
             */
            private int follow;
            private int praise;
            private List<FilesUrlBean> FilesUrl;
            /**
             * A plain int; nothing here derives it from the row's position in datalist.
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

            public long getCTime() {
                return CTime;
            }

            public void setCTime(long CTime) {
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
             * Image entry with five plain fields. DynID is not checked against the owning row's
             * ID, and ImgWidth and ImgHeight are stored without any range check, so an unset size
             * reads as 0.
             */
            public static class FilesUrlBean {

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
