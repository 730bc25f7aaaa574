/*
 * Maps the suggestion reply, whose Data is a bare list of text entries rather than a wrapper.
 * SearchActivity also builds DataBean objects by hand for its history chips, so the same holder
 * serves both lists.
 */
package com.syvovan.HaiJiang.forum.home.model.entity;

import com.syvovan.HaiJiang.core.base.BaseBean;
import java.util.List;

/**
 * Reply of the search suggestions: {"Data":[{"Text"}]}.
 */
public class SuggestBean extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * The suggested text; a tap on a suggestion searches exactly this string.
         */
        private String Text;

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }
    }
}
