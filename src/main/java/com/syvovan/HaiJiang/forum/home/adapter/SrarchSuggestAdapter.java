/*
 * Lists search suggestions, marking the current search key inside each suggestion's text. The key
 * set with setSearchInfo is split by StringUtil.StringToList at bind time, so set it before rows
 * bind.
 */
package com.syvovan.HaiJiang.forum.home.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.forum.home.model.entity.SuggestBean;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.util.StringUtil;

import java.util.List;

public class SrarchSuggestAdapter extends CommonAdapter<SuggestBean.DataBean> {
    @BindView(R.id.searchInfoTv)
    public TextView searchInfoTv;
    private Context context;
    private String searchInfo;

    /**
     * Stored as given; splitting happens for each bound row.
     */
    public void setSearchInfo(String key) {
        searchInfo = key;
    }

    public SrarchSuggestAdapter(List<SuggestBean.DataBean> datas, Context context) {
        super(datas, context);
        this.context = context;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, SuggestBean.DataBean t) {
        if (t != null) {
            StringBuffer buffer = new StringBuffer("");
            // When the key yields words, the text and words go to StringUtil.addChild with a new
            // buffer for this row, and the output is rendered through Html.fromHtml. An empty
            // suggestion shows blank. With no words, the raw text is shown.
            List<String> stringList = StringUtil.StringToList(searchInfo);
            if (stringList != null && stringList.size() > 0) {
                if (!StringUtil.isEmptyNull(t.getText())) {
                    searchInfoTv.setText(Html.fromHtml(StringUtil.addChild(t.getText(), stringList, buffer).toString()));
                } else {
                    searchInfoTv.setText("");
                }
            } else {
                searchInfoTv.setText(t.getText());
            }
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_issue_search_tag;
    }
}
