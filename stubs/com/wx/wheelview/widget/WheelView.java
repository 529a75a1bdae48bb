/*
 * Small replacement of the WheelView picker library (com.wx.wheelview), which the Maven registries
 * used here do not serve. Own code written from the app's calls only: a plain ListView picker.
 */
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

/**
 * A picker: a list of WHEEL_SIZE rows whose middle row is the selection. Blank rows pad both ends
 * so the first and last items can reach the middle; when a scroll ends the list snaps to whole
 * rows. The selected item is drawn at style.selectedTextSize and fully opaque, the others at
 * 16sp with alpha style.textAlpha; the Holo skin draws a line above and below the middle row.
 */
public class WheelView<T> extends ListView {

    /**
     * How the middle row is marked.
     */
    public enum Skin {
        Holo, None
    }

    /**
     * Text style of the rows. selectedTextSize is in sp, textAlpha between 0 and 1.
     */
    public static class WheelViewStyle {
        public int selectedTextSize = 16;
        public float textAlpha = 0.7f;
    }

    private static final int WHEEL_SIZE = 3;
    private static final int TEXT_SIZE = 16;

    private final int itemHeight;
    private final Paint linePaint = new Paint();
    private final PaddedAdapter paddedAdapter = new PaddedAdapter();
    private ArrayWheelAdapter<T> wheelAdapter;
    private List<T> data;
    private WheelViewStyle style = new WheelViewStyle();
    private Skin skin = Skin.None;
    private int currentPosition = 0;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        linePaint.setColor(Color.parseColor("#D8D8D8"));
        linePaint.setStrokeWidth(Math.max(1, itemHeight / 40));
        setDivider(null);
        setDividerHeight(0);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setWillNotDraw(false);
        super.setAdapter(paddedAdapter);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    snap();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        this.wheelAdapter = adapter;
        if (data != null && adapter != null) {
            adapter.setData(data);
        }
        paddedAdapter.notifyDataSetChanged();
    }

    public void setSkin(Skin skin) {
        this.skin = skin == null ? Skin.None : skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        if (style != null) {
            this.style = style;
        }
        paddedAdapter.notifyDataSetChanged();
    }

    public void setWheelData(List<T> data) {
        this.data = data;
        if (wheelAdapter != null) {
            wheelAdapter.setData(data);
        }
        currentPosition = 0;
        paddedAdapter.notifyDataSetChanged();
        super.setSelection(0);
    }

    /**
     * Selects the item at the index of the wheel data (clamped to the data).
     */
    @Override
    public void setSelection(int position) {
        int count = dataCount();
        currentPosition = count == 0 ? 0 : Math.max(0, Math.min(position, count - 1));
        paddedAdapter.notifyDataSetChanged();
        // The row at the top is currentPosition, so the item itself sits in the middle row.
        super.setSelection(currentPosition);
    }

    /**
     * The selected item, or null when the wheel has no data.
     */
    public T getSelectionItem() {
        return currentPosition < dataCount() ? data.get(currentPosition) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * WHEEL_SIZE, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (skin == Skin.Holo) {
            int top = itemHeight * (WHEEL_SIZE / 2);
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        }
    }

    /**
     * After a scroll, lines the rows up again and takes the item in the middle row.
     */
    private void snap() {
        View first = getChildAt(0);
        if (first == null || dataCount() == 0) {
            return;
        }
        int top = getFirstVisiblePosition();
        if (-first.getTop() > itemHeight / 2) {
            top++;
        }
        setSelection(top);
    }

    private int dataCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * The rows of the ListView: WHEEL_SIZE / 2 blank rows, the items of the wheel adapter, and
     * WHEEL_SIZE / 2 blank rows again.
     */
    private class PaddedAdapter extends BaseAdapter {

        private int padding() {
            return WHEEL_SIZE / 2;
        }

        @Override
        public int getCount() {
            return wheelAdapter == null ? 0 : dataCount() + 2 * padding();
        }

        @Override
        public Object getItem(int position) {
            int index = position - padding();
            return index >= 0 && index < dataCount() ? data.get(index) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            int index = position - padding();
            return index >= 0 && index < dataCount() ? 1 : 0;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int index = position - padding();
            View view;
            if (getItemViewType(position) == 0) {
                view = convertView != null ? convertView : new View(getContext());
            } else {
                view = wheelAdapter.getView(index, convertView, parent);
                if (view instanceof TextView) {
                    boolean selected = index == currentPosition;
                    ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP,
                            selected ? style.selectedTextSize : TEXT_SIZE);
                    ((TextView) view).setTextColor(Color.parseColor("#333333"));
                    view.setAlpha(selected ? 1f : style.textAlpha);
                }
            }
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            return view;
        }
    }
}
