/*
 * Small replacement of the consecutive scrolling layout library (com.donkingliang.consecutivescroller),
 * which the Maven registry does not serve. Written from the app's calls; only what the app uses.
 */
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.OverScroller;

import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ScrollingView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical layout that puts its children one under another and scrolls them as one.
 * <p>
 * Children with a fixed or wrap_content height keep their full height (wrap_content is measured
 * without limit); a match_parent child gets the height of the layout less the sticky child above
 * it, so a list or pager placed last fills the screen under a stuck tab row. The layout scrolls by
 * drag (with a fling) and takes part in nested scrolling: when an inner list is dragged up, this
 * layout scrolls first until its end, then the list; when dragged down, the list scrolls back to
 * its top first, then this layout.
 * <p>
 * A child marked sticky (layout attribute {@code layout_isSticky}, when the app declares that
 * attribute) stays at the top, offset by the sticky offset, once it has scrolled that far; the next
 * sticky child pushes it up.
 * <p>
 * The listener gets this layout's scroll plus the scroll of the inner list that scrolled last.
 */
public class ConsecutiveScrollerLayout extends ViewGroup implements NestedScrollingParent3 {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    protected final NestedScrollingParentHelper mParentHelper;
    protected final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;

    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private int mScrollState = SCROLL_STATE_IDLE;

    private int mContentHeight;
    private int mStickyOffset;
    private int mInnerScrollY;
    private int mLastReportedScrollY;
    private OnScrollChangeListener mOnScrollChangeListener;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mParentHelper = new NestedScrollingParentHelper(this);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        // Stuck children are drawn (and touched) above the others.
        setChildrenDrawingOrderEnabled(true);
        setVerticalScrollBarEnabled(false);
    }

    // ---- API used by the app ----

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        this.mOnScrollChangeListener = listener;
    }

    /**
     * Sticky children stop this many pixels below the top (the app passes a refresh footer's pull
     * distance so the stuck view stays in place while the footer moves the content).
     */
    public void setStickyOffset(int offset) {
        if (mStickyOffset != offset) {
            mStickyOffset = offset;
            updateSticky();
        }
    }

    public int getStickyOffset() {
        return mStickyOffset;
    }

    /**
     * Whether a sticky child of this layout is stuck at the top now.
     */
    public boolean theChildIsStick(View child) {
        if (child == null || child.getParent() != this || !isSticky(child)) {
            return false;
        }
        return getScrollY() > 0 && getScrollY() + mStickyOffset >= child.getTop();
    }

    /**
     * Scrolls until the view (a child or a deeper descendant) is at the top; the inner lists at and
     * below it go back to their start, as if the whole content had been scrolled there.
     */
    public void scrollToChild(View view) {
        View child = directChildOf(view);
        if (child == null) {
            return;
        }
        Rect rect = new Rect(0, 0, 0, 0);
        offsetDescendantRectToMyCoords(view, rect);
        for (int i = indexOfChild(child); i < getChildCount(); i++) {
            scrollListsToStart(getChildAt(i));
        }
        mInnerScrollY = 0;
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        setScrollState(SCROLL_STATE_IDLE);
        scrollTo(0, rect.top);
        dispatchScrollChange();
    }

    private View directChildOf(View view) {
        View current = view;
        while (current != null && current.getParent() != this) {
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return current;
    }

    private void scrollListsToStart(View view) {
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).scrollToPosition(0);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scrollListsToStart(group.getChildAt(i));
            }
        }
    }

    /**
     * How far this layout itself can scroll.
     */
    public int getScrollRange() {
        return Math.max(0, mContentHeight - getHeight());
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int viewportHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int contentHeight = getPaddingTop() + getPaddingBottom();
        int maxWidth = 0;
        int stickyHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            int childHeightSpec;
            if (lp.height == LayoutParams.MATCH_PARENT) {
                int height = Math.max(0, viewportHeight - lp.topMargin - lp.bottomMargin - stickyHeight);
                childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            } else if (lp.height >= 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(childWidthSpec, childHeightSpec);
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            contentHeight += childHeight;
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            if (lp.isSticky) {
                stickyHeight = childHeight;
            }
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(Math.max(maxWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(contentHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            top += lp.topMargin;
            int left = getPaddingLeft() + lp.leftMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin;
        }
        mContentHeight = top + getPaddingBottom();
        if (getScrollY() > getScrollRange()) {
            scrollTo(0, getScrollRange());
        }
        updateSticky();
    }

    // ---- scrolling ----

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(y, getScrollRange())));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticky();
        dispatchScrollChange();
    }

    /**
     * Scrolls by dy within the range and returns the part used.
     */
    protected int scrollSelf(int dy) {
        int before = getScrollY();
        scrollTo(0, before + dy);
        return getScrollY() - before;
    }

    /**
     * Counts the inner lists in view too, so that a refresh layout around this one starts its
     * pull only when the whole content (this layout and the shown lists) is at that edge.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        if (direction > 0 ? getScrollY() < getScrollRange() : getScrollY() > 0) {
            return true;
        }
        return shownDescendantCanScroll(this, direction);
    }

    private boolean shownDescendantCanScroll(ViewGroup group, int direction) {
        Rect rect = new Rect();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Pages of a pager that are off screen are clipped out and do not count.
            if (!child.isShown() || !child.getGlobalVisibleRect(rect)) {
                continue;
            }
            if (child.canScrollVertically(direction)) {
                return true;
            }
            if (child instanceof ViewGroup && !(child instanceof RecyclerView)
                    && shownDescendantCanScroll((ViewGroup) child, direction)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return Math.max(mContentHeight, getHeight());
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            if (!mScroller.isFinished()) {
                ViewCompat.postInvalidateOnAnimation(this);
                return;
            }
        }
        if (mScrollState == SCROLL_STATE_SETTLING && mScroller.isFinished()) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    private void fling(int velocityY) {
        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, getScrollRange());
        setScrollState(SCROLL_STATE_SETTLING);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    private void setScrollState(int state) {
        mScrollState = state;
    }

    protected void dispatchScrollChange() {
        int scrollY = getScrollY() + mInnerScrollY;
        if (scrollY != mLastReportedScrollY) {
            int oldScrollY = mLastReportedScrollY;
            mLastReportedScrollY = scrollY;
            if (mOnScrollChangeListener != null) {
                mOnScrollChangeListener.onScrollChange(this, scrollY, oldScrollY, mScrollState);
            }
        }
    }

    // ---- sticky children ----

    private boolean isSticky(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams && ((LayoutParams) lp).isSticky;
    }

    private List<View> getStickyChildren() {
        List<View> sticky = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && isSticky(child)) {
                sticky.add(child);
            }
        }
        return sticky;
    }

    /**
     * Moves each sticky child to where it shows now: its own place, or the top (plus the sticky
     * offset) once scrolled past, but never over the next sticky child.
     */
    protected void updateSticky() {
        List<View> sticky = getStickyChildren();
        int pinTop = getScrollY() + mStickyOffset;
        for (int i = 0; i < sticky.size(); i++) {
            View child = sticky.get(i);
            int y = Math.max(child.getTop(), pinTop);
            if (i + 1 < sticky.size()) {
                y = Math.max(child.getTop(), Math.min(y, sticky.get(i + 1).getTop() - child.getHeight()));
            }
            child.setTranslationY(y - child.getTop());
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // Non-sticky children first, in order, then the sticky ones.
        int plain = 0;
        for (int i = 0; i < childCount; i++) {
            if (!isSticky(getChildAt(i))) {
                if (plain == drawingPosition) {
                    return i;
                }
                plain++;
            }
        }
        int stickyPosition = drawingPosition - plain;
        for (int i = 0; i < childCount; i++) {
            if (isSticky(getChildAt(i))) {
                if (stickyPosition == 0) {
                    return i;
                }
                stickyPosition--;
            }
        }
        return drawingPosition;
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                    setScrollState(SCROLL_STATE_IDLE);
                }
                trackVelocity(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // An inner list that takes part in nested scrolling moves this layout itself.
                if (!mDragging && (getNestedScrollAxes() & ViewCompat.SCROLL_AXIS_VERTICAL) == 0) {
                    startDragIfNeeded(ev);
                }
                trackVelocity(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                    setScrollState(SCROLL_STATE_IDLE);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfNeeded(ev);
                }
                if (mDragging) {
                    int dy = Math.round(mLastY - ev.getY());
                    mLastY -= dy;
                    scrollSelf(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging && mVelocityTracker != null) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int velocityY = (int) -mVelocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > mMinimumVelocity) {
                        fling(velocityY);
                    } else {
                        setScrollState(SCROLL_STATE_IDLE);
                    }
                }
                mDragging = false;
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                mDragging = false;
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts a drag once the finger has moved past the slop, mostly vertically, in a direction this
     * layout can still scroll (else a parent, e.g. a refresh layout, may take it).
     */
    private void startDragIfNeeded(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        float dx = ev.getX() - mDownX;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        boolean canScroll = dy < 0 ? getScrollY() < getScrollRange() : getScrollY() > 0;
        if (!canScroll) {
            return;
        }
        mDragging = true;
        mLastY = ev.getY();
        setScrollState(SCROLL_STATE_DRAGGING);
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private void trackVelocity(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return true;
    }

    // ---- nested scrolling (inner lists) ----

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return onStartNestedScroll(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        mParentHelper.onNestedScrollAccepted(child, target, axes, type);
        if (type == ViewCompat.TYPE_TOUCH && !mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        setScrollState(type == ViewCompat.TYPE_TOUCH ? SCROLL_STATE_DRAGGING : SCROLL_STATE_SETTLING);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        onNestedScrollAccepted(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        mParentHelper.onStopNestedScroll(target, type);
        if (getNestedScrollAxes() == 0 && mScroller.isFinished()) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    @Override
    public void onStopNestedScroll(View target) {
        onStopNestedScroll(target, ViewCompat.TYPE_TOUCH);
    }

    /**
     * Content moving up: this layout goes first, up to its end.
     */
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        if (dy > 0) {
            consumed[1] += scrollSelf(dy);
        }
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
    }

    /**
     * What the inner list did not use (it reached its top or end) scrolls this layout.
     */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                               int type, int[] consumed) {
        if (target instanceof ScrollingView) {
            mInnerScrollY = ((ScrollingView) target).computeVerticalScrollOffset();
        } else {
            mInnerScrollY = target.getScrollY();
        }
        if (dyUnconsumed != 0) {
            consumed[1] += scrollSelf(dyUnconsumed);
        }
        dispatchScrollChange();
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, new int[2]);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH, new int[2]);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return mParentHelper.getNestedScrollAxes();
    }

    // ---- layout params ----

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /**
     * Margins plus the sticky flag. The flag is read from the layout attribute
     * {@code layout_isSticky} of the app's package, when the app declares it.
     */
    public static class LayoutParams extends MarginLayoutParams {

        public boolean isSticky;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            int attr = c.getResources().getIdentifier("layout_isSticky", "attr", c.getPackageName());
            if (attr != 0 && attrs != null) {
                TypedArray a = c.obtainStyledAttributes(attrs, new int[]{attr});
                isSticky = a.getBoolean(0, false);
                a.recycle();
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /**
     * Called when the scroll changes; scrollY is this layout's scroll plus the last inner list's.
     */
    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }
}
