// Stand-in for the support library's CoordinatorLayout (not served by any registry here): a FrameLayout that inflates from XML
// and, as the real one does for the content under an app bar, lays the views that follow a Toolbar below it.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toolbar;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int below = 0;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child instanceof Toolbar) {
                below = child.getBottom();
            } else if (below > 0 && child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.min(child.getHeight(), getHeight() - below), MeasureSpec.EXACTLY));
                child.layout(child.getLeft(), below, child.getRight(), below + child.getMeasuredHeight());
            }
        }
    }
}
