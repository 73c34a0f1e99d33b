/*
 * Draws a divider drawable below RecyclerView items and lets subclasses skip chosen adapter
 * positions through shouldIgnore. getItemOffsets reserves the divider's intrinsic height under
 * each kept item. onDraw paints the divider across the list's width inside its horizontal padding.
 * SimpleItemDecorator skips a single position.
 */
package net.valralor.mornify.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class  MornifyDecorator extends RecyclerView.ItemDecoration {

  private Drawable mDivider;

  public MornifyDecorator(Drawable divider) {
    mDivider = divider;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // Yields RecyclerView.NO_POSITION (-1) for a view not tied to an adapter position, and
    // shouldIgnore receives that value too.
    int num = parent.getChildAdapterPosition(view);

    if (shouldIgnore(num)) {
      outRect.bottom = 0;
    } else {
      // Reserves the divider's height below each item that is not ignored, where onDraw draws it.
      outRect.bottom = mDivider.getIntrinsicHeight();
    }

  }

  public abstract boolean shouldIgnore(int position);

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    int left = parent.getPaddingLeft();
    int right = parent.getWidth() - parent.getPaddingRight();

    int childCount = parent.getChildCount();
    // Stops before the last attached child, so no divider is drawn below it.
    for (int i = 0; i < childCount -1; i++) {
      View child = parent.getChildAt(i);
      int num = parent.getChildAdapterPosition(child);

      if (shouldIgnore(num)) {
        continue;
      }

      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

      // Adds the bottom margin so the divider starts below the item's margin.
      int top = child.getBottom() + params.bottomMargin;
      int bottom = top + mDivider.getIntrinsicHeight();

      mDivider.setBounds(left, top, right, bottom);
      mDivider.draw(c);
    }
  }

  public static class SimpleItemDecorator extends MornifyDecorator {

    /**
     * Defaults to -1, which equals NO_POSITION, so the one-argument constructor skips only views
     * without an adapter position.
     */
    int ignorePos = -1;
    public SimpleItemDecorator(Drawable divider) {
      super(divider);
    }

    public SimpleItemDecorator(Drawable divider, int ignorePos) {
      super(divider);
      this.ignorePos = ignorePos;
    }
    @Override
    public boolean shouldIgnore(int num) {
      return num == ignorePos;
    }

  }

}
