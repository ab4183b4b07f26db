/*
 * ViewGroup that places image cells in a grid of thirds by calling layout() on each child itself
 * instead of measuring. setUrlList copies the urls. Once the first onLayout has recorded the
 * width, it posts RelayoutTask, whose layoutImages removes all children and rebuilds the cells.
 * Subclasses choose how a lone image is shown, get a hook after each grid-placed cell and receive
 * clicks through ImageClickListener.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.AppResources;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片九宫格布局控件
 */
public abstract class NineGridLayoutBase extends ViewGroup {
	protected Context context;
	private static final int      MAX_VISIBLE_IMAGES    = 9;
	// 每一张图片的间距
	private static final float    DEFAULT_SPACING       = 3f;
	private float                 spacing               = DEFAULT_SPACING;
	
	// 列数
	private int                   columnCount;
	// 行数
	private int                   rowCount;
	// 是否显示全部图片
	private boolean               showAll               = false;
	// 控件的宽度
	private int                   layoutWidth;
	// 单张图片的边长
	private int                   cellSize;
	// 是否重新布局
	private boolean               firstLayout           = true;
	/**
	 * Copy of the last non-empty list given to setUrlList. ImageClickListener reads it at click
	 * time.
	 */
	ArrayList<String> urls=new ArrayList<>();
	
	public NineGridLayoutBase(Context context) {
		super(context);
		init(context);
	}
	
	public NineGridLayoutBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.NineGridLayout);
		spacing = a.getDimension(0, DEFAULT_SPACING);
		a.recycle();
		init(context);
	}


	public void setSpacing(float spacing) {
		this.spacing = spacing;
	}

	public void setIsShowAll(boolean showAll) {
		this.showAll = showAll;
	}
	
	/**
	 * urls is always empty here, so the view starts out GONE.
	 */
	private void init(Context context) {
		this.context = context;
		int size = countItems(urls);
		if (size == 0) {
			setVisibility(GONE);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Width 300 and spacing 3 give cells of (300 − 6) / 3 = 98. Only the first layout posts a
	 * rebuild; a later change in width alone leaves the cells as they were.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		layoutWidth = r - l;
		cellSize = (int) ((layoutWidth - spacing * 2) / 3);
		
		if (firstLayout) {
			scheduleRelayout();
			firstLayout = false;
		}
	}
	
	/**
	 * A null or empty list only hides the view and keeps the old urls. Before the first layout,
	 * the copy waits for onLayout to schedule the rebuild.
	 */
	public void setUrlList(List<String> lists) {
		if (countItems(lists) == 0) {
			setVisibility(GONE);
		} else {
			setVisibility(VISIBLE);
			urls.clear();
			urls.addAll(lists);
			if (!firstLayout) {
				scheduleRelayout();
			}
		}
	}
	
	/**
	 * 通过 post 在消息队列中重新布局图片
	 */
	public void scheduleRelayout() {
		// Runs layoutImages from the view's message queue. RelayoutTask is used here as a plain
		// Runnable.
		post(new RelayoutTask(this));
	}
	
	/***
	 * 开始布局本控件里面的图片
	 */
	void layoutImages() {
		removeAllViews();
		int size = countItems(urls);
		if (size > 0) {
			setVisibility(VISIBLE);
		} else {
			setVisibility(GONE);
		}
		
		// A lone image gets a one-cell square and a layout height of one cell. When the subclass
		// returns false, the image is added as is and onImagePlaced is skipped.
		if (size == 1) { // 只有一张图的时候
			String url = urls.get(0);
			RatioImageView imageView = createImageView(0, url);
			ViewGroup.LayoutParams layoutParams = getLayoutParams();
			layoutParams.height = cellSize;
			setLayoutParams(layoutParams);
			
			imageView.layout(0, 0, cellSize, cellSize);
			
			if (shouldPlaceAsGrid(imageView, url, layoutWidth)) {
				placeImage(imageView, 0, url, false);
			} else {
				addView(imageView);
			}
		} else {
			computeGrid(size);
			// 根据行数更新控件高度
			updateHeight();
			for (int i = 0; i < size; i++) {
				String url = urls.get(i);
				if (!showAll) {
					// Indices 0 to 7 are plain cells. Index 8 is plain when there are exactly nine
					// urls; otherwise it gets the overlay and the loop stops. For example, 12 urls
					// show eight cells plus one marked "+3".
					if (i < MAX_VISIBLE_IMAGES - 1) {
						RatioImageView imageView = createImageView(i, url);
						placeImage(imageView, i, url, false);
					} else {
						if (size > 9) {
							RatioImageView iv = createImageView(i, url);
							placeImage(iv, i, url, true);
							break;
						} else {
                            RatioImageView iv = createImageView(i, url);
                            placeImage(iv, i, url, false);
                        }
					}
				} else {
					RatioImageView imageView = createImageView(i, url);
					placeImage(imageView, i, url, false);
				}
			}
		}
	}

	private void updateHeight() {
		int h = cellSize;
		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		// With cell 98, spacing 3 and three rows, the height is 98 × 3 + 3 × 2 = 300.
		layoutParams.height = (int) (h * rowCount + spacing * (rowCount - 1));
		setLayoutParams(layoutParams);
	}

	private RatioImageView createImageView(final int i, final String url) {
		RatioImageView iv = new RatioImageView(context);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		iv.setOnClickListener(new ImageClickListener(this,i,url));
		return iv;
	}
	
	/**
	 * Cells are always a third of the width whatever columnCount is, so two urls fill only the
	 * left two thirds. Index 4 in three columns sits at left = top = (98 + 3) × 1 = 101.
	 */
	private void placeImage(RatioImageView imageView, int i, String url, boolean Remaining) {
		int itemWidth = (int) ((layoutWidth - spacing * 2) / 3);
		LogUtil.info("------------width" + itemWidth + "-----" + getResources().getDisplayMetrics().widthPixels);
		int[] xy = gridPosition(i);
		Integer columnSpan = xy[1];
		Integer rowSpan = xy[0];
		
		int l = (int) ((itemWidth + spacing) * columnSpan);
		int t = (int) ((itemWidth + spacing) * rowSpan);
		
		int r = l + itemWidth;
		int b = t + itemWidth;
		
		imageView.layout(l, t, r, b);
		
		addView(imageView);
		if (Remaining) {
			Integer remainNum = countItems(urls) - MAX_VISIBLE_IMAGES;
			if (remainNum > 0) {
				TextView tv = new TextView(context);
				tv.setText("+" + String.valueOf(remainNum));
				int color = Color.WHITE;
				tv.setTextColor(color);
				// Half the cell less one line height at size 30 puts the count near mid-cell.
				// Alpha 120 of 255 lets the image show through the black.
				int paddingTop = (int) (itemWidth / 2 - measureTextHeight(30f));
				tv.setPadding(0, paddingTop, 0, 0);
				tv.setTextSize(30);
				tv.setGravity(Gravity.CENTER);
				tv.setBackgroundColor(Color.BLACK);
				tv.getBackground().setAlpha(120);
				tv.layout(l, t, r, b);
				addView(tv);
			}
		}
		onImagePlaced(imageView, url, i);
	}
	
	/**
	 * Returns {row, column}, which is index / columnCount and index % columnCount inside the grid,
	 * or {0, 0} for an index past it.
	 */
	private int[] gridPosition(int index) {
		int r = 0;
		int c = 0;
		for (int i = 0; i < rowCount; i++) {
			for (int j = 0; j < columnCount; j++) {
				if (i * columnCount + j == index) {
					r = i;
					c = j;
					break;
				}
			}
		}
		int[] xy = new int[2];
		xy[0] = r;
		xy[1] = c;
		return xy;
	}
	
	/**
	 * 计算表格
	 */
	private void computeGrid(int length) {
		// 1–3 urls use one row of that many columns; 4 use 2 × 2; 5–6 use 2 × 3. More use three
		// columns and three rows, or with showAll the rounded-up quotient, so 10 urls give 4 rows.
		if (length <= 3) {
			rowCount = 1;
			columnCount = length;
		} else if (length <= 6) {
			rowCount = 2;
			columnCount = 3;
			if (length == 4) {
				columnCount = 2;
			}
		} else {
			columnCount = 3;
			if(showAll) {
				rowCount = length / columnCount;
				if (length % columnCount > 0) {
					rowCount++;
				}
			} else {
				rowCount = 3;
			}
		}
	}

	/**
	 * 设置布局上面的孩子的size
	 * @param imageView
	 * @param w
	 * @param h
	 */
	protected void setImageSize(RatioImageView imageView, int w, int h) {
		// Sizes the child from the top-left corner and makes the whole grid exactly h tall.
		// SizedBitmapTarget calls this.
		ViewGroup.LayoutParams params = new LayoutParams(w, h); // 指定宽高
		imageView.setLayoutParams(params);
		imageView.layout(0, 0, w, h);
		
		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		layoutParams.height = h;
		
		setLayoutParams(layoutParams);
	}
	
	// 按字号计算一行文字的高度
	private int measureTextHeight(float textSize) {
		Paint p = new Paint();
		p.setTextSize(textSize);
		Paint.FontMetrics fm = p.getFontMetrics();
		return (int) Math.ceil(fm.descent - fm.ascent);
	}
	
	private int countItems(List<String> items) {
		if (items == null || items.size() == 0) {
			return 0;
		}
		return items.size();
	}
	
	/**
	 * 一张图时图片的显示策略
	 *
	 * @return true按照九宫格显示， false按照比例显示
	 */
	protected abstract boolean shouldPlaceAsGrid(RatioImageView imageView, String url, int panelWidth);
	
	/**
	 * 图片布局后
	 */
	protected abstract void onImagePlaced(RatioImageView imageView, String url, int i);
	
	/**
	 * 图片的点击回调
	 */
	protected abstract void onItemClick(int i, String url, ArrayList<String> mImagesUrl);
}
