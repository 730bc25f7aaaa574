/*
 * Inflates the bottom bar of a detail page: a reply box, buttons for picture, emoji and @friend,
 * collect, share and send, plus a thumbnail of an attached picture. Clicks are handled here and
 * forwarded to the host through OnBottomViewListener, and every forwarding call checks first that
 * a listener is set. The typed text and the imgUrl field together decide whether sending is
 * allowed. Typing swaps the send button in for collect and share. The host feeds results back
 * through setImgSelected, setCol, setAtFriend and setSuccessMoreHid.
 */
package com.syvovan.HaiJiang.view.commentbottomview;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.auto.UIUtils;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.core.utils.InputMethodUtils;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.loglib.LogBean;
import com.syvovan.HaiJiang.core.utils.loglib.LogToFile;
import com.syvovan.HaiJiang.forum.issue.view.activity.ImageActivity;
import com.syvovan.HaiJiang.forum.sociality.model.AitFriendBean;
import com.syvovan.HaiJiang.view.emoji.EmojiView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <功能描述 详情页底部View>
 */
public class CommentBottomView extends LinearLayout implements View.OnClickListener, TextWatcher {


    private RelativeLayout picRl;   //添加图片
    private RelativeLayout emjoyRl; //表情
    private RelativeLayout atRl;    //@好友
    private LinearLayout moreLl;    //图片表情@好友 显示隐藏

    private ContentEditText replyEdt;   //输入框内容
    private RelativeLayout ColRl;       //收藏
    private RelativeLayout shareRl;     //分享
    private TextView sendTv;            //发送


    private ImageView iv_photo,iv_delete;
    private FrameLayout imgFl;  //添加图片

    /**
     * An empty string means no picture is attached. It is set by setImgSelected, cleared by
     * delImgSelected and setSuccessMoreHid, and passed to sendComment along with the text.
     */
    private String imgUrl ="";

    private EmojiView emojiView; //表情

    private ImageView colIv;
    /**
     * Picks which collection callback a tap on ColRl fires. Only setCol changes it, so the host
     * must call setCol after its collect or uncollect request finishes, or the icon and the next
     * tap stay in the old state.
     */
    private boolean isCol = false;      //是否收藏


    /**
     * Stores the state and swaps colIv between the selected and plain collect drawables. colIv is
     * found in initView, which every constructor runs before this can be called.
     */
    public void setCol(boolean isCol) {
        this.isCol = isCol;
        if (this.isCol) {
            //已收藏
            this.isCol = true;
            colIv.setImageResource(R.drawable.img_col_sel);
        } else {
            this.isCol = false;
            colIv.setImageResource(R.drawable.img_col);
        }
    }

    public ContentEditText getReplyEdt() {
        return replyEdt;
    }

    public CommentBottomView(Context context) {
        super(context);
        initView();
    }

    public CommentBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommentBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor calls this, and the other methods use the views it looks up, so it must
     * run before them. Inflating with attachToRoot true places the layout's views inside this
     * LinearLayout.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_comment_bottom, this, true);
        moreLl = (LinearLayout) findViewById(R.id.moreLl);
        replyEdt = (ContentEditText) findViewById(R.id.replyEdt);

        ColRl = (RelativeLayout) findViewById(R.id.ColRl);
        colIv = (ImageView) findViewById(R.id.colIv);    //是否收藏
        shareRl = (RelativeLayout) findViewById(R.id.shareRl);        //是否显示分享

        sendTv = (TextView) findViewById(R.id.sendTv);

        picRl = (RelativeLayout) findViewById(R.id.picRl);
        emjoyRl = (RelativeLayout) findViewById(R.id.emjoyRl);
        atRl = (RelativeLayout) findViewById(R.id.atRl);
        imgFl = (FrameLayout) findViewById(R.id.imgFl);
        iv_photo = (ImageView) findViewById(R.id.iv_photo);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        emojiView = (EmojiView) findViewById(R.id.emojiView);

        picRl.setOnClickListener(this);
        atRl.setOnClickListener(this);
        emjoyRl.setOnClickListener(this);
        sendTv.setOnClickListener(this);
        shareRl.setOnClickListener(this);
        ColRl.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        iv_photo.setOnClickListener(this);

        // Makes onTextChanged run on every edit, which keeps the send button and the emoji panel's
        // send state in step with the text.
        replyEdt.addTextChangedListener(this);

        // The emoji panel gets a one-entry image list holding the toggle selector drawable.
        // setEditText binds the panel to replyEdt, so chosen emojis go into the same text that is
        // sent.
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.emotion_toggle_selector);
        emojiView.setImgList(list);
        emojiView.setEditText(replyEdt);
        // The emoji panel's own send button uses the same rule as sendTv: send if either the text
        // or imgUrl is non-empty, else show a toast. Unlike sendTv, this path writes no log entry.
        emojiView.setOnSendInfoListener(new EmojiView.OnSendInfoListener() {
            @Override
            public void onSendInfo() {
                if (!TextUtils.isEmpty(replyEdt.getText().toString()) || !TextUtils.isEmpty(imgUrl)) {
                    if (onBottomViewListener != null) {
                        onBottomViewListener.sendComment(replyEdt.getText().toString(), imgUrl);
                    }
                } else {
                    ToastUtils.showShortToast(getContext(), "请填写评论内容或添加评论图片");
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.picRl:      //图片
                if (onBottomViewListener != null)
                    onBottomViewListener.startPhoto();
                break;
            case R.id.atRl:      //@好友
                if (onBottomViewListener != null)
                    onBottomViewListener.atFriend();
                break;
            case R.id.emjoyRl:      //表情
                // Shows the emoji panel and closes the keyboard so the panel takes its place.
                // Nothing in onClick hides the panel again; setEmjoyRlHid or setSuccessMoreHid
                // does that.
                emojiView.setVisibility(VISIBLE);
                //隐藏输入法
                InputMethodUtils.closeInputMethod(getContext(), replyEdt);
                break;
            case R.id.sendTv:      //发表
                // Example: with empty text and imgUrl "a.jpg" the comment is sent with content "";
                // with both empty only the toast appears and the listener is not called.
                if (!TextUtils.isEmpty(replyEdt.getText().toString()) || !TextUtils.isEmpty(imgUrl)) {
                    LogToFile.writeToFile(new LogBean("40601"));
                    if (onBottomViewListener != null)
                        onBottomViewListener.sendComment(replyEdt.getText().toString(), imgUrl);
                } else {
                    ToastUtils.showShortToast(getContext(), "请填写评论内容或添加评论图片");
                }

                break;
            case R.id.ColRl:      //收藏
                // The host decides what collecting means. This view only chooses the callback from
                // isCol and does not flip isCol itself.
                if (isCol) {
                    //已收藏
                    if (onBottomViewListener != null)
                        onBottomViewListener.delCollection();
                } else {
                    if (onBottomViewListener != null)
                        onBottomViewListener.setCollection();
                }
                break;
            case R.id.shareRl:      //分享
                if (onBottomViewListener != null)
                    onBottomViewListener.shareIssue();
                break;
            case R.id.iv_delete:   //删除图片
                delImgSelected();
                break;
            case R.id.iv_photo:   //查看大图
                // Opens the full-size viewer for the attached picture. The photo is only visible
                // after setImgSelected, so imgUrl holds a path here.
                Intent intent = new Intent(getContext(),ImageActivity.class);
                // Passes the single image path as a one-entry list under "urls", as the viewer's other callers do.
                intent.putExtra("urls",new ArrayList<>(Collections.singletonList(imgUrl)));
                getContext().startActivity(intent);
                break;
        }
    }

    /**
     * 显示更多操作栏
     */
    public void setMoreLlVis() {
        moreLl.setVisibility(VISIBLE);
    }

    /**
     * 隐藏分享和收藏
     */
    public void setColAndShareHid() {
        ColRl.setVisibility(GONE);
        shareRl.setVisibility(GONE);
    }

    /**
     * 隐藏更多操作栏
     */
    public void setMoreLlHid() {
        // Leaves the bar shown while the emoji panel is open, so the panel's toggle stays
        // reachable.
        if (emojiView.getVisibility() != VISIBLE) {
            moreLl.setVisibility(GONE);
        }
    }

    /**
     * 添加图片评论
     *
     * @param imgUrl 图片地址
     */
    public void setImgSelected(String imgUrl) {
        // Opens the keyboard, stores the path and shows a rounded thumbnail whose corner radius is
        // 20 scaled by UIUtils. It also shows send in place of collect and share, because a
        // picture alone is enough to send.
        InputMethodUtils.openInputMethod(getContext(), replyEdt);
        this.imgUrl = imgUrl;
        imgFl.setVisibility(VISIBLE);
        ImageLoderPresenter.getInstance().loadRound(getContext(), iv_photo, imgUrl, (int) UIUtils.getInstance(getContext()).getScaleValue(20.0F), R.drawable.img_default_yuan);
        sendTv.setVisibility(VISIBLE);
        ColRl.setVisibility(GONE);
        shareRl.setVisibility(GONE);
    }

    /**
     * 移除图片评论
     */
    public void delImgSelected() {
        // Undoes the visibility changes made by setImgSelected and resets the thumbnail to the
        // placeholder drawable.
        this.imgUrl = "";
        imgFl.setVisibility(GONE);
        iv_photo.setImageResource(R.drawable.nodata_img);
        sendTv.setVisibility(GONE);
        ColRl.setVisibility(VISIBLE);
        shareRl.setVisibility(VISIBLE);
    }

    /**
     * 隐藏添加图片的选择项
     */
    public void setPicRlHid() {
        picRl.setVisibility(GONE);
    }

    /**
     * 设置添加@选项
     */
    public void setAtFriend(String userID, String name) {
        // Inserts a single @ mention span for the given user into the reply box.
        replyEdt.addAtSpan("@", userID, name);
    }

    public void setAtFriend(List<AitFriendBean> beanList) {
        // After the mentions are inserted, the cursor is moved to the end of the text so that
        // typing continues after them.
        replyEdt.addAtSpan("@", beanList);
        //将光标定在文字末尾
        replyEdt.setSelection(replyEdt.getText().toString().length());
    }

    /**
     * 隐藏表情布局
     */
    public void setEmjoyRlHid() {
        if (emojiView.getVisibility() == VISIBLE) {
            emojiView.setVisibility(GONE);
        }
    }

    /**
     * 发表成功后的显示隐藏控制
     *
     * @param hasCollection 是否显示收藏
     */
    public void setSuccessMoreHid(boolean hasCollection) {
        // Clearing the text fires onTextChanged, which shows collect and share. The hasCollection
        // branch below runs afterwards and has the final say over those two buttons.
        moreLl.setVisibility(GONE);
        this.imgUrl = "";
        imgFl.setVisibility(GONE);
        iv_photo.setImageResource(R.drawable.nodata_img);
        replyEdt.setText("");
        sendTv.setVisibility(GONE);
        if (hasCollection) {
            ColRl.setVisibility(VISIBLE);
            shareRl.setVisibility(VISIBLE);
        } else {
            ColRl.setVisibility(GONE);
            shareRl.setVisibility(GONE);
        }

        emojiView.setVisibility(GONE);
    }

    /**
     * 强制获取焦点
     */
    public void setEdtRequst() {
        // Requests focus and marks the reply box focusable, including in touch mode.
        replyEdt.requestFocus();
        replyEdt.setFocusable(true);
        replyEdt.setFocusableInTouchMode(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads replyEdt instead of s. Any non-empty text shows send and hides collect and share;
        // clearing the text reverses this.
        if (!TextUtils.isEmpty(replyEdt.getText().toString())) {
            sendTv.setVisibility(VISIBLE);
            ColRl.setVisibility(GONE);
            shareRl.setVisibility(GONE);
        } else {
            sendTv.setVisibility(GONE);
            ColRl.setVisibility(VISIBLE);
            shareRl.setVisibility(VISIBLE);
        }

        // Only the text counts for the emoji panel's send state; an attached picture alone leaves
        // it off.
        if (replyEdt.getText().toString().length() > 0) {
            emojiView.setSendTvEdit(true);
        } else {
            emojiView.setSendTvEdit(false);
        }


    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    //监听其他的View的点击事件
    public OnBottomViewListener onBottomViewListener;

    /**
     * Callbacks to the host. This view only calls them and does not wait for or check any result.
     */
    public interface OnBottomViewListener {

        void sendComment(String content, String imgUrl);

        void setCollection();

        void delCollection();

        void shareIssue();

        void startPhoto();

        void atFriend();
    }

    public void setOnBottomViewListener(OnBottomViewListener onBottomViewListener) {
        this.onBottomViewListener = onBottomViewListener;
    }
}
