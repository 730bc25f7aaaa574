/*
 * Small stand-in for RongCloud IMKit (io.rong.imkit.emoticon.AndroidEmoji), written for this
 * project: the emoji set is the Unicode "Emoticons" block (U+1F600 to U+1F64F, 80 faces), and
 * each emoji's picture is drawn from its own character by the system's emoji font.
 */
package io.rong.imkit.emoticon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class AndroidEmoji {

    private static final int FIRST = 0x1F600;
    private static final int LAST = 0x1F64F;

    private static int[] sCodes;

    /**
     * The context goes unused here, whereas RongCloud's init reads the emoji codes and pictures
     * from the app's resources through it.
     */
    public static void init(Context context) {
        if (sCodes == null) {
            int[] codes = new int[LAST - FIRST + 1];
            for (int i = 0; i < codes.length; i++) {
                codes[i] = FIRST + i;
            }
            sCodes = codes;
        }
    }

    public static int getEmojiSize() {
        return sCodes == null ? 0 : sCodes.length;
    }

    /** The Unicode code point of the emoji at index. */
    public static int getEmojiCode(int index) {
        return sCodes[index];
    }

    public static Drawable getEmojiDrawable(Context context, int index) {
        if (sCodes == null) {
            init(context);
        }
        if (index < 0 || index >= sCodes.length) {
            return null;
        }
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, context.getResources().getDisplayMetrics());
        return new EmojiDrawable(new String(Character.toChars(sCodes[index])), size);
    }

    /** One emoji character drawn centred in a square. */
    private static class EmojiDrawable extends Drawable {
        private final String mText;
        private final int mSize;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        EmojiDrawable(String text, int size) {
            mText = text;
            mSize = size;
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(size * 0.8f);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            float baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(mText, bounds.exactCenterX(), baseline, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
