// Stand-in for com.daimajia.swipe.SwipeLayout (library not served by any registry): a FrameLayout
// whose last child (the surface) slides left over the first child (the bottom view) when the row
// is dragged or opened. Only the members the app calls.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public enum Status { Middle, Open, Close }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);
        void onOpen(SwipeLayout layout);
        void onStartClose(SwipeLayout layout);
        void onClose(SwipeLayout layout);
        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);
        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private boolean swipeEnabled = true;
    private boolean dragging;
    private float downX;
    private float startOffset;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int bottomWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    public Status getOpenStatus() {
        View surface = surface();
        float offset = surface == null ? 0 : -surface.getTranslationX();
        if (offset <= 0) return Status.Close;
        return offset >= bottomWidth() ? Status.Open : Status.Middle;
    }

    public void open(boolean smooth) {
        moveTo(bottomWidth(), smooth);
    }

    public void close(boolean smooth) {
        moveTo(0, smooth);
    }

    private void moveTo(int offset, boolean smooth) {
        View surface = surface();
        if (surface == null) return;
        Status before = getOpenStatus();
        if (offset > 0 && before == Status.Close) {
            for (SwipeListener l : listeners) l.onStartOpen(this);
        } else if (offset == 0 && before != Status.Close) {
            for (SwipeListener l : listeners) l.onStartClose(this);
        }
        Runnable end = () -> {
            for (SwipeListener l : listeners) {
                if (offset > 0) l.onOpen(this); else l.onClose(this);
            }
        };
        if (smooth) {
            surface.animate().translationX(-offset).setDuration(200).withEndAction(end).start();
        } else {
            surface.setTranslationX(-offset);
            end.run();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getChildCount() < 2) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startOffset = -surface().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getChildCount() < 2) return super.onTouchEvent(ev);
        // Only a leftward drag of the surface is handled here, clamped between 0 and the first
        // child's width, unlike the library, which also lets a row be dragged from the right, top
        // or bottom edge.
        float offset = Math.max(0, Math.min(bottomWidth(), startOffset + downX - ev.getX()));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (offset > 0 && getOpenStatus() == Status.Close) {
                    for (SwipeListener l : listeners) l.onStartOpen(this);
                }
                surface().setTranslationX(-offset);
                for (SwipeListener l : listeners) l.onUpdate(this, (int) -offset, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // This stub always reports a velocity of zero, unlike the library, which passes
                // the speed of the surface when the finger is lifted.
                for (SwipeListener l : listeners) l.onHandRelease(this, 0, 0);
                if (offset > bottomWidth() / 2f) open(true); else close(true);
                return true;
        }
        return true;
    }
}
