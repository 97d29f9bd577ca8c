/*
 * A ViewGroup that stacks every visible child at the centre of its own measured size. Each child
 * is shifted by the public paddingLeft and paddingTop fields and by its own marginLeft and
 * marginTop. onMeasure measures the children first and sizes the group to the largest child plus
 * those offsets. onLayout then places each child using its measured size. Children must carry
 * OffsetLayoutParams, because both passes cast to that class.
 */
package mx.obbevo.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

@RemoteViews.RemoteView
public class CenterLayout extends ViewGroup {
    /**
     * These offsets are separate from View's own padding. Both passes add them: once to every
     * child's position and once to the measured size.
     */
    public int paddingLeft = 0;
    public int paddingTop = 0;

    public CenterLayout(Context context) {
        super(context);
    }

    public CenterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean checkLayoutParams(LayoutParams p) {
        // Only OffsetLayoutParams pass this check; ViewGroup converts any other params through
        // generateLayoutParams when a child is added.
        return p instanceof OffsetLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        // Copies only width and height, so a converted child starts with marginLeft and marginTop
        // at zero.
        return new CenterLayout.OffsetLayoutParams(p);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();

        // The area in which children are centered.
        final int parentWidth = getMeasuredWidth();
        final int parentHeight = getMeasuredHeight();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                CenterLayout.OffsetLayoutParams lp = (OffsetLayoutParams) child.getLayoutParams();

                // Center in X
                int childLeft;
                // A positive lp.width is a fixed size; MATCH_PARENT and WRAP_CONTENT are negative
                // and fall back to the measured width. For example, parentWidth 400, width 100,
                // marginLeft 10 and paddingLeft 0 give 10 + 150 = 160.
                if (lp.width > 0) {
                    childLeft = paddingLeft + lp.marginLeft + (int) ((parentWidth - lp.width) / 2.0);
                } else {
                    childLeft = paddingLeft + lp.marginLeft + (int) ((parentWidth - child.getMeasuredWidth()) / 2.0);
                }

                // Center in Y
                int childTop;
                if (lp.height > 0) {
                    childTop = paddingTop + lp.marginTop + (int) ((parentHeight - lp.height) / 2.0);
                } else {
                    childTop = paddingTop + lp.marginTop + (int) ((parentHeight - child.getMeasuredHeight()) / 2.0);
                }

                // The right and bottom edges always come from the measured size, even when
                // centring used lp.width or lp.height.
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int count = getChildCount();

        // Measure each child based on the available size.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // Initialize our reusable variables.
        int maxWidth = 0;
        int maxHeight = 0;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                CenterLayout.OffsetLayoutParams lp = (OffsetLayoutParams) child.getLayoutParams();

                // Keep track of the maximum width and height.
                int childWidth = lp.marginLeft + child.getMeasuredWidth();
                // Margins grow the needed size here, but onLayout adds them on top of the centred
                // position rather than subtracting them from the space.
                int childHeight = lp.marginTop + child.getMeasuredHeight();

                maxWidth = Math.max(maxWidth, childWidth);
                maxHeight = Math.max(maxHeight, childHeight);
            }
        }

        // Include the offsets of this ViewGroup.
        maxWidth += paddingLeft + 0;
        // Only left and top offsets count; nothing is reserved on the right or bottom.
        maxHeight += paddingTop + 0;

        // Check against suggested min width and height based on the background.
        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());

        // Finally, resolve against the actual MeasureSpec imposed on this ViewGroup.
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec),
                resolveSize(maxHeight, heightMeasureSpec));
    }

    /**
     * Layout params carrying the per-child left and top shift that CenterLayout adds after
     * centring.
     */
    public static class OffsetLayoutParams extends ViewGroup.LayoutParams {
        public int marginLeft, marginTop;

        public OffsetLayoutParams(int width, int height, int marginLeft, int marginTop) {
            super(width, height);
            this.marginLeft = marginLeft;
            this.marginTop = marginTop;
        }

        public OffsetLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
