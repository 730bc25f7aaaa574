/*
 * Shows a paged emoji keyboard backed by AndroidEmoji and reports taps through
 * IEmojiItemClickListener. init runs initView, which works out the page count and installs
 * EmojiPagerAdapter. It also builds one indicator dot per page and restores the last page saved
 * for the current user through ExtensionHistoryUtil. Each page is a GridView backed by
 * EmojiAdapter, showing up to mEmojiCountPerPage emojis followed by a delete cell. The selected
 * field holds the current page and is shared by the page listener, the indicator update and the
 * grid click handler.
 */
package com.syvovan.HaiJiang.view.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.view.BaseFragment;
import com.syvovan.HaiJiang.core.utils.SPUtils;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.emoticon.IEmojiItemClickListener;
import io.rong.imkit.utilities.ExtensionHistoryUtil;

public class EmojiFragment extends BaseFragment {
    @BindView(R.id.rc_view_pager)
    ViewPager viewPager;
    @BindView(R.id.rc_indicator)
    LinearLayout mIndicator;
    /**
     * Number of emojis per grid page, read from the integer resource
     * rc_extension_emoji_count_per_page, or 20 when that lookup throws.
     */
    private int mEmojiCountPerPage;
    /**
     * Index of the current page; grid clicks use it to turn a cell position into an emoji index.
     */
    private int selected = 0;
    private LayoutInflater mLayoutInflater;
    private String mUserId;
    private IEmojiItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(IEmojiItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private void initView(final Context context) {
        // Turns the stored numeric user id into a string, which is the key for saving and
        // restoring the last viewed page.
        mUserId = "" + SPUtils.get(getActivity(), "userID", 0);
        AndroidEmoji.init(context);
        int size = AndroidEmoji.getEmojiSize();
        // getIdentifier returns 0 when the resource is missing and getInteger then throws, so the
        // catch supplies the default of 20.
        try {
            mEmojiCountPerPage = context.getResources().getInteger(context.getResources().getIdentifier("rc_extension_emoji_count_per_page", "integer", context.getPackageName()));
        } catch (Exception e) {
            mEmojiCountPerPage = 20;
        }

        // Ceiling division: 45 emojis at 20 per page give 2 + 1 = 3 pages, while 40 give exactly
        // 2.
        int pageCount = size / mEmojiCountPerPage + (size % mEmojiCountPerPage == 0 ? 0 : 1);
        mLayoutInflater = LayoutInflater.from(context);
        viewPager.setAdapter(new EmojiPagerAdapter(pageCount));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Saves the page on every change so the next initView reopens it.
                ExtensionHistoryUtil.setEmojiPosition(context, mUserId, position);

                onIndicatorChanged(selected, position);
                selected = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        viewPager.setOffscreenPageLimit(1);

        // The dots must exist before onIndicatorChanged runs, since it looks them up by index.
        initIndicator(pageCount, mIndicator);
        int pageId = ExtensionHistoryUtil.getEmojiPosition(context, mUserId);
        viewPager.setCurrentItem(pageId);
        // Passing -1 as the old position only highlights the restored page, because there is no
        // earlier dot to reset.
        onIndicatorChanged(-1, pageId);
    }

    private void initIndicator(int pageCount, LinearLayout mIndicator) {
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = (ImageView) mLayoutInflater.inflate(R.layout.rc_ext_indicator, null);
            imageView.setImageResource(R.drawable.rc_ext_indicator);
            mIndicator.addView(imageView);
        }
    }

    /**
     * Resets the old dot and highlights the new one. Nothing changes if either index is at or
     * beyond the dot count, and a negative index is skipped, which lets -1 mean no previous page.
     */
    private void onIndicatorChanged(int oldPosition, int newPosition) {
        int count = mIndicator.getChildCount();

        if (count > 0 && oldPosition < count && newPosition < count) {
            if (oldPosition >= 0) {
                ((ImageView) mIndicator.getChildAt(oldPosition)).setImageResource(R.drawable.rc_ext_indicator);
            }
            if (newPosition >= 0) {
                ((ImageView) mIndicator.getChildAt(newPosition)).setImageResource(R.drawable.rc_ext_indicator_hover);
            }
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rc_ext_emoji_pager;
    }

    private class EmojiPagerAdapter extends PagerAdapter {
        int count;

        public EmojiPagerAdapter(int count) {
            this.count = count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GridView gridView = (GridView) mLayoutInflater.inflate(R.layout.rc_ext_emoji_grid_view, null);

            // Each page starts at position * mEmojiCountPerPage. The total size is passed every
            // time because the adapter works out its own cell count.
            gridView.setAdapter(new EmojiAdapter(position * mEmojiCountPerPage, AndroidEmoji.getEmojiSize()));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mOnItemClickListener != null) {
                        // The index is current page * per page + cell, so page 1, cell 3 at 20 per
                        // page gives 23. Both the cell at mEmojiCountPerPage and any index past
                        // the last emoji are reported as delete.
                        int emoji_unicode = selected * mEmojiCountPerPage + position;
                        if (position == mEmojiCountPerPage) {
                            mOnItemClickListener.onDeleteClick();
                        } else if (emoji_unicode >= AndroidEmoji.getEmojiSize()) {
                            mOnItemClickListener.onDeleteClick();
                        } else {
                            // A code point may need two chars (a surrogate pair), so the chars are
                            // joined into one string before being reported.
                            char[] emoji_s = Character.toChars(AndroidEmoji.getEmojiCode(emoji_unicode));
                            String str = Character.toString(emoji_s[0]);
                            for (int i = 1; i < emoji_s.length; i++) {
                                str = str + Character.toString(emoji_s[i]);
                            }
                            mOnItemClickListener.onEmojiClick(str);
                        }
                    }
                }
            });
            container.addView(gridView);
            return gridView;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager drop and rebuild its pages on a data change
            // instead of keeping them.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }

    private class EmojiAdapter extends BaseAdapter {
        int count;
        int index;

        public EmojiAdapter(int index, int size) {
            // The last page may be short: with 45 emojis at 20 per page, index 40 yields min(20,
            // 5) = 5 emojis.
            count = Math.min(mEmojiCountPerPage, size - index);
            this.index = index;
        }

        @Override
        public int getCount() {
            // Adds one extra cell for the delete button after the emojis.
            return count + 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a cell and caches its ImageView in a ViewHolder tag only when no recycled
            // view is supplied.
            if (convertView == null) {
                ViewHolder holder = new ViewHolder();
                View view = mLayoutInflater.inflate(R.layout.rc_ext_emoji_item, null);
                holder.emojiIV = (ImageView) view.findViewById(R.id.rc_ext_emoji_item);
                view.setTag(holder);
                convertView = view;
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();

            // The delete cell sits at position mEmojiCountPerPage on a full page, or right after
            // the last emoji on a short page, e.g. 40 + 5 = 45 with 45 emojis.
            if (position == mEmojiCountPerPage || index + position == AndroidEmoji.getEmojiSize()) {
                holder.emojiIV.setImageResource(R.drawable.rc_icon_emoji_delete);

            } else {
                Drawable icon = AndroidEmoji.getEmojiDrawable(parent.getContext(), index + position);
                holder.emojiIV.setImageDrawable(icon);

            }

            return convertView;
        }
    }

    private class ViewHolder {
        ImageView emojiIV;
    }
}
