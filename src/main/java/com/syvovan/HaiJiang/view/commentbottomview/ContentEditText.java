package com.syvovan.HaiJiang.view.commentbottomview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.forum.sociality.model.AitFriendBean;

import java.util.List;

/**
 * An input box that holds @-mentions: each one is inserted at the cursor as "prefix + name"
 * followed by a space, coloured, and carries the mentioned user's id. A delete key right after a
 * mention (or inside it) removes the whole mention and tells the OnDelIdListener that user's id.
 */
public class ContentEditText extends AppCompatEditText {

    public interface OnDelIdListener {
        /**
         * @param uId the id of the user whose mention was deleted
         * @param pos where the mention started in the text
         */
        void delUserId(String uId, int pos);
    }

    /** Marks one mention and keeps its user id. */
    private static class AtSpan extends PublishContentTextColorSpan {
        final String userId;

        AtSpan(int color, String userId) {
            super(color);
            this.userId = userId;
        }
    }

    private OnDelIdListener onDelIdListener;

    public ContentEditText(Context context) {
        super(context);
    }

    public ContentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDelIdListener(OnDelIdListener onDelIdListener) {
        this.onDelIdListener = onDelIdListener;
    }

    /**
     * Inserts one mention at the cursor.
     *
     * @param prefix the mark before the name, "@"
     * @param name   the name shown
     * @param userId the mentioned user's id
     */
    public void addAtSpan(String prefix, String name, String userId) {
        Editable text = getText();
        if (text == null) {
            return;
        }
        String mention = (prefix == null ? "" : prefix) + name;
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), start);
        text.replace(start, end, mention + " ");
        text.setSpan(new AtSpan(ContextCompat.getColor(getContext(), R.color.pink), userId),
                start, start + mention.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(start + mention.length() + 1);
    }

    /** Inserts a mention for each friend, in order. */
    public void addAtSpan(String prefix, List<AitFriendBean> friends) {
        if (friends == null) {
            return;
        }
        for (AitFriendBean friend : friends) {
            addAtSpan(prefix, friend.getName(), friend.getId());
        }
    }

    /**
     * A delete with the cursor at the end of a mention, or inside one, removes the whole mention.
     * Returns true when it did.
     */
    private boolean deleteMention() {
        Editable text = getText();
        int start = getSelectionStart();
        if (text == null || start <= 0 || start != getSelectionEnd()) {
            return false;
        }
        AtSpan[] spans = text.getSpans(start - 1, start, AtSpan.class);
        for (AtSpan span : spans) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (spanStart < start && start <= spanEnd) {
                text.removeSpan(span);
                text.delete(spanStart, spanEnd);
                if (onDelIdListener != null) {
                    onDelIdListener.delUserId(span.userId, spanStart);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && deleteMention()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (connection == null) {
            return null;
        }
        return new InputConnectionWrapper(connection, true) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL && deleteMention()) {
                    return true;
                }
                return super.sendKeyEvent(event);
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                if (beforeLength == 1 && afterLength == 0 && deleteMention()) {
                    return true;
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }
}
