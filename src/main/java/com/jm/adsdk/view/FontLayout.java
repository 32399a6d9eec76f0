/*
 * A LinearLayout that scales the text of every TextView beneath it by a factor derived from a
 * stored font-size level. The level is kept in the INFOS preferences; onFinishInflate reads it and
 * setSize writes it. Both then compute scale in applyFontSize and walk the view tree in
 * applyScaleToChildren. Each TextView's original pixel size is stored in its tag on the first
 * pass. Later passes scale from that stored size, so repeated calls do not compound.
 */
package com.jm.adsdk.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;

/**
 * @Description: 调节全局字体调节
 *
 */
public class FontLayout extends LinearLayout {

    public FontLayout(Context context) {
        this(context, null);
    }

    public FontLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Multiplier applied to each TextView's original pixel size; 1.0 is the default level of 18.
     */
    public double scale = 1d;

    /**
     * Runs after the children are inflated, so the tree walk can reach them; the level defaults to
     * 18 when none is stored.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("INFOS", Context.MODE_PRIVATE);
        int fontSize = sharedPreferences.getInt("INFOS_SYS_FONT_SIZE", 18);
        applyFontSize(fontSize);
        applyScaleToChildren(this);
    }

    /**
     * commit writes the level synchronously before the new scale is applied.
     */
    public void setSize(int size) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("INFOS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("INFOS_SYS_FONT_SIZE", size);
        editor.commit();

        applyFontSize(size);
        applyScaleToChildren(this);
    }

    // 字号每偏离默认值一级，缩放系数变化0.05
    public final void applyFontSize(int fontSize) {
        // A level of 0 or above 36 falls back to 18; levels from 1 to 36, and negative levels, are
        // kept.
        if (fontSize == 0 || fontSize > 36) {
            fontSize = 18;
        }
        // Example: level 20 gives v = 1.0, then 1.0 / 10 = 0.100, so scale is 1.1. Level 17 gives
        // -0.5, then -0.050, so scale is 0.95.
        float v = 0.5f * (fontSize - 18);
        String decimal = v + "";

        String divisor = "10";
        double quotient;
        if (TextUtils.isEmpty(decimal) || TextUtils.isEmpty(divisor)) {
            quotient = 0;
        } else {
            // The quotient is kept to three decimal places with half-up rounding.
            BigDecimal bigDecimal = new BigDecimal(decimal).divide(new BigDecimal(divisor), 3, BigDecimal.ROUND_HALF_UP);
            quotient = bigDecimal.doubleValue();
        }
        decimal = quotient + "";
        // Adding through the BigDecimal string form gives, for example, 1 + 0.1 = 1.1.
        scale = BigDecimal.ONE.add(new BigDecimal(decimal)).doubleValue();
    }

    /**
     * Recurses depth-first into nested ViewGroups but skips RecyclerView, so its item views are
     * not scaled here. TextView subclasses such as Button are scaled too.
     */
    public final void applyScaleToChildren(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup && !(child instanceof RecyclerView)) {
                applyScaleToChildren((ViewGroup) child);
            } else if (child instanceof TextView) {
                // The first visit stores the current pixel size in the tag. A view whose tag
                // already holds something non-numeric fails to parse, leaving textSize at 0.
                Object tagData = child.getTag();
                if (null == tagData) {
                    child.setTag(((TextView) child).getTextSize());
                    tagData = child.getTag();
                }
                String richData = "" + tagData;
                float textSize = 0;
                if (!TextUtils.isEmpty(richData)) {
                    try {
                        textSize = Float.parseFloat(richData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (textSize * scale));
            }
        }
    }
}
