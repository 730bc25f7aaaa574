/*
 * Models the parsed reply of the system notice list. Data wraps a total count and the page's
 * notices. Each notice carries a numeric type, a time, the shown message and an Event JSON string.
 * The type decides which notice event class that string should be read as.
 */
package com.syvovan.HaiJiang.forum.sociality.model;

import com.syvovan.HaiJiang.core.base.BaseBean;
import java.util.List;

/**
 * Reply of the system notice list: {"Data":{"totalcount","datalist":[...]}}.
 */
public class NoticeBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Read-only wrapper: totalcount and datalist have getters only.
     */
    public static class DataBean {

        private int totalcount;
        private List<DatalistBean> datalist;

        public int getTotalcount() {
            return totalcount;
        }

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        /**
         * Event is the JSON of the event, read as Notice409Bean (type 401), Notice406Bean (406) or Notice411Bean (411).
         */
        public static class DatalistBean {

            /**
             * Selects the class for Event: 401 is read as Notice409Bean, despite that class's
             * name.
             */
            private int Type;
            private long CTime;
            private String Message;
            /**
             * Raw JSON text, not a parsed object; it has a getter but no setter, and its shape
             * depends on Type.
             */
            private String Event;

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public long getCTime() {
                return CTime;
            }

            public void setCTime(long CTime) {
                this.CTime = CTime;
            }

            public String getMessage() {
                return Message;
            }

            public void setMessage(String Message) {
                this.Message = Message;
            }

            public String getEvent() {
                return Event;
            }
        }
    }
}
