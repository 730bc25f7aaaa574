package com.syvovan.HaiJiang.forum.issue.model.entiey;

import com.syvovan.HaiJiang.core.base.BaseBean;

/**
 * Reply of UploadAPI/FileUpload: {"Data":{"ImageUrl"}}, the address of the stored file. Used by every upload
 * (comment image, post images, head and background image, feedback).
 */
public class UpImgBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String ImageUrl;

        public String getImageUrl() {
            return ImageUrl;
        }
    }
}
