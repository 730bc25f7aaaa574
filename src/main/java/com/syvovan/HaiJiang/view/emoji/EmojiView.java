/*
 * A compound emoji panel that ties an emoji pager, a horizontal strip of category icons and a send
 * button to an external ContentEditText. Callers must call setEditText before any emoji is tapped,
 * then setImgList with the icon resource ids, which builds the pager pages, the icon strip and the
 * send click handling. Emoji taps insert text at the cursor and enable the send button, and
 * deletions disable it once the text is empty. The pager and the strip keep each other in step: a
 * page change moves the highlight in the strip, and tapping an icon switches the page.
 */
package com.syvovan.HaiJiang.view.emoji;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.view.BaseRecycleViewAdapter;
import com.syvovan.HaiJiang.view.ChildViewPager;
import com.syvovan.HaiJiang.view.Tbtitle;
import com.syvovan.HaiJiang.view.commentbottomview.ContentEditText;

import io.rong.imkit.emoticon.IEmojiItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class EmojiView extends LinearLayout {

    private ChildViewPager viewPager;
    private Tbtitle adapter;
    private TextView sendTv;
    private ContentEditText editText;//输入框
    private RecyclerView recyclerView;
    private EmojiAdatper emojiAdatper;
    /**
     * Kept so setImgList can cast it to FragmentActivity for its fragment manager, and so the
     * adapter can inflate its rows.
     */
    private Context context;

    public EmojiView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EmojiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public EmojiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_emoji, this);
        viewPager = findViewById(R.id.viewpager);
        recyclerView = findViewById(R.id.recyclerView);
        sendTv = findViewById(R.id.sendTv);
        // The send button starts disabled because the input begins with nothing to send.
        setSendTvEdit(false);
    }

    /**
     * Builds a list holding one EmojiFragment, whatever size is passed, and wires its clicks to
     * the input box held in editText.
     */
    private List<Fragment> fragmentList(int size) {
        List<Fragment> fragmentList = new ArrayList<>();
        EmojiFragment fragment = new EmojiFragment();
        fragmentList.add(fragment);
        fragment.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String emoji) {
                // The emoji goes in at the cursor start, so typing mid-text keeps the surrounding
                // characters in place.
                int index = editText.getSelectionStart();//获取光标所在位置
                Editable edit = editText.getText();//获取EditText的文字
                edit.insert(index, emoji);//光标所在位置插入文字
                setSendTvEdit(true);
            }

            @Override
            public void onDeleteClick() {
                // A DEL key-down event is sent instead of editing the text directly, so the box
                // deletes the way a hardware backspace would. The send button is only turned off
                // once the whole text is empty.
                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                if (editText.getText().toString().length() == 0) {
                    setSendTvEdit(false);
                }
            }
        });
        return fragmentList;
    }


    public void setEditText(ContentEditText editText) {
        this.editText = editText;
    }

    /**
     * Sets both the enabled state and the look: white text on the checked background when sending
     * is allowed, dark text on the plain send background otherwise.
     */
    public void setSendTvEdit(boolean canSend) {
        sendTv.setEnabled(canSend);
        if (canSend) {
            sendTv.setTextColor(Color.WHITE);
            sendTv.setBackgroundResource(R.drawable.radiobutton_background_checked);
        } else {
            sendTv.setTextColor(getResources().getColor(R.color.c_333333));
            sendTv.setBackgroundResource(R.drawable.bg_room_emoji_send);
        }
    }

    /**
     * The view's context must be a FragmentActivity, or the cast fails. Each entry in data is a
     * drawable resource id shown as one icon in the strip.
     */
    public void setImgList(List<Integer> data) {
        adapter = new Tbtitle(((FragmentActivity) context).getSupportFragmentManager(), fragmentList(data.size()));
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // emojiAdatper is created further down in this method, but it is set before any
                // page change can reach this listener. For example, when page 2 is selected,
                // curPos becomes 2 and a full rebind paints item 2 grey and every other item
                // white.
                emojiAdatper.setCurPos(position);
                emojiAdatper.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Orientation is set after the manager is attached. This still takes effect, because the
        // layout has not run yet.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        emojiAdatper = new EmojiAdatper();
        emojiAdatper.setDatas(data);
        recyclerView.setAdapter(emojiAdatper);
        // The button only reports the tap; reading and clearing the text is left to the listener,
        // if one is set.
        sendTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSendInfoListener != null) {
                    onSendInfoListener.onSendInfo();
                }
            }
        });
    }

    private class EmojiAdatper extends BaseRecycleViewAdapter {
        /**
         * Index of the highlighted icon, starting at the first page.
         */
        public int curPos = 0;

        public void setCurPos(int curPos) {
            this.curPos = curPos;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_emoji, null, false);
            return new EmojiHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            EmojiHolder emojiHolder = (EmojiHolder) holder;
            emojiHolder.emojiIV.setImageResource((Integer) datas.get(position));
            if (curPos == position) {
                emojiHolder.bgEmojiRl.setBackgroundColor(getResources().getColor(R.color.c_f3f3f3));
            } else {
                emojiHolder.bgEmojiRl.setBackgroundColor(Color.WHITE);
            }
            emojiHolder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured when the row is bound. That is why the full rebind
                    // after every page change keeps each click pointing at its own row.
                    viewPager.setCurrentItem(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        public class EmojiHolder extends RecyclerView.ViewHolder {
            ImageView emojiIV;
            RelativeLayout bgEmojiRl;

            public EmojiHolder(View itemView) {
                super(itemView);
                emojiIV = itemView.findViewById(R.id.imgIv);
                bgEmojiRl = itemView.findViewById(R.id.bgEmojiRl);
            }
        }
    }

    /**
     * May stay null, in which case send taps do nothing.
     */
    public OnSendInfoListener onSendInfoListener;

    public void setOnSendInfoListener(OnSendInfoListener onSendInfoListener) {
        this.onSendInfoListener = onSendInfoListener;
    }

    public interface OnSendInfoListener {
        void onSendInfo();
    }
}
