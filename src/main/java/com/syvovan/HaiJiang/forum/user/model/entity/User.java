/*
 * Keeps the Data object of a login reply. DataBean holds the user's number and text fields plus
 * the two tokens.
 */
package com.syvovan.HaiJiang.forum.user.model.entity;

import com.syvovan.HaiJiang.core.base.BaseBean;

/**
 * Reply of a login: the user and the tokens the app keeps (Atoken for the backend, IMSign for IM).
 */
public class User extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * No field is initialised, so when the reply leaves one out, numbers (ID, NO, Sex, Age)
         * read as 0 and strings as null.
         */
        private int ID;
        private int NO;
        private String NickName;
        private int Sex;
        private String HeadImg;
        private int Age;
        /**
         * Atoken and IMSign have getters but no setters, so after parsing they can only be read,
         * and an absent key leaves them null.
         */
        private String Atoken;
        private String IMSign;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getNO() {
            return NO;
        }

        public void setNO(int NO) {
            this.NO = NO;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public int getSex() {
            return Sex;
        }

        public void setSex(int Sex) {
            this.Sex = Sex;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public void setHeadImg(String HeadImg) {
            this.HeadImg = HeadImg;
        }

        public int getAge() {
            return Age;
        }

        public void setAge(int Age) {
            this.Age = Age;
        }

        public String getAtoken() {
            return Atoken;
        }

        public String getIMSign() {
            return IMSign;
        }
    }
}
