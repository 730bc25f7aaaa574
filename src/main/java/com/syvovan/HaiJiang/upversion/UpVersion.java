package com.syvovan.HaiJiang.upversion;

/**
 * Reply of UsersAPI/GetIsNewApp: whether a newer app exists and where to get it.
 */
public class UpVersion {

    private int Code;
    private String Message;
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * 1 when a newer version exists.
         */
        private int IsNewApp;
        private UpdateAppBean UpdateApp;

        public int getIsNewApp() {
            return IsNewApp;
        }

        public UpdateAppBean getUpdateApp() {
            return UpdateApp;
        }

        public static class UpdateAppBean {
            /**
             * Download address of the APK.
             */
            private String LinkUrl;
            /**
             * What is new, shown in the update dialog.
             */
            private String Tips;
            /**
             * 1 when the update may not be put off.
             */
            private int IsForce;

            public String getLinkUrl() {
                return LinkUrl;
            }

            public String getTips() {
                return Tips;
            }

            public int getIsForce() {
                return IsForce;
            }
        }
    }
}
