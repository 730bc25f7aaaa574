/*
 * Binds each user search result into the item_user_search layout, with row views taken from the
 * annotated fields rather than looked up in the ViewHolder. showItemContent fills those views from
 * a SearchUserBean.DataBean.ListBean, picks the level icon, and chooses which follow control shows
 * by comparing the row's user with the userID stored in SPUtils.
 */
package com.syvovan.HaiJiang.forum.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.forum.home.model.entity.SearchUserBean;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.inject.annotation.OnClick;

import java.util.List;

/**
 * Users found by the search: avatar, name, level, signature, fans and post counts, and the follow
 * or unfollow control (both hidden on the user's own row).
 */
public class UserSearchAdapter extends CommonAdapter<SearchUserBean.DataBean.ListBean> {

    /**
     * Level n maps to LEVELS[n - 1], so levels 1 to 20 each have an icon; for example level 3
     * shows lv3.
     */
    private static final int[] LEVELS = {R.drawable.lv1, R.drawable.lv2, R.drawable.lv3, R.drawable.lv4,
            R.drawable.lv5, R.drawable.lv6, R.drawable.lv7, R.drawable.lv8, R.drawable.lv9, R.drawable.lv10,
            R.drawable.lv11, R.drawable.lv12, R.drawable.lv13, R.drawable.lv14, R.drawable.lv15,
            R.drawable.lv16, R.drawable.lv17, R.drawable.lv18, R.drawable.lv19, R.drawable.lv20};

    @BindView(R.id.headIv)
    @OnClick
    public ImageView headIv;
    @BindView(R.id.nameTv)
    public TextView nameTv;
    @BindView(R.id.levelIv)
    public ImageView levelIv;
    @BindView(R.id.infoTv)
    public TextView infoTv;
    @BindView(R.id.fansTv)
    public TextView fansTv;
    @BindView(R.id.issueTv)
    public TextView issueTv;
    @BindView(R.id.followTv)
    @OnClick
    public TextView followTv;//关注
    @BindView(R.id.cancelFollowRl)
    @OnClick
    public RelativeLayout cancelFollowRl;//已关注，点击取消关注
    @BindView(R.id.itemLl)
    @OnClick
    public LinearLayout itemLl;

    public UserSearchAdapter(List<SearchUserBean.DataBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, SearchUserBean.DataBean.ListBean t) {
        // A null item leaves the row's views showing whatever they held before.
        if (t != null) {
            ImageLoderPresenter.getInstance().loadImage(context, headIv, t.getHeadImg(), R.drawable.img_default_head);
            nameTv.setText(t.getNickName());
            // Levels out of range, such as 0 or 21, hide the icon; VISIBLE is set again in range
            // so a reused row does not stay hidden.
            if (t.getLevel() >= 1 && t.getLevel() <= LEVELS.length) {
                levelIv.setVisibility(View.VISIBLE);
                levelIv.setImageResource(LEVELS[t.getLevel() - 1]);
            } else {
                levelIv.setVisibility(View.GONE);
            }
            infoTv.setText(t.getSignature());
            fansTv.setText("粉丝 " + t.getFansNum());
            issueTv.setText("动态 " + t.getDynamicNum());
            // With no stored userID the default 0 is compared. Each branch sets both controls, so
            // a reused row never shows both; isFollow 0 shows the follow control and any other
            // value shows the followed one.
            if (t.getID() == SPUtils.get(context, "userID", 0)) {
                followTv.setVisibility(View.GONE);
                cancelFollowRl.setVisibility(View.GONE);
            } else if (t.getIsFollow() == 0) {
                followTv.setVisibility(View.VISIBLE);
                cancelFollowRl.setVisibility(View.GONE);
            } else {
                followTv.setVisibility(View.GONE);
                cancelFollowRl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_user_search;
    }
}
