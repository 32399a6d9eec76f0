package decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jm.adsdk.R;

/**
 * The line a view draws along its bottom, read from the view's attributes: underLineStartX and
 * underLineEndX are the insets from the left and right edges, underLineBottomOffset the distance
 * above the bottom edge, underLineColor its color (light grey by default).
 */
public class UnderLineHelper {
    public final View view;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float startX;
    public float endX;
    public float bottomOffset;
    public int lineColor;

    public UnderLineHelper(Context context, View view, AttributeSet attrs, int defStyleAttr) {
        this.view = view;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UnderLineLayout, defStyleAttr, 0);
        startX = a.getDimension(R.styleable.UnderLineLayout_underLineStartX, 0f);
        endX = a.getDimension(R.styleable.UnderLineLayout_underLineEndX, 0f);
        bottomOffset = a.getDimension(R.styleable.UnderLineLayout_underLineBottomOffset, 0f);
        lineColor = a.getColor(R.styleable.UnderLineLayout_underLineColor, Color.LTGRAY);
        a.recycle();
        paint.setColor(lineColor);
    }
}
