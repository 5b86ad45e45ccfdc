// Stand-in for SmartRefreshLayout's MaterialHeader: a dot in the selected scheme colour.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class MaterialHeader extends View {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final MaterialProgressDrawable mProgress = new MaterialProgressDrawable();

    public MaterialHeader(Context context) {
        super(context);
    }

    /**
     * This draws a still, filled dot in the chosen colour, whereas the library header draws an
     * animated progress arc.
     */
    @Override
    protected void onDraw(Canvas c) {
        c.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }

    public class MaterialProgressDrawable {
        public final Ring mRing = new Ring();
    }

    public class Ring {
        public int[] mColors;

        public void setColorIndex(int index) {
            paint.setColor(mColors[index]);
            invalidate();
        }
    }
}
