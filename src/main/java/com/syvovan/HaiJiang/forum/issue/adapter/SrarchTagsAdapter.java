/*
 * Shows tag search results and highlights the current search terms inside each tag name.
 * setSearchInfo stores the search text, and showItemContent splits it with StringUtil; when any
 * terms come out, StringUtil.addChild builds an HTML version of the name that Html.fromHtml
 * renders, and otherwise the plain name is shown.
 */
package com.syvovan.HaiJiang.forum.issue.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.forum.issue.model.entiey.SearchTagBean;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.util.StringUtil;

import java.util.List;

public class SrarchTagsAdapter extends CommonAdapter<SearchTagBean.DataBean> {
    private Context context;

    /**
     * Only stores the text, so it must be set before rows are bound or the adapter must be
     * notified afterwards.
     */
    public void setSearchInfo(String searchInfo) {
        this.searchInfo = searchInfo;
    }

    private String searchInfo;
    @BindView(R.id.searchInfoTv)
    public TextView searchInfoTv;

    public SrarchTagsAdapter(List<SearchTagBean.DataBean> datas, Context context) {
        super(datas, context);
        this.context = context;
    }

    @Override
    protected void showItemContent(ViewHolder viewHolder, int position,SearchTagBean.DataBean listBean) {
        // A null item leaves the row's views as they were.
        if (listBean != null) {
            //拼接标签
            StringBuffer sb = new StringBuffer("");
            List<String> list = StringUtil.StringToList(searchInfo);
            if (list != null && list.size() > 0) {
                // A blank tag name shows empty text instead of going through the HTML builder.
                if (!StringUtil.isEmptyNull(listBean.getTagName())) searchInfoTv.setText(Html.fromHtml(StringUtil.addChild(listBean.getTagName(), list, sb).toString()));
                else searchInfoTv.setText("");
            } else {
                // Without any search terms the plain tag name is shown.
                searchInfoTv.setText(listBean.getTagName());
            }
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_issue_search_tag;
    }
}
