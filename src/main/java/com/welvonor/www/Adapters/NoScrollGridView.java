/*
 * A GridView that measures to the full height of its content, so it can sit inside a list row
 * without scrolling on its own.
 */
package com.welvonor.www.Adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

//不滚动的GridView: 高度随内容展开, 可放在列表项中
public class NoScrollGridView extends GridView {
    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in the size bits of a measure spec, so the two mode bits are
        // left intact; with AT_MOST the grid takes the height of all its rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
