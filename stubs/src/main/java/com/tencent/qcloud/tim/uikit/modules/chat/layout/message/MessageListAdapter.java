// Small stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, this app's customised copy), written for this project.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.util.Date;

/**
 * Rows of a MessageLayout: a header at position 0, then one row per message of the ChatProvider
 * (time line, avatars, bubble, failed mark).
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = -99;
    private static final int TYPE_MESSAGE = 1;
    /** A time line is shown above a message sent more than this many seconds after the previous. */
    private static final long TIME_GAP = 5 * 60;

    private MessageLayout layout;
    private ChatProvider provider;

    public void setDataSource(ChatProvider provider) {
        this.provider = provider;
        notifyDataSourceChanged();
    }

    public void notifyDataSourceChanged() {
        notifyDataSetChanged();
        if (layout != null) {
            layout.scrollToEnd();
        }
    }

    /**
     * The message at an adapter position (position 0 is the header).
     */
    private MessageInfo getItem(int position) {
        return provider.getDataSource().get(position - 1);
    }

    @Override
    public int getItemCount() {
        return 1 + (provider == null ? 0 : provider.getDataSource().size());
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_MESSAGE;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        layout = (MessageLayout) recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View header = new View(parent.getContext());
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(parent.getContext(), 8)));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return new MessageHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MessageHolder) {
            MessageInfo previous = position > 1 ? getItem(position - 1) : null;
            ((MessageHolder) holder).bind(getItem(position), previous);
        }
    }

    static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    class MessageHolder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {
        final TextView timeTv;
        final LinearLayout body;
        final ImageView leftAvatar;
        final ImageView rightAvatar;
        final TextView statusTv;
        final FrameLayout contentFrame;

        MessageHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.setPadding(dp(context, 12), dp(context, 6), dp(context, 12), dp(context, 6));

            timeTv = new TextView(context);
            timeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            timeTv.setPadding(dp(context, 6), dp(context, 2), dp(context, 6), dp(context, 2));
            LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            timeParams.gravity = Gravity.CENTER_HORIZONTAL;
            timeParams.bottomMargin = dp(context, 6);
            root.addView(timeTv, timeParams);

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            int avatarSize = dp(context, 40);
            leftAvatar = new ImageView(context);
            leftAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(leftAvatar, new LinearLayout.LayoutParams(avatarSize, avatarSize));

            body = new LinearLayout(context);
            body.setOrientation(LinearLayout.HORIZONTAL);
            row.addView(body, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            statusTv = new TextView(context);
            statusTv.setText("!");
            statusTv.setTextColor(Color.RED);
            statusTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            statusParams.gravity = Gravity.CENTER_VERTICAL;
            body.addView(statusTv, statusParams);

            contentFrame = new FrameLayout(context);
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentParams.leftMargin = dp(context, 8);
            contentParams.rightMargin = dp(context, 8);
            body.addView(contentFrame, contentParams);

            rightAvatar = new ImageView(context);
            rightAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(rightAvatar, new LinearLayout.LayoutParams(avatarSize, avatarSize));
        }

        @Override
        public void addMessageContentView(View view) {
            contentFrame.removeAllViews();
            contentFrame.addView(view);
        }

        void bind(final MessageInfo info, MessageInfo previous) {
            Context context = itemView.getContext();
            if (previous == null || info.getMsgTime() - previous.getMsgTime() > TIME_GAP) {
                timeTv.setVisibility(View.VISIBLE);
                timeTv.setText(DateTimeUtil.getChatTimeText(new Date(info.getMsgTime() * 1000)));
                timeTv.setTextColor(layout.chatTimeFontColor);
                Drawable bubble = layout.chatTimeBubble;
                timeTv.setBackground(bubble == null || bubble.getConstantState() == null ? bubble : bubble.getConstantState().newDrawable());
            } else {
                timeTv.setVisibility(View.GONE);
            }

            boolean self = info.isSelf();
            leftAvatar.setVisibility(self ? View.INVISIBLE : View.VISIBLE);
            rightAvatar.setVisibility(self ? View.VISIBLE : View.INVISIBLE);
            body.setGravity((self ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
            ImageView avatar = self ? rightAvatar : leftAvatar;
            loadAvatar(avatar, self ? layout.userHeadImage : layout.otherUserHeadImage);
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (layout.onItemClickListener != null) {
                        layout.onItemClickListener.onUserIconClick(v, getAdapterPosition(), info);
                    }
                }
            });
            statusTv.setVisibility(self && info.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL ? View.VISIBLE : View.GONE);

            contentFrame.removeAllViews();
            contentFrame.setBackground(null);
            contentFrame.setPadding(0, 0, 0, 0);
            if (info.getMsgType() == MessageInfo.MSG_TYPE_IMAGE) {
                ImageView image = new ImageView(context);
                image.setAdjustViewBounds(true);
                image.setMaxWidth(dp(context, 160));
                image.setMaxHeight(dp(context, 160));
                contentFrame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                Glide.with(image).load(info.getDataPath()).into(image);
            } else if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM && layout.onCustomMessageDrawListener != null) {
                layout.onCustomMessageDrawListener.onDraw(this, info);
            } else {
                TextView text = new TextView(context);
                text.setText(String.valueOf(info.getExtra()));
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, layout.chatContextFontSize);
                text.setTextColor(self ? layout.rightChatContentFontColor : layout.leftChatContentFontColor);
                text.setMaxWidth(dp(context, 240));
                contentFrame.addView(text);
                GradientDrawable bubble = new GradientDrawable();
                bubble.setCornerRadius(dp(context, 8));
                bubble.setColor(self ? Color.WHITE : Color.parseColor("#FF98B4"));
                contentFrame.setBackground(bubble);
                contentFrame.setPadding(dp(context, 10), dp(context, 8), dp(context, 10), dp(context, 8));
            }
            contentFrame.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (layout.onItemClickListener != null) {
                        layout.onItemClickListener.onMessageLongClick(v, getAdapterPosition(), info);
                    }
                    return true;
                }
            });
        }

        private void loadAvatar(ImageView avatar, String url) {
            GradientDrawable placeholder = new GradientDrawable();
            placeholder.setColor(Color.parseColor("#DDDDDD"));
            placeholder.setCornerRadius(layout.avatarRadius);
            RequestOptions options = new RequestOptions().placeholder(placeholder);
            if (layout.avatarRadius > 0) {
                options = options.transform(new RoundedCorners(layout.avatarRadius));
            }
            if (url == null || url.isEmpty()) {
                Glide.with(avatar).clear(avatar);
                avatar.setImageDrawable(placeholder);
            } else {
                Glide.with(avatar).load(url).apply(options).into(avatar);
            }
        }
    }
}
