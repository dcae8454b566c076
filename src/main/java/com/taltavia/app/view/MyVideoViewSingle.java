/*
 * Turns a VideoView into a horizontal swipe sensor: its own onTouchEvent records where a finger
 * goes down, compares each move against that point, and reports left, right or stop to an optional
 * OnFlingListener. A GestureDetector is also fed each touch through the view's own touch listener,
 * but its callbacks take no action.
 */
package com.taltavia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

public class MyVideoViewSingle extends VideoView implements View.OnTouchListener, GestureDetector.OnGestureListener {
	/**
	 * Threshold in pixels on the horizontal gap from the down point; only moves beyond it report a
	 * direction.
	 */
	private int MIN_DISTANCE = 100;
	float x_1 = 0;
	float x_2 = 0;
	float y_1 = 0;
	float y_2 = 0;
	private Context context;
	private OnFlingListener listener_onfling;
	private GestureDetector gd;

	public MyVideoViewSingle(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		setFocusable(true);
		this.requestFocus();
		this.setLongClickable(true);
		this.setOnTouchListener(this);
		setFocusable(true);
		gd = new GestureDetector(context, this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// When this returns false, Android still passes the event on to onTouchEvent below, where
		// the swipe logic lives.
		return gd.onTouchEvent(event);
	}

	public void setOnFlingListener(OnFlingListener listener) {
		listener_onfling = listener;
	}

	public static abstract class OnFlingListener {
		public abstract void OnFlingUp();

		public abstract void OnFlingDown();

		public abstract void OnFlingLeft();

		public abstract void OnFlingRight();
		public abstract void OnFlingStop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		// 手指压下屏幕
		case MotionEvent.ACTION_DOWN:
			// 记录触摸点坐标
			x_1 = event.getX();
			y_1 = event.getY();
			break;
		// 手指离开屏幕
		case MotionEvent.ACTION_UP:
			x_1 = 0;
			y_1 = 0;
			x_2 = 0;
			y_2 = 0;
			if (listener_onfling != null) {
				listener_onfling.OnFlingStop();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			x_2 = event.getX();
			y_2 = event.getY();
			// Only the x gap is compared, on every move, so a held swipe fires repeatedly: down at
			// x=300 and a move to 180 give 120 > 100 and OnFlingLeft, while a move to 250 gives 50
			// and nothing.
			float x1_x2 = x_1 - x_2;
			float x2_x1 = x_2 - x_1;

			if (listener_onfling != null) {
				if (x1_x2 > MIN_DISTANCE) {
					listener_onfling.OnFlingLeft();
				} else if (x2_x1 > MIN_DISTANCE) {
					listener_onfling.OnFlingRight();
				}
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			if (listener_onfling != null) {
				listener_onfling.OnFlingStop();
			}
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

}
