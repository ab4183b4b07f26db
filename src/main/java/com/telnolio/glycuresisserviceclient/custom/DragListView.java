/*
 * A ListView whose rows are reordered by dragging a handle view (R.id.drag_item_image), working
 * with a GroupListAdapter. On a touch-down over the handle, onInterceptTouchEvent snapshots the
 * row into a bitmap, shows it in a floating window through WindowManager, marks the drag position
 * in the adapter and calls backupList. Each move slides the floating image, auto-scrolls near the
 * outer thirds of the list, and lets moveItemsTo move adapter items and animate the rows passed
 * over. Up or cancel removes the image, resets the shift state, calls restoreList and the
 * OnDragFinishListener, then clears the adapter's drag position.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.GroupListAdapter;

@SuppressLint({"NewApi", "HandlerLeak"})
public class DragListView extends ListView {

    private static final int ANIMATION_DURATION = 200;
    private static final int DEFAULT_ORIENTATION = 1;

    public static final int STATE_DRAGGING = 4097;
    public static final int STATE_SETTLING = 4098;
    OnDragFinishListener dragFinishListener = null;

    public void setonClick(OnDragFinishListener dragFinishListener) {
        this.dragFinishListener = dragFinishListener;
    }

    private boolean isDragPending = false;

    private boolean isAnimating = false;

    // Its tag holds the adapter item under the finger when the drag starts.
    private ImageHolder dragHolder;


    // Distance from the touch point to the top of the touched row, so the floating image keeps the
    // same grip on the row.
    private int touchOffset;
    // Raw screen y minus local y, which turns list coordinates into screen coordinates for the
    // floating window.
    private int rawOffset;

    private ImageView dragImageView;
    // Set even when fewer than two rows exist, so in that case itemSpacing stays 0 for the life of
    // the view.
    private boolean isSpacingMeasured = false;


    // currentPosition is the row under the finger, lastPosition the adapter index the dragged item
    // occupies now, and originPosition the index where the drag began.
    private int currentPosition;
    private int lastPosition;
    private int targetPosition;
    private int firstUpTarget;
    private int firstDownTarget;
    private int originPosition;
    private int savedFirstVisible;
    private WindowManager.LayoutParams windowParams;


    Handler scrollHandler;
    private WindowManager windowManager;

    private int scrollStep;
    // A third and two thirds of the list height, outside which moves auto-scroll.
    private int topThreshold, bottomThreshold;
    private int spareIndex;

    // Distance between the tops of the first two rows, used as the row height for the shift
    // animations.
    private int itemSpacing = 0;


    private boolean shiftDownward = true;

    // -1 means no row has moved yet in this drag, 0 means the last move went down, and 1 means it
    // went up. endDrag resets it and shiftDownward.
    private int shiftState = -1;
    private boolean dragDisabled;


    public DragListView(Context context, AttributeSet attr) {
        super(context, attr);
        scrollHandler = new DragListHandler(this);
        setLayerType(LAYER_TYPE_HARDWARE, null);
        dragHolder = new ImageHolder();

        initWindowManager();

    }

    private void initWindowManager() {
        windowManager = (WindowManager) getContext().getSystemService("window");
    }

    private void getSpacing() {
        isSpacingMeasured = true;

        topThreshold = getHeight() / 3;
        bottomThreshold = getHeight() * 2 / 3;

        int[] firstItemPosition = new int[2];
        int[] secondItemPosition = new int[2];

        ViewGroup firstItem = (ViewGroup) getChildAt(0);
        ViewGroup secondItem = (ViewGroup) getChildAt(1);

        if (firstItem == null) {
            return;
        } else {
            firstItem.getLocationOnScreen(firstItemPosition);
        }

        if (secondItem == null) {
            return;
        } else {
            secondItem.getLocationOnScreen(secondItemPosition);
        }

        itemSpacing = Math.abs(secondItemPosition[1] - firstItemPosition[1]);
    }


    // Only a down event, with dragging enabled and no drag or animation pending, can start a drag.
    // The result of super is always returned.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN && !dragDisabled && !isDragPending && !isAnimating) {

            int dx = (int) ev.getX();
            int dy = (int) ev.getY();
            currentPosition = pointToPosition(dx, dy);
            originPosition = currentPosition;
            lastPosition = currentPosition;
            if (currentPosition == INVALID_POSITION)
                return super.onInterceptTouchEvent(ev);
            if (!isSpacingMeasured)
                getSpacing();


            ViewGroup item = (ViewGroup) getChildAt(currentPosition - getFirstVisiblePosition());

            GroupListAdapter adapter = (GroupListAdapter) getAdapter();
            dragHolder.tag = adapter.getItem(currentPosition);

            touchOffset = dy - item.getTop();
            rawOffset = (int) (ev.getRawY() - dy);
            View view = item.findViewById(R.id.drag_item_image);

            // A drag starts only when the handle is visible and the touch x lies right of a point
            // 20 px left of the handle.
            if (view.getVisibility() == View.VISIBLE && view != null &&
                    dx > (view.getLeft() - 20)) {

                // The cache is rebuilt after the grey background is set, so the snapshot shows
                // that background. createBitmap copies it so the floating image does not depend on
                // the cache.
                item.destroyDrawingCache();
                item.setDrawingCacheEnabled(true);
                item.setBackgroundColor(0xffefefef);
                Bitmap bit = Bitmap.createBitmap(item.getDrawingCache(true));

                disableAdapterDrag();
                adapter.setDragPosition(originPosition);
                adapter.notifyDataSetChanged();
                showDragImage(bit, dy);
                isDragPending = false;
                adapter.backupList();
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    // Both the from and to scale factors are 0 around the centre, and fillAfter keeps the view at
    // zero size.
    public Animation getScaleAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 0, 0, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setFillAfter(true);
        return scaleAnimation;
    }

    private void disableAdapterDrag() {
        GroupListAdapter adapter = (GroupListAdapter) getAdapter();
        adapter.setDragging(false);
    }

    // Ignored until a floating image exists. During a drag every event is consumed. On up, endDrag
    // runs before onDragStop.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragImageView == null || currentPosition == INVALID_POSITION || dragDisabled) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) ev.getY();
                updateDragPosition(dy);
                moveItemsTo(dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int y = (int) ev.getY();
                endDrag();
                onDragStop(y);
                break;
            default:
                break;
        }
        return true;
    }

    // Moves the dragged item from lastPosition to the row under the finger in one adapter call,
    // then animates each row passed over, one step at a time. Example: dragging from 2 to 4 with
    // shiftDownward true animates rows 3 then 4 up by itemSpacing and leaves lastPosition at 4.
    private void moveItemsTo(int y) {
        GroupListAdapter adapter = (GroupListAdapter) getAdapter();

        int position = pointToPosition(0, y);
        if (position == INVALID_POSITION || position == lastPosition)
            return;

        savedFirstVisible = getFirstVisiblePosition();
        currentPosition = position;

        swapItems(lastPosition, currentPosition);

        int phase = (position - lastPosition);
        int count = Math.abs(phase);

        for (int i = 1; i <= count; i++) {
            int frameOffset = 0;

            if (phase > 0) {
                if (shiftState == -1) {
                    shiftState = 0;
                    shiftDownward = true;
                }

                // A change of direction records the first target row and flips shiftDownward, so
                // the rows passed over animate back toward their own places.
                if (shiftState == 1) {
                    firstDownTarget = position;
                    shiftState = 0;
                    shiftDownward = !shiftDownward;
                }

                if (shiftDownward == true)
                    targetPosition = lastPosition + 1;
                else {
                    // move down
                    if (originPosition < position) {
                        targetPosition = lastPosition + 1;
                        shiftDownward = !shiftDownward;
                    }
                    // move up
                    else {
                        targetPosition = lastPosition;
                    }
                }

                // Moving down shifts the displaced rows up by one row height, which is why the
                // offset is negative.
                frameOffset = -itemSpacing;
                lastPosition += 1;

            } else {

                if (shiftState == -1) {
                    shiftState = 1;
                    shiftDownward = true;
                }

                if (shiftState == 0) {
                    firstUpTarget = position;
                    shiftState = 1;
                    shiftDownward = !shiftDownward;
                }

                if (shiftDownward == true)
                    targetPosition = lastPosition - 1;
                else {
                    // move up
                    if (originPosition > position) {
                        targetPosition = lastPosition - 1;
                        shiftDownward = !shiftDownward;
                    }
                    // move down
                    else {
                        targetPosition = lastPosition;
                    }
                }

                frameOffset = itemSpacing;
                lastPosition -= 1;
            }

            // Gives the adapter the row height, whether forward shifting is in effect, and the
            // direction state for this step.
            adapter.setItemHeight(itemSpacing);
            adapter.setAnimationEnabled(shiftDownward);
            adapter.setDragDirection(shiftState);

            // Converts the adapter index into a child index among the visible rows.
            ViewGroup item = (ViewGroup) getChildAt(targetPosition - getFirstVisiblePosition());
            Animation shiftAnimation = shiftDownward ? createShiftAnimation(0, frameOffset) :
                    createReverseShiftAnimation(0, -frameOffset);
            item.startAnimation(shiftAnimation);
        }
    }


    private void swapItems(int source, int destination) {
        GroupListAdapter adapter = (GroupListAdapter) getAdapter();
        if (source != destination) {
            adapter.moveItem(source, destination);
        }
    }

    // Slides a row vertically from its place to `destination` px over 200 ms. fillAfter holds the
    // end position until the adapter redraws the row.
    private Animation createShiftAnimation(int start, int destination) {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.ABSOLUTE, start, Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, destination);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(ANIMATION_DURATION);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        return translateAnimation;
    }

    // The reverse form starts displaced by `destination` px and slides back to the row's own
    // place. Example: on a downward drag the caller passes +itemSpacing.
    private Animation createReverseShiftAnimation(int start, int destination) {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, start, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.ABSOLUTE, destination, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(ANIMATION_DURATION);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        return translateAnimation;
    }

    // Clears the drag position to -1, turns adapter dragging back on and refreshes the rows.
    private void resetAdapterState(int start, int end) {
        GroupListAdapter adapter = (GroupListAdapter) getAdapter();
        adapter.setDragPosition(-1);
        adapter.setDragging(true);
        adapter.notifyDataSetChanged();
    }

    // Window y is the touch y minus the grip offset, plus rawOffset to convert it to screen
    // coordinates. The flags make the window neither focusable nor touchable, so events keep
    // reaching the list. Alpha starts at 0.8 and rises to 1 on the first move.
    private void showDragImage(Bitmap bm, int y) {

        windowParams = new WindowManager.LayoutParams();
        windowParams.gravity = Gravity.TOP;
        windowParams.x = 0;

        windowParams.y = y - touchOffset + rawOffset;


        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        windowParams.windowAnimations = 0;
        windowParams.alpha = 0.8f;

        windowParams.format = PixelFormat.TRANSLUCENT;
        ImageView imageView = new ImageView(getContext());
        imageView.setImageBitmap(bm);
        windowManager.addView(imageView, windowParams);
        dragImageView = imageView;
    }

    // The image moves only while its top stays at or below the list top (newY >= 0). Auto-scroll
    // runs either way.
    public void updateDragPosition(int y) {
        int newY = y - touchOffset;
        if (dragImageView != null && newY >= 0) {
            windowParams.alpha = 1f;
            windowParams.y = y - touchOffset + rawOffset;
            windowManager.updateViewLayout(dragImageView, windowParams);
        }
        autoScroll(y);
    }

    // Example with a 900 px list: thresholds are 300 and 600. At y 100 the step is 200 / 10 + 1 =
    // 21. At y 800 it is -(201 / 10) = -20. In between it is 0. Re-pinning the current row at its
    // top plus the step scrolls the content.
    public void autoScroll(int y) {
        if (y < topThreshold) {
            scrollStep = ((topThreshold - y) / 10) + 1;
        } else if (y > bottomThreshold) {
            scrollStep = -(((y - bottomThreshold) + 1) / 10);
        } else {
            scrollStep = 0;
        }
        View item = getChildAt(currentPosition - getFirstVisiblePosition());
        setSelectionFromTop(currentPosition, item.getTop() + scrollStep);
    }

    public void endDrag() {
        isDragPending = false;
        if (dragImageView != null) {
            windowManager.removeView(dragImageView);
            dragImageView = null;
        }
        shiftDownward = true;
        shiftState = -1;
        GroupListAdapter adapter = (GroupListAdapter) getAdapter();
        adapter.setDragDirection(shiftState);
        adapter.restoreList();
        // The listener must be set through setonClick before any drag ends.
        dragFinishListener.onDragFinished();

    }


    public void onDragStop(int y) {
        resetAdapterState(0, y);
    }


    public interface OnDragFinishListener {
        void onDragFinished();
    }


}
