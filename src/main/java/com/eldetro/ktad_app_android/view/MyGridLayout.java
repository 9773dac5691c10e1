/*
 * Lays out adapter-made views in a grid of numColumns equal-width cells, both values read from XML
 * with defaults of 2 and 0. onMeasure and onLayout walk the children in the same row-major order,
 * each row as tall as its tallest cell, with itemMargin between cells and rows.
 */
package com.eldetro.ktad_app_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.eldetro.ktad_app_android.R;

/**
 * Grid of equal-width cells filled from a GridAdatper, numColumns cells a row with itemMargin
 * between cells and rows. A row is as tall as its tallest cell.
 */
public class MyGridLayout extends ViewGroup {

	public interface GridAdatper {
		int getCount();

		View getView(int index);
	}

	public interface OnItemClickListener {
		void onItemClick(View v, int index);
	}

	private int numColumns = 2;
	private int itemMargin = 0;
	private OnItemClickListener onItemClickListener;

	public MyGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyGridLayout);
		numColumns = a.getInteger(R.styleable.MyGridLayout_numColumns, numColumns);
		itemMargin = a.getDimensionPixelSize(R.styleable.MyGridLayout_itemMargin, itemMargin);
		a.recycle();
	}

	public void setGridAdapter(GridAdatper adapter) {
		// Replaces any earlier children, so calling again rebuilds the grid.
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			final int index = i;
			View child = adapter.getView(i);
			child.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is read at click time, so it may be set before or after the
					// adapter.
					if (onItemClickListener != null)
						onItemClickListener.onItemClick(v, index);
				}
			});
			addView(child);
		}
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	private int cellWidth(int width) {
		// Leftover pixels of the integer division stay unused at the right: width 720, no padding,
		// margin 10 and 2 columns give (720 - 10) / 2 = 355.
		return (width - getPaddingLeft() - getPaddingRight() - itemMargin * (numColumns - 1)) / numColumns;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int childWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth(width), MeasureSpec.EXACTLY);
		int height = getPaddingTop() + getPaddingBottom();
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Height follows the child's own layout params against this view's height spec.
			child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
			if (i % numColumns == numColumns - 1 || i == getChildCount() - 1) {
				// A row ends at its last column or at the last child, and only rows after the
				// first add a margin: five children 100 tall in 3 columns give 100 + (100 + 10) =
				// 210 plus padding.
				height += rowHeight + (i >= numColumns ? itemMargin : 0);
				rowHeight = 0;
			}
		}
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int cw = cellWidth(r - l);
		int top = getPaddingTop();
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int col = i % numColumns;
			// With the 355-wide cells above, column 1 starts at 355 + 10 = 365.
			int left = getPaddingLeft() + col * (cw + itemMargin);
			child.layout(left, top, left + cw, top + child.getMeasuredHeight());
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
			if (col == numColumns - 1) {
				top += rowHeight + itemMargin;
				rowHeight = 0;
			}
		}
	}
}
