/*
 * Shows a blocked-contacts list in which section header rows and contact rows share one
 * RecyclerView, each row chosen by its Contact's type (0 for a header, 1 for a contact). Contact
 * rows show an avatar, a name and a button, and a button click reports the position and Contact
 * through BlackListChildClick. The list is held by reference and can be swapped with setDatas.
 */
package com.syvovan.HaiJiang.forum.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.forum.sociality.model.Contact;
import com.syvovan.HaiJiang.view.CircleImageView;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class MyBlackListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Contact> datas;
    /**
     * Null until set; while it is null, button clicks do nothing. It is read at click time.
     */
    private BlackListChildClick blackListChildClick;

    public void setBlackListChildClick(BlackListChildClick blackListChildClick) {
        this.blackListChildClick = blackListChildClick;
    }

    public MyBlackListAdapter(Context context, List<Contact> datas) {
        this.context = context;
        this.datas = datas;
    }

    public List<Contact> getDatas() {
        return datas;
    }

    /**
     * Only the reference is replaced and nothing is notified, so shown rows change only after the
     * caller triggers a refresh.
     */
    public void setDatas(List<Contact> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public com.syvovan.HaiJiang.core.recycler.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 0 inflates the header layout and type 1 the contact layout, each passed through
        // ScreenAdapterTools.loadView before being wrapped. Any other type returns null, so every
        // Contact's type must be 0 or 1.
        if (viewType == 0) {
            View characterView = LayoutInflater.from(context).inflate(R.layout.item_character, parent, false);
            ScreenAdapterTools.getInstance().loadView(characterView);
            return new CharacterHolder(characterView);
        } else if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.myblacklist_item, parent, false);
            ScreenAdapterTools.getInstance().loadView(itemView);
            return new ContactHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ContactHolder) {
            // The avatar loads from the contact's head URL with nodata_img as the default.
            ImageLoderPresenter.getInstance().loadImage(context, ((ContactHolder) holder).userImg, datas.get(position).getHead(), R.drawable.nodata_img);
            ((ContactHolder) holder).name.setText(datas.get(position).getName());
            ((ContactHolder) holder).tv_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (blackListChildClick != null) {
                        blackListChildClick.blackListChildClick(v, position, datas.get(position));
                    }
                }
            });
        } else if (holder instanceof CharacterHolder) {
            ((CharacterHolder) holder).titleTv.setText(datas.get(position).getName());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The Contact's type is used directly as the view type that onCreateViewHolder switches
        // on.
        int type = datas.get(position).getType();//人物或者分类 类型
        return type;
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports no rows, so the other methods are not asked to read from
        // it.
        if (datas == null || datas.size() <= 0) {
            return 0;
        }
        return datas.size();
    }

    static class ContactHolder extends com.syvovan.HaiJiang.core.recycler.ViewHolder {
        TextView tag;
        CircleImageView userImg;
        TextView name;
        TextView tv_btn;

        ContactHolder(View itemView) {
            super(itemView);
            tag = itemView.findViewById(R.id.tag);
            userImg = itemView.findViewById(R.id.user_img);
            name = itemView.findViewById(R.id.name);
            tv_btn = itemView.findViewById(R.id.tv_btn);
        }
    }

    /**
     * Receives the clicked button, the row position and the Contact at that position.
     */
    public interface BlackListChildClick {
        void blackListChildClick(View view, int position, Contact mContact);
    }

    static class CharacterHolder extends com.syvovan.HaiJiang.core.recycler.ViewHolder {
        TextView titleTv;

        CharacterHolder(View contentView) {
            super(contentView);
            titleTv = contentView.findViewById(R.id.titleTv);
        }
    }

}
