/*
 * Binds conversation entries to rows with a title, an icon and a selection checkbox. Rows whose
 * conversation ID is one of four fixed values are collapsed to zero size, which hides them while
 * they keep their place in the list. When setSelected(true) has been called, each row shows a
 * checkbox set from the entry's own selected state. Checkbox changes go to the listener set
 * through setmOnSelectChangedListener, along with the row's position and data. The adapter itself
 * never writes the new state back into the entry.
 */
package com.syvovan.HaiJiang.forum.like.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.inject.annotation.OnClick;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.view.CircleImageView;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

public class FriendAdapter extends CommonAdapter<ConversationInfo> {
    private boolean isSelected = false;
    private int mPreSelectedPosition;
    @BindView(R.id.contact_check_box)
    public CheckBox ccSelect;
    public ConversationListLayout.OnSelectChangedListener mOnSelectChangedListener;
    @BindView(R.id.item)
    public LinearLayout item;
    public FriendAdapter(List<ConversationInfo> datas, Context context) {
        super(datas, context);
    }
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setmOnSelectChangedListener(ConversationListLayout.OnSelectChangedListener mOnSelectChangedListener) {
        this.mOnSelectChangedListener = mOnSelectChangedListener;
    }


    @BindView(R.id.nameTv)
    public TextView nameTv;
    @BindView(R.id.imageUrl)
    @OnClick
    public CircleImageView imageUrl;
    @Override
    protected void showItemContent(ViewHolder holder, final int position, ConversationInfo data) {
        if (data != null) {
            // The same LayoutParams object is changed and set again on every bind. Both branches
            // set height and width, so a collapsed row that is recycled for a normal entry is
            // restored to wrap-content height and full width.
            ViewGroup.LayoutParams lp = item.getLayoutParams();
            // Items with these reserved conversation IDs are collapsed to zero size
            if (data.getId().equals("999999")
                    || data.getId().equals("555555") || data.getId().equals("666666") || data.getId().equals("888888")) {
                lp.height = 0;
                lp.width = 0;
            } else {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            item.setLayoutParams(lp);
            nameTv.setText(data.getTitle());
            // A null or empty icon URL shows img_default_head. Otherwise the URL is loaded, with
            // nodata_img as the loader's default.
            if (!StringUtil.isEmptyNull(data.getIconUrl())) {
                ImageLoderPresenter.getInstance().loadImage(getContext(), imageUrl, data.getIconUrl(), R.drawable.nodata_img);
            }else {
                imageUrl.setImageResource(R.drawable.img_default_head);
            }
            if (isSelected){
                ccSelect.setVisibility(View.VISIBLE);
                // The listener is removed before setChecked. Otherwise a recycled row's old
                // listener would fire for the new check state and report the previous entry's
                // position and data.
                ccSelect.setOnCheckedChangeListener(null);
                ccSelect.setChecked(data.isSelected());
                // Only user toggles reach the listener, because it is attached after the initial
                // state is set. Nothing happens if no listener was set.
                ccSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (mOnSelectChangedListener != null){
                            mOnSelectChangedListener.onSelectChanged(position,data,isChecked);
                        }
                    }
                });
            }else {
                // With selection off, the checkbox is hidden but its listener and check state stay
                // as they were. They are reset the next time the row is bound with selection on.
                ccSelect.setVisibility(View.GONE);
            }
        }
    }
    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.friend_item;
    }
}
