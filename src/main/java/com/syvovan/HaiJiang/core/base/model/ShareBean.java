/*
 * Carries a response status (Code and Message) plus a nested DataBean of share text, image and
 * link fields, all reached through plain accessors with no checks.
 */
package com.syvovan.HaiJiang.core.base.model;

public class ShareBean {

    private int Code;
    private String Message;
    /**
     * Null until setData is called, so callers must check it before reading the share fields.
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

    /**
     * Returns the stored instance itself, so changes made through it are seen by every holder of
     * this ShareBean.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Title, Content, Img, LinkUrl and BigImg are plain strings, all null until set; nothing here
     * checks their contents.
     */
    public static class DataBean {

        private String Title;
        private String Content;
        private String Img;
        private String LinkUrl;
        private String BigImg;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }

        public String getBigImg() {
            return BigImg;
        }
    }
}
