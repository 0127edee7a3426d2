/*
 * ItemTouchHelper callback that lets list items be swiped while only one child view, found by
 * targetViewId, moves and is drawn at the swipe offset instead of the whole item view. Each
 * drawing and selection hook looks up that child and hands it to the library's default UI helper.
 * A finished swipe is reported to the OnSwipeListener along with the item's adapter position.
 * Dragging never reorders items, since onMove returns false.
 */
package com.wellavel.deliveroo.view.swipe;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeCallback extends ItemTouchHelper.SimpleCallback {

  /**
   * May be null, in which case swipes are not reported.
   */
  private OnSwipeListener listener;

  private boolean swipeEnabled;

  private int targetViewId;

  public SwipeCallback(int dragDirs, int swipeDirs, int targetViewId, OnSwipeListener listener) {
    super(dragDirs, swipeDirs);

    this.listener = listener;
    // A targetViewId of -1 turns swipe handling off, and onSelectedChanged, onSwiped, onChildDraw
    // and onChildDrawOver then return early. clearView has no such check, but findTargetView
    // returns null for -1, so it does nothing either.
    this.swipeEnabled = targetViewId != -1;
    this.targetViewId = targetViewId;
  }

  /**
   * Returns null for a null holder, for an id of -1, or when the item has no view with that id, so
   * callers skip the work.
   */
  private View findTargetView(RecyclerView.ViewHolder viewHolder, int targetViewId) {
    if (viewHolder == null || targetViewId == -1) {
      return null;
    }
    try {
      return viewHolder.itemView.findViewById(targetViewId);
    } catch (Exception e) {
      return null;
    }
  }

  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    if (!swipeEnabled){
      return;
    }
    View view = findTargetView(viewHolder, targetViewId);
    if(view != null){
      // The child rather than itemView is passed here, so only the child gets the default
      // selection treatment.
      ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(view);
    }
  }


  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    if (listener == null || !swipeEnabled) {
      return;
    }
    listener.onItemSwiped(viewHolder,direction,viewHolder.getAdapterPosition());
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    return false;
  }

  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // Resets the child once the swipe ends or is cancelled, so a reused holder starts back in
    // place.
    View view = findTargetView(viewHolder, targetViewId);
    if(view != null){
      ItemTouchHelper.Callback.getDefaultUIUtil().clearView(view);
    }
  }

  @Override
  public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    if (!swipeEnabled){
      return;
    }
    View view = findTargetView(viewHolder, targetViewId);
    if(view != null) {
      // Translates only the target child by dX and dY; because super is not called, the item view
      // itself stays still.
      ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
    }
  }

  @Override
  public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    if (!swipeEnabled){
      return;
    }
    View view = findTargetView(viewHolder, targetViewId);
    if(view != null) {
      ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(c,recyclerView,view,dX,dY,actionState,isCurrentlyActive);
    }
  }

  public interface OnSwipeListener  {
    void onItemSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int swipeDir,int position);
  }
}
