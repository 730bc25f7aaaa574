/*
 * Maps the post search reply into nested holders: Data wraps one page of hits in list and the
 * total in paging. Each hit keeps its post fields flat but puts the creator's name and avatar in
 * Info and one image in Imgs, so code that shows a hit reads through getInfo() and getImgs(),
 * where Work's rows hold those values directly.
 */
package com.syvovan.HaiJiang.forum.home.model.entity;

import com.syvovan.HaiJiang.core.base.BaseBean;
import java.util.List;

/**
 * Reply of the post search: {"Data":{"list":[...],"paging":{"DataCount"}}}.
 */
public class SearchIssueBean extends BaseBean {

    /**
     * Named exactly after the reply's "Data" key, capital letter included, like every field in
     * these holders.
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
         * list and paging have getters only; nothing in this class sets them, so they stay null
         * unless parsing fills them.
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
             * For example, a DataCount of 25 with 20 hits loaded leaves 5 for later pages.
             */
            private int DataCount;

            public int getDataCount() {
                return DataCount;
            }
        }

        /**
         * One hit. Unlike Work.DatalistBean it has no content, CTime, Empirical or locally set
         * userId and flag.
         */
        public static class ListBean {

            /**
             * ID and Creater are ints, as in Work.DatalistBean.
             */
            private int ID;
            private int Creater;
            private String DynTitle;
            private int HotValue;
            /**
             * praise and follow are int flags, not booleans.
             */
            private int praise;
            private int PraiseCount;
            private int CommentCount;
            private int follow;
            /**
             * ImgsCount counts every image of the post even though Imgs carries just one.
             */
            private int ImgsCount;
            /**
             * Info and Imgs are separate objects that stay null when the reply leaves them out.
             */
            private InfoBean Info;
            private ImgsBean Imgs;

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

            public int getHotValue() {
                return HotValue;
            }

            public void setHotValue(int HotValue) {
                this.HotValue = HotValue;
            }

            public int getPraise() {
                return praise;
            }

            public void setPraise(int praise) {
                this.praise = praise;
            }

            public int getPraiseCount() {
                return PraiseCount;
            }

            public void setPraiseCount(int PraiseCount) {
                this.PraiseCount = PraiseCount;
            }

            public int getCommentCount() {
                return CommentCount;
            }

            public void setCommentCount(int CommentCount) {
                this.CommentCount = CommentCount;
            }

            public int getFollow() {
                return follow;
            }

            public void setFollow(int follow) {
                this.follow = follow;
            }

            public int getImgsCount() {
                return ImgsCount;
            }

            public void setImgsCount(int ImgsCount) {
                this.ImgsCount = ImgsCount;
            }

            public InfoBean getInfo() {
                return Info;
            }

            public void setInfo(InfoBean Info) {
                this.Info = Info;
            }

            public ImgsBean getImgs() {
                return Imgs;
            }

            public void setImgs(ImgsBean Imgs) {
                this.Imgs = Imgs;
            }

            /**
             * The creator of the post.
             */
            public static class InfoBean {

                private String NickName;
                private String HeadImg;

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
            }

            /**
             * The first image of the post (one object, not a list).
             */
            public static class ImgsBean {

                /**
                 * The single image's address and its width and height.
                 */
                private String ImgUrl;
                private int ImgWidth;
                private int ImgHeight;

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
