/*
 * Keeps the Data object of the reply. DataBean holds five int switches, all readable through
 * getters.
 */
package com.syvovan.HaiJiang.forum.user.model.entity;

import com.syvovan.HaiJiang.core.base.BaseBean;

/**
 * Reply of UsersAPI/GetUserNotice, the notification switches (1 on, 0 off).
 */
public class NoticeBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Only Praise has a setter, so it is the one switch code can change on a parsed bean. The
         * others keep what the reply gave them, or 0 if absent.
         */
        private int MainSwitch;
        private int Comment;
        private int ATMe;
        private int Praise;
        private int System;

        public int getMainSwitch() {
            return MainSwitch;
        }

        public int getComment() {
            return Comment;
        }

        public int getATMe() {
            return ATMe;
        }

        public int getPraise() {
            return Praise;
        }

        public void setPraise(int Praise) {
            this.Praise = Praise;
        }

        public int getSystem() {
            return System;
        }
    }
}
