/*
 * Shows Contact entries in a RecyclerView where each entry's type picks the row: 0 inflates a
 * letter index row and 1 a contact row with avatar and name. Index rows and contacts are
 * interleaved in datas itself, and an index row shows its entry's name. When setSelected(true) is
 * on, contact rows show a checkbox whose state is held in checkedPositions by adapter position,
 * and each toggle sends a ConversationInfo built from the contact to mOnSelectChangedListener.
 * Taps on the avatar or row layout go to ItemChildClick. setSelected and setDatas only change
 * fields, so rows already on screen update only after the list is rebound.
 */
package com.syvovan.HaiJiang.forum.sociality.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.forum.sociality.model.Contact;
import com.syvovan.HaiJiang.view.CircleImageView;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MyFollowAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Contact> datas;
    public ConversationListLayout.OnSelectChangedListener mOnSelectChangedListener;
    private ItemChildClick childClick;
    /**
     * Selection mode, read on every bind of a contact row; false keeps the checkboxes hidden.
     */
    private boolean isSelected=false;
    /**
     * Keys are adapter positions, so each one refers to whatever contact sits at that index of
     * datas when the row is bound.
     */
    private final Set<Integer> checkedPositions = new HashSet<>();

    public void setSelected(boolean selected){
        isSelected=selected;
    }

    public void setmOnSelectChangedListener(ConversationListLayout.OnSelectChangedListener mOnSelectChangedListener) {
        this.mOnSelectChangedListener = mOnSelectChangedListener;
    }

    public MyFollowAdapter(Context context, List<Contact> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setChildClick(ItemChildClick childClick) {
        this.childClick = childClick;
    }

    public List<Contact> getDatas() {
        return datas;
    }

    public void setDatas(List<Contact> datas) {
        this.datas = datas;
    }

    /**
     * A new layout is inflated for each holder and passed through ScreenAdapterTools before its
     * views are looked up.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 0: letter index row, 1: contact row
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_character, parent, false);
            ScreenAdapterTools.getInstance().loadView(view);
            return new CharacterHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.myfollow_item, parent, false);
            ScreenAdapterTools.getInstance().loadView(view);
            return new ContactHolder(view);
        }
        // Any other view type returns null here, so getType of every Contact has to be 0 or 1.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ContactHolder) {
            // The avatar is loaded with nodata_img passed as the loader's default drawable, then
            // the contact's name is set.
            ImageLoderPresenter.getInstance().loadImage(context,((ContactHolder) holder).userImg,datas.get(position).getHead(),R.drawable.nodata_img);
            ((ContactHolder) holder).name.setText(datas.get(position).getName());
            // In selection mode the old listener is removed before setChecked. A recycled checkbox
            // would otherwise fire the listener of the row it last showed, changing
            // checkedPositions and notifying mOnSelectChangedListener for the wrong contact.
            if (isSelected){
                ((ContactHolder) holder).contact_check_box.setVisibility(View.VISIBLE);
                ((ContactHolder) holder).contact_check_box.setOnCheckedChangeListener(null);
                ((ContactHolder) holder).contact_check_box.setChecked(checkedPositions.contains(position));
                ((ContactHolder) holder).contact_check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // position is the value captured when the row was bound; checking the
                        // third row adds 2 to the set and unchecking it removes 2.
                        if (isChecked) {
                            checkedPositions.add(position);
                        } else {
                            checkedPositions.remove(position);
                        }
                        // A new ConversationInfo is built on each toggle, titled with the
                        // contact's name and with the numeric id turned into a string.
                        ConversationInfo conversationInfo = new ConversationInfo();
                        conversationInfo.setTitle(datas.get(position).getName());
                        conversationInfo.setId(datas.get(position).getId()+"");
                        // The listener gets the position, the contact's info and the new checked
                        // state, so it can track selections itself.
                        if (mOnSelectChangedListener != null) {
                            mOnSelectChangedListener.onSelectChanged(position,conversationInfo, isChecked);
                        }
                    }
                });
            }else {
                ((ContactHolder) holder).contact_check_box.setVisibility(View.GONE);
            }
            ((ContactHolder) holder).userImg.setOnClickListener(new View.OnClickListener() {
                // The avatar and the row layout both send the bound position to the same callback,
                // and the view argument lets the receiver tell which one was tapped.
                @Override
                public void onClick(View v) {
                   if (childClick!=null){
                       childClick.childClick(v,position);
                   }
                }
            });
            ((ContactHolder) holder).linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (childClick!=null){
                        childClick.childClick(v,position);
                    }
                }
            });

        } else if (holder instanceof CharacterHolder) {
            ((CharacterHolder) holder).titleTv.setText(datas.get(position).getName());
        }
    }

    /**
     * The view type is read straight from the entry at that position, which is how index rows and
     * contact rows come to be mixed in one list.
     */
    @Override
    public int getItemViewType(int position) {
        return datas.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so the bind methods never index into datas in
        // that case.
        if (datas != null && datas.size() > 0) {
            return datas.size();
        }
        return 0;
    }

    /**
     * Looks up the views of myfollow_item once, when the holder is created, so binding only sets
     * their contents.
     */
    static class ContactHolder extends ViewHolder {

        TextView tag;
        CircleImageView userImg;
        TextView name;
        CheckBox contact_check_box;
        LinearLayout linearLayout;

        ContactHolder(View viewItem) {
            super(viewItem);
            tag = (TextView) viewItem.findViewById(R.id.tag);
            userImg = (CircleImageView) viewItem.findViewById(R.id.user_img);
            name = (TextView) viewItem.findViewById(R.id.name);
            contact_check_box = (CheckBox) viewItem.findViewById(R.id.contact_check_box);
            linearLayout = (LinearLayout) viewItem.findViewById(R.id.linearLayout);
        }
    }

    /**
     * Holds the title view of item_character, which shows the index entry's name.
     */
    static class CharacterHolder extends ViewHolder {
        TextView titleTv;

        CharacterHolder(View viewItem) {
            super(viewItem);
            titleTv = (TextView) viewItem.findViewById(R.id.titleTv);
        }
    }

    /**
     * Receives taps on a contact's avatar or row layout, together with the adapter position at
     * bind time.
     */
    public interface ItemChildClick {
        void childClick(View view, int position);
    }

}
