package com.solvefen.sealsignbao.view.gz_view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker. It is offset * 2 + 1 rows of 40dp tall: offset blank rows lead and trail the
 * items, so that every item can scroll into the middle row, and the item there is the selected one.
 * Scrolling to y = index * row height selects item index; the wheel settles on the nearest row
 * when a scroll stops.
 */
public class WheelView extends ScrollView {

    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#BBBBBB");

    private final int itemHeight;
    private final LinearLayout itemsLayout;
    private int offset;
    private List<String> items = new ArrayList<>();
    private int selectedIndex;

    /**
     * Scrolls to the selected row exactly, once scrolling has stopped.
     */
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            smoothScrollTo(0, selectedIndex * itemHeight);
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        setVerticalScrollBarEnabled(false);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(itemsLayout);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> items) {
        this.items = items;
        itemsLayout.removeAllViews();
        for (int i = 0; i < offset; i++) {
            addRow("");
        }
        for (String item : items) {
            addRow(item);
        }
        for (int i = 0; i < offset; i++) {
            addRow("");
        }
        highlight();
    }

    public String getSeletedItem() {
        return items.get(selectedIndex);
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        selectedIndex = Math.max(0, Math.min((t + itemHeight / 2) / itemHeight, items.size() - 1));
        highlight();
        removeCallbacks(settle);
        if (t != selectedIndex * itemHeight) {
            postDelayed(settle, 100);
        }
    }

    private void addRow(String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextSize(16);
        row.setGravity(Gravity.CENTER);
        itemsLayout.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
    }

    /**
     * Darkens the selected item's text and greys the others.
     */
    private void highlight() {
        for (int i = 0; i < items.size(); i++) {
            TextView row = (TextView) itemsLayout.getChildAt(offset + i);
            row.setTextColor(i == selectedIndex ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
