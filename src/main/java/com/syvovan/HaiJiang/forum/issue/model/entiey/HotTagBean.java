/*
 * Models the tag-list reply. Data holds the list, and each DataBean pairs a tag's ID with its
 * TagName. The field names spell the reply's keys, so renaming a field changes which key it maps
 * to.
 */
package com.syvovan.HaiJiang.forum.issue.model.entiey;

import com.syvovan.HaiJiang.core.base.BaseBean;
import java.util.List;

/**
 * Reply of the tag lists (hot tags, and the tag search through SearchTagBean): {"Data":[{"ID","TagName"}]}.
 */
public class HotTagBean extends BaseBean {

    /**
     * Stays null until setData is called or the reply fills it, so readers must check it before
     * iterating.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int ID;
        private String TagName;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getTagName() {
            return TagName;
        }

        public void setTagName(String TagName) {
            this.TagName = TagName;
        }
    }
}
