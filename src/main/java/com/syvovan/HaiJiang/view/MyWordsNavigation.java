/*
 * Splits its padded height into one equal cell per letter and draws each letter centred in its
 * cell: grey, or white on a pink circle for the letter at touchIndex. Touch down and move map the
 * finger's y to a cell. When that cell changes, it is highlighted and its letter goes to the
 * listener. setTouchIndex highlights a letter without calling the listener, so the list can move
 * the index from its side.
 */
package com.syvovan.HaiJiang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.syvovan.HaiJiang.R;

/**
 * The letter index beside a contact list: the letters stacked top to bottom, the current one
 * highlighted. Touching or sliding over a letter tells the listener that letter.
 */
public class MyWordsNavigation extends View {

    private String[] words = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * Index into words of the highlighted letter; -1 means none.
     */
    private int touchIndex = -1;
    private onWordsChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedBg = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface onWordsChangeListener {
        void wordsChange(String words);
    }

    public MyWordsNavigation(Context context) {
        this(context, null);
    }

    public MyWordsNavigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyWordsNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        selectedBg.setColor(ContextCompat.getColor(context, R.color.pink));
    }

    public void setOnWordsChangeListener(onWordsChangeListener listener) {
        this.listener = listener;
    }

    public void setWords(String[] words) {
        // null becomes an empty array, so drawing and touch handling see zero letters.
        this.words = words == null ? new String[0] : words;
        // The old index may not fit the new letters, so the highlight is cleared.
        touchIndex = -1;
        invalidate();
    }

    /** Highlights this letter (for example the first letter of the top row of the list). */
    public void setTouchIndex(String word) {
        // Reset first, so a word not in the array, or null, leaves nothing highlighted.
        touchIndex = -1;
        for (int i = 0; i < words.length; i++) {
            if (words[i].equals(word)) {
                touchIndex = i;
                break;
            }
        }
        invalidate();
    }

    private float cellHeight() {
        // Example: a height of 540 with no padding and 27 letters gives 20 px per cell; with no
        // letters it returns 0 instead of dividing by zero.
        return words.length == 0 ? 0 : (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) words.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < words.length; i++) {
            float centerY = getPaddingTop() + cell * i + cell / 2f;
            if (i == touchIndex) {
                // The circle's diameter is the smaller of the cell height and the view width, so
                // it fits both.
                canvas.drawCircle(centerX, centerY, Math.min(cell, getWidth()) / 2f, selectedBg);
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(Color.parseColor("#999999"));
            }
            // Offsetting by half of ascent plus descent centres the glyphs vertically on centerY.
            canvas.drawText(words[i], centerX, centerY - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = cellHeight();
                // A zero cell (no letters or no height) still consumes the touch but selects
                // nothing.
                if (cell <= 0) {
                    return true;
                }
                // Truncation maps y to a cell: y 45 with no top padding and 20 px cells gives
                // index 2, the letter C.
                int index = (int) ((event.getY() - getPaddingTop()) / cell);
                // Only a change of cell fires, so sliding within one letter calls the listener
                // once.
                if (index >= 0 && index < words.length && index != touchIndex) {
                    touchIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.wordsChange(words[index]);
                    }
                }
                return true;
            default:
                // Up and every other action are consumed too, and the highlight stays on the last
                // letter.
                return true;
        }
    }
}
