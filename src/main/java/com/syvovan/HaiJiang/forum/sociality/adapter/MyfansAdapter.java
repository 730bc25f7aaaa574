/*
 * Shows fans as myfollow_item rows, each with an avatar from the background image and the
 * nickname, grouped under letter headers. A row's section is the char code of the upper-cased
 * first character of getFirstEnglish. The tag header appears only on the row that
 * getPositionForSection finds first for that code, so datas needs to be sorted by that letter for
 * each group to be contiguous with its header on top.
 */
package com.syvovan.HaiJiang.forum.sociality.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.forum.sociality.model.MyfansBean;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.view.CircleImageView;

import java.util.List;

public class MyfansAdapter extends CommonAdapter<MyfansBean.DataBean> {


    @BindView(R.id.user_img)
    public CircleImageView userImg;
    @BindView(R.id.tag)
    public TextView tag;
    @BindView(R.id.name)
    public TextView name;

    public MyfansAdapter(List<MyfansBean.DataBean> datas, Context context) {
        super(datas, context);

    }


    @Override
    protected int getLayoutId(int type) {
        return R.layout.myfollow_item;
    }

    @Override
    protected void showItemContent(ViewHolder holder, final int position, MyfansBean.DataBean itemData) {
        // For example, if rows 0 to 2 start with "a", "a" and "b", row 2 gets section 66, finds 2
        // as its first position, and shows the header "b" text.
        int section = getSectionForPosition(position);
        // show the letter header only on the first item of each section
        if (position == getPositionForSection(section)) {
            tag.setVisibility(View.VISIBLE);
            tag.setText(itemData.getFirstEnglish());
        } else {
            tag.setVisibility(View.GONE);
        }
        ImageLoderPresenter.getInstance().loadImage(getContext(),userImg, itemData.getBackgroundImg(), R.drawable.nodata_img);
        name.setText(itemData.getNickName());
    }

    /**
     * An initial of "b" is upper-cased to "B", so the section is 66.
     */
    public int getSectionForPosition(int position) {

        // Uses the upper-cased first character, as getPositionForSection does.
        return  (int) datas.get(position).getFirstEnglish().toUpperCase().charAt(0);
    }

    /**
     * A linear scan from the top, run once for each row bound. It returns the first index whose
     * upper-cased initial equals the section, or -1 when no row matches.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = datas.get(i).getFirstEnglish();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }


}
