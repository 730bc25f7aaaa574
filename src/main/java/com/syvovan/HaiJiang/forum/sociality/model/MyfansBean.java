/*
 * Models the parsed reply for a list of users: fans here, and through the MyfollowBean subclass
 * also followed users and the blacklist. Unlike the message replies, Data is the bare list of
 * users with no total count. Each entry is a user's profile, plus one field that is filled locally
 * rather than by the server.
 */
package com.syvovan.HaiJiang.forum.sociality.model;

import com.syvovan.HaiJiang.core.base.BaseBean;
import java.util.List;

/**
 * Reply of a user list (fans, follows through MyfollowBean, blacklist): {"Data":[...]}.
 */
public class MyfansBean extends BaseBean {

    /**
     * A plain list rather than a totalcount/datalist wrapper, so callers get no page total from
     * this reply.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Changes to this class and DataBean also apply to MyfollowBean, which reuses both.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * FirstEnglish is set locally: the upper-case first letter of the pinyin of NickName, or "#".
     */
    public static class DataBean {

        /**
         * Server user id of the listed user.
         */
        private int ID;
        private String NickName;
        private String HeadImg;
        private String BackgroundImg;
        private int Sex;
        private int Age;
        private String City;
        /**
         * Stays null until code outside this class sets it; for a NickName whose pinyin starts
         * with "zhang" it would be "Z".
         */
        private String FirstEnglish;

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

        public String getBackgroundImg() {
            return BackgroundImg;
        }

        public void setBackgroundImg(String BackgroundImg) {
            this.BackgroundImg = BackgroundImg;
        }

        public int getSex() {
            return Sex;
        }

        public void setSex(int Sex) {
            this.Sex = Sex;
        }

        public int getAge() {
            return Age;
        }

        public void setAge(int Age) {
            this.Age = Age;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getFirstEnglish() {
            return FirstEnglish;
        }

        public void setFirstEnglish(String FirstEnglish) {
            this.FirstEnglish = FirstEnglish;
        }
    }
}
