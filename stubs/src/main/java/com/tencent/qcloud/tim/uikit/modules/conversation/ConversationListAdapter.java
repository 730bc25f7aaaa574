// Small stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, this app's customised copy), written for this project.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Rows of a ConversationListLayout: icon with unread count, title, time and last message.
 */
public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.ConversationHolder> {
    private List<ConversationInfo> mDataSource = new ArrayList<>();
    private ConversationListLayout layout;

    public void setDataProvider(ConversationProvider provider) {
        mDataSource = provider.getDataSource();
        provider.attachAdapter(this);
        notifyDataSetChanged();
    }

    /**
     * The live list shown (it changes as conversations change).
     */
    public List<ConversationInfo> getmDataSource() {
        return mDataSource;
    }

    public ConversationInfo getItem(int position) {
        return mDataSource.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        layout = (ConversationListLayout) recyclerView;
    }

    @NonNull
    @Override
    public ConversationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConversationHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationHolder holder, int position) {
        holder.bind(getItem(position));
    }

    static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    class ConversationHolder extends RecyclerView.ViewHolder {
        final ImageView iconIv;
        final TextView unreadTv;
        final TextView titleTv;
        final TextView timeTv;
        final TextView lastMsgTv;

        ConversationHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setGravity(Gravity.CENTER_VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.setPadding(dp(context, 16), dp(context, 10), dp(context, 16), dp(context, 10));
            root.setBackgroundColor(Color.WHITE);

            FrameLayout iconFrame = new FrameLayout(context);
            root.addView(iconFrame, new LinearLayout.LayoutParams(dp(context, 52), dp(context, 52)));
            iconIv = new ImageView(context);
            iconIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(dp(context, 48), dp(context, 48));
            iconParams.gravity = Gravity.BOTTOM | Gravity.START;
            iconFrame.addView(iconIv, iconParams);
            unreadTv = new TextView(context);
            unreadTv.setTextColor(Color.WHITE);
            unreadTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            unreadTv.setGravity(Gravity.CENTER);
            unreadTv.setMinWidth(dp(context, 16));
            unreadTv.setPadding(dp(context, 4), 0, dp(context, 4), 0);
            GradientDrawable dot = new GradientDrawable();
            dot.setColor(Color.RED);
            dot.setCornerRadius(dp(context, 8));
            unreadTv.setBackground(dot);
            FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(context, 16));
            dotParams.gravity = Gravity.TOP | Gravity.END;
            iconFrame.addView(unreadTv, dotParams);

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams textsParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            textsParams.leftMargin = dp(context, 12);
            root.addView(texts, textsParams);

            LinearLayout top = new LinearLayout(context);
            top.setOrientation(LinearLayout.HORIZONTAL);
            texts.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            titleTv = new TextView(context);
            titleTv.setTextColor(Color.parseColor("#222222"));
            titleTv.setSingleLine(true);
            titleTv.setEllipsize(TextUtils.TruncateAt.END);
            top.addView(titleTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            timeTv = new TextView(context);
            timeTv.setTextColor(Color.parseColor("#999999"));
            top.addView(timeTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            lastMsgTv = new TextView(context);
            lastMsgTv.setTextColor(Color.parseColor("#999999"));
            lastMsgTv.setSingleLine(true);
            lastMsgTv.setEllipsize(TextUtils.TruncateAt.END);
            LinearLayout.LayoutParams lastParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lastParams.topMargin = dp(context, 4);
            texts.addView(lastMsgTv, lastParams);
        }

        void bind(final ConversationInfo info) {
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, layout.itemTopTextSize);
            lastMsgTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, layout.itemBottomTextSize);
            timeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, layout.itemDateTextSize);
            titleTv.setText(info.getTitle());
            timeTv.setText(info.getLastMessageTime() > 0 ? DateTimeUtil.getTimeFormatText(new Date(info.getLastMessageTime() * 1000)) : "");
            lastMsgTv.setText(info.getLastMessage() != null ? String.valueOf(info.getLastMessage().getExtra()) : "");
            if (info.getUnRead() > 0 && !layout.unreadDotDisabled) {
                unreadTv.setVisibility(View.VISIBLE);
                unreadTv.setText(info.getUnRead() > 99 ? "99+" : "" + info.getUnRead());
            } else {
                unreadTv.setVisibility(View.GONE);
            }
            GradientDrawable placeholder = new GradientDrawable();
            placeholder.setColor(Color.parseColor("#DDDDDD"));
            placeholder.setShape(layout.roundIcon ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            RequestOptions options = new RequestOptions().placeholder(placeholder);
            if (layout.roundIcon) {
                options = options.circleCrop();
            }
            if (TextUtils.isEmpty(info.getIconUrl())) {
                Glide.with(iconIv).clear(iconIv);
                iconIv.setImageDrawable(placeholder);
            } else {
                Glide.with(iconIv).load(info.getIconUrl()).apply(options).into(iconIv);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (layout.onItemClickListener != null) {
                        layout.onItemClickListener.onItemClick(v, getAdapterPosition(), info);
                    }
                }
            });
        }
    }
}
