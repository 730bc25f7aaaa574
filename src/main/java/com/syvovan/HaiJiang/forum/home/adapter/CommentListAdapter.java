/*
 * Renders the top-level comments of an issue. Each row shows a name, the text, a like count and
 * icon, the time, a level badge, a circular avatar, an optional attached image, and a nested
 * CommentListView of replies with a line counting further replies. Each bind reads the user id
 * stored in SPUtils to decide whether delete is offered; hostId, set by the caller, also grants
 * delete and is handed down to the nested reply list. View tags on headIv and comImgIv hold the
 * last requested URL, so unchanged images are not reloaded when rows are rebound.
 */
package com.syvovan.HaiJiang.forum.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.auto.UIUtils;
import com.syvovan.HaiJiang.core.image.ImageConfig;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.util.TimeUtils;
import com.syvovan.HaiJiang.forum.home.model.entity.IssueCommentBean;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.inject.annotation.OnClick;
import com.syvovan.HaiJiang.view.comment.CommentListView;

import java.util.List;

public class CommentListAdapter extends CommonAdapter<IssueCommentBean.DataBean.CommentListBean> {

    @BindView(R.id.headIv)
    @OnClick
    public ImageView headIv;

    @BindView(R.id.nameTv)
    public TextView nameTv;

    @BindView(R.id.infoTv)
    public TextView infoTv;

    @BindView(R.id.likeLl)
    @OnClick
    public LinearLayout likeLl;

    @BindView(R.id.likeTv)
    public TextView likeTv;

    @BindView(R.id.timeTv)
    public TextView timeTv;

    @BindView(R.id.likeIv)
    public ImageView likeIv;

    @BindView(R.id.hostTv)
    public TextView hostTv;

    @BindView(R.id.commentLl)
    public LinearLayout commentLl;

    @BindView(R.id.commentListView)
    public CommentListView commentListView;

    @BindView(R.id.comImgIv)
    @OnClick
    public ImageView comImgIv;

    @BindView(R.id.moreCommentTv)
    public TextView moreCommentTv;

    @BindView(R.id.levelIv)
    public ImageView levelIv;

    @BindView(R.id.delRl)
    @OnClick
    public RelativeLayout delRl;

    @BindView(R.id.itemLl)
    @OnClick
    public LinearLayout itemLl;

    /**
     * Passed to commentListView on each bind and compared with the stored user id; when they
     * match, delete is shown on every comment.
     */
    private int hostId = 0;

    private Context context;

    public CommentListAdapter(List<IssueCommentBean.DataBean.CommentListBean> datas, Context context) {
        super(datas, context);
        this.context = context;
    }

    /**
     * Only stores the id; rows already bound reflect it after their next bind.
     */
    public void setHostId(int hostId) {
        this.hostId = hostId;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, IssueCommentBean.DataBean.CommentListBean work) {
        if (work != null) {
            if (!TextUtils.isEmpty(work.getNickName())) {
                nameTv.setText(work.getNickName());
            } else {
                nameTv.setText("匿名");
            }
            if (!TextUtils.isEmpty(work.getComContent())) {
                infoTv.setText(work.getComContent());
            } else {
                infoTv.setText("");
            }
            // Counts of 10000 or more are shown in units of ten thousand with two decimals and a W
            // suffix. For example, 12345 / 10000.0 = 1.2345 is formatted as "1.23W", while 9999
            // stays "9999". String.format uses the default locale, so the decimal separator
            // follows the device locale.
            if (work.getPraiseCount() >= 10000) {
                likeTv.setText(String.format("%.2f", work.getPraiseCount() / 10000.0) + "W");
            } else {
                likeTv.setText(work.getPraiseCount() + "");
            }
            // Any non-zero praise value, not just 1, selects the liked icon and colour.
            if (work.getPraise() == 0) {
                likeIv.setImageResource(R.drawable.no_like);
                likeTv.setTextColor(Color.parseColor("#b5b5b5"));
            } else {
                likeIv.setImageResource(R.drawable.like);
                likeTv.setTextColor(Color.parseColor("#ff98b4"));
            }
            timeTv.setText(TimeUtils.fromatDate(work.getCTime(), "yyyy/MM/dd HH:mm"));
            // The stored user id defaults to 0 when none is saved.
            int userID = (int) SPUtils.get(context, "userID", 0);
            // Delete is shown when the current user wrote the comment or equals hostId. For
            // example, with userID 7, either a creator of 7 or a hostId of 7 shows delRl.
            if ((work.getCreater()) == userID || hostId == userID) {
                delRl.setVisibility(View.VISIBLE);
            } else {
                delRl.setVisibility(View.GONE);
            }
            // Levels 1 to 20 pick lv1 to lv20. Other values leave levelIv showing its previous
            // drawable.
            switch (work.getLevel()) {
                case 1:
                    levelIv.setImageResource(R.drawable.lv1);
                    break;
                case 2:
                    levelIv.setImageResource(R.drawable.lv2);
                    break;
                case 3:
                    levelIv.setImageResource(R.drawable.lv3);
                    break;
                case 4:
                    levelIv.setImageResource(R.drawable.lv4);
                    break;
                case 5:
                    levelIv.setImageResource(R.drawable.lv5);
                    break;
                case 6:
                    levelIv.setImageResource(R.drawable.lv6);
                    break;
                case 7:
                    levelIv.setImageResource(R.drawable.lv7);
                    break;
                case 8:
                    levelIv.setImageResource(R.drawable.lv8);
                    break;
                case 9:
                    levelIv.setImageResource(R.drawable.lv9);
                    break;
                case 10:
                    levelIv.setImageResource(R.drawable.lv10);
                    break;
                case 11:
                    levelIv.setImageResource(R.drawable.lv11);
                    break;
                case 12:
                    levelIv.setImageResource(R.drawable.lv12);
                    break;
                case 13:
                    levelIv.setImageResource(R.drawable.lv13);
                    break;
                case 14:
                    levelIv.setImageResource(R.drawable.lv14);
                    break;
                case 15:
                    levelIv.setImageResource(R.drawable.lv15);
                    break;
                case 16:
                    levelIv.setImageResource(R.drawable.lv16);
                    break;
                case 17:
                    levelIv.setImageResource(R.drawable.lv17);
                    break;
                case 18:
                    levelIv.setImageResource(R.drawable.lv18);
                    break;
                case 19:
                    levelIv.setImageResource(R.drawable.lv19);
                    break;
                case 20:
                    levelIv.setImageResource(R.drawable.lv20);
                    break;
            }
            if (!TextUtils.isEmpty(work.getHeadImg())) {
                // The tag on headIv is the URL last requested for this view. A matching URL skips
                // the animated load, and a new view has a null tag, which always triggers the
                // load.
                if (!work.getHeadImg().equals(headIv.getTag(R.id.headIv))) {
                    ImageConfig config = new ImageConfig();
                    config.defaultResId = R.drawable.nodata_img;
                    config.context = context;
                    config.isCircle = true;
                    config.isGaussian = false;
                    config.imageUrl = work.getHeadImg();
                    config.imageView = headIv;
                    ImageLoderPresenter.getInstance().loadImageAnimation(config);
                    headIv.setTag(R.id.headIv, work.getHeadImg());
                }
            } else {
                headIv.setImageResource(R.drawable.nodata_img);
                // Clearing the tag makes the next non-empty avatar URL load again, even if it
                // matches an earlier one.
                headIv.setTag(R.id.headIv, null);
            }


            if (!TextUtils.isEmpty(work.getImgUrl())) {
                comImgIv.setVisibility(View.VISIBLE);
                // The attached image uses the same tag scheme. It is loaded with corners of radius
                // 20 scaled by UIUtils and img_default_yuan as placeholder. When the URL is empty,
                // only visibility changes and the tag is kept.
                if (!work.getImgUrl().equals(comImgIv.getTag(R.id.comImgIv))) {
                    ImageLoderPresenter.getInstance().loadRound(context, comImgIv, work.getImgUrl(), (int) UIUtils.getInstance(context).getScaleValue(20), R.drawable.img_default_yuan);
                    comImgIv.setTag(R.id.comImgIv, work.getImgUrl());
                }
            } else {
                comImgIv.setVisibility(View.GONE);
            }
            // The replies section appears only when childes is non-null and non-empty; a null list
            // and an empty list both hide commentLl.
            if (work.getChildes() != null && work.getChildes().size() != 0) {
                commentLl.setVisibility(View.VISIBLE);
                // The nested list receives this comment's children and the same hostId on every
                // bind.
                commentListView.setDatas(work.getChildes());
                commentListView.setHostId(hostId);
                commentListView.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        IssueCommentBean.DataBean.CommentListBean.ChildesBean childesBean = work.getChildes().get(i);
                        int userID = (int) SPUtils.get(context, "userID", 0);
                        if (userID == childesBean.getCreater()) {

                        }
                    }
                });

                commentListView.setOnItemLongClickListener(new CommentListView.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int i) {

                    }
                });

                // The text counts the replies beyond the first two. For example, a repliesCount of
                // 5 puts 3 in the text, and a count of 2 or fewer hides the line.
                if (work.getRepliesCount() > 2) {
                    moreCommentTv.setVisibility(View.VISIBLE);
                    moreCommentTv.setText("更多" + (work.getRepliesCount() - 2) + "条回复");
                } else {
                    moreCommentTv.setVisibility(View.GONE);
                }
            } else {
                commentLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_comment_list;
    }
}
