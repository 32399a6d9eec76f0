/*
 * A LinearLayout that draws a single horizontal line over its children. The line's paint, insets
 * and offsets come from an UnderLineHelper built from the layout's XML attributes. setLineColor
 * changes the color at runtime and triggers a redraw.
 */
package com.jm.adsdk.view.underLineView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import decoration.UnderLineHelper;

public class UnderLineLayout extends LinearLayout {
    /**
     * Holds the paint, color and insets used by dispatchDraw and setLineColor.
     */
    public final UnderLineHelper helper;


    public UnderLineLayout(Context context) {
        this(context, null);
    }

    public UnderLineLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderLineLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new UnderLineHelper(context, this, attrs, defStyleAttr);
    }

    /**
     * Draws after the children so the line sits on top. Example: width 300, startX 16, endX 16,
     * height 48 and bottomOffset 1 draw from (16,47) to (284,47).
     */
    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.drawLine(helper.startX, helper.view.getHeight() - helper.bottomOffset, helper.view.getWidth() - helper.endX, helper.view.getHeight() - helper.bottomOffset, helper.paint);
    }

    /**
     * 设置下边线颜色
     *
     * @param lineColor 下边线颜色
     */
    public void setLineColor(int lineColor) {
        // The stored color and the paint are updated together, then invalidate triggers a redraw
        // with the new color.
        helper.lineColor = lineColor;
        helper.paint.setColor(lineColor);
        helper.view.invalidate();
    }
}
