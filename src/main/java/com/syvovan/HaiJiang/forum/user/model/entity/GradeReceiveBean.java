/*
 * Holds a result with an int Code, a String Message and a DataBean of five level values. Four of
 * those share names with fields in GetUserBean.DataBean, and LevelNow appears only here. Every
 * accessor stores or returns its field directly, so nothing compares these values or derives one
 * from another.
 */
package com.syvovan.HaiJiang.forum.user.model.entity;

public class GradeReceiveBean {

    private int Code;
    private String Message;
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

    public static class DataBean {

        private int Level;
        private int LevelDown;
        private int LevelUp;
        private String LevelName;
        /**
         * Stored apart from Level, so the two may hold different numbers.
         */
        private int LevelNow;

        public int getLevelNow() {
            return LevelNow;
        }

        public void setLevelNow(int LevelNow) {
            this.LevelNow = LevelNow;
        }

        public int getLevelDown() {
            return LevelDown;
        }

        public void setLevelDown(int LevelDown) {
            this.LevelDown = LevelDown;
        }

        public int getLevelUp() {
            return LevelUp;
        }

        public void setLevelUp(int LevelUp) {
            this.LevelUp = LevelUp;
        }

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public String getLevelName() {
            return LevelName;
        }

        public void setLevelName(String LevelName) {
            this.LevelName = LevelName;
        }
    }
}
