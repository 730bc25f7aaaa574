/*
 * Shows a comment's replies as a vertical stack of text rows, rebuilt from scratch whenever
 * setDatas or setHostId runs. notifyDataSetChanged drops every row and asks itemView for one
 * TextView per list entry; itemView builds the spanned text with nameOf and appendColored and ties
 * the row's listeners to its index. The listeners are read only when a row is tapped, so they may
 * be set before or after the data.
 */
package com.syvovan.HaiJiang.view.comment;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.forum.home.model.entity.IssueCommentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The replies under a comment, one line each: "name: text" (a reply's text starts with the @names it
 * is for), with "(作者)" after the name of the post's author (the host). A tap or a long press
 * on a line tells the listener that line's index.
 */
public class CommentListView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    /**
     * Never null: setDatas swaps a null argument for an empty list, so notifyDataSetChanged can
     * always call size().
     */
    private List<IssueCommentBean.DataBean.CommentListBean.ChildesBean> mDatas = new ArrayList<>();
    /**
     * Stays 0 until setHostId runs, so until then only replies whose creator id equals 0 get the
     * author mark.
     */
    private int mHostId;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setDatas(List<IssueCommentBean.DataBean.CommentListBean.ChildesBean> datas) {
        mDatas = datas == null ? new ArrayList<IssueCommentBean.DataBean.CommentListBean.ChildesBean>() : datas;
        notifyDataSetChanged();
    }

    /** The user id of the post's author, whose replies are marked. */
    public void setHostId(int hostId) {
        mHostId = hostId;
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        removeAllViews();
        // Rows are recreated rather than updated, so each row's captured index always matches the
        // current list; an empty list leaves the view with no children.
        for (int i = 0; i < mDatas.size(); i++) {
            addView(itemView(i), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private View itemView(final int position) {
        IssueCommentBean.DataBean.CommentListBean.ChildesBean bean = mDatas.get(position);
        int nameColor = ContextCompat.getColor(getContext(), R.color.c_555555);
        SpannableStringBuilder line = new SpannableStringBuilder();
        appendColored(line, nameOf(bean.getNickName()), nameColor);
        // Example: with host id 42, a reply by user 42 reads "name(作者)：text" while a reply by any
        // other user reads "name：text".
        if (bean.getCreater() == mHostId) {
            appendColored(line, "(作者)", ContextCompat.getColor(getContext(), R.color.pink));
        }
        line.append("：");
        // A null content still leaves the row as the name followed by the colon.
        if (bean.getComContent() != null) {
            line.append(bean.getComContent());
        }

        TextView textView = new TextView(getContext());
        textView.setText(line);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.c_333333));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // 3 dp becomes pixels for this screen, for example 6 px at density 2, above and below each
        // row.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        textView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(position);
                    // Returning false when no long-press listener is set leaves the press
                    // unconsumed, so lifting the finger still counts as a normal click.
                    return true;
                }
                return false;
            }
        });
        return textView;
    }

    private static String nameOf(String nickName) {
        return TextUtils.isEmpty(nickName) ? "匿名" : nickName;
    }

    /**
     * The span covers exactly the text just appended: appending "Tom" to an empty builder colours
     * 0 to 3, then "(作者)" colours 3 to 7, and EXCLUSIVE_EXCLUSIVE keeps later appends such as the
     * colon uncoloured.
     */
    private static void appendColored(SpannableStringBuilder builder, String text, int color) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
