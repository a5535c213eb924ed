/*
 * A touch sketch pad. The finger's current stroke is held in mPath and drawn live over mBitmap.
 * When the finger lifts, the stroke is painted onto mBitmap through mCanvas and the path is
 * cleared. The bitmap exists only after onSizeChanged, so clrCnvs and touch input expect the view
 * to be laid out. setDefImgFile must be called before that to take effect.
 */
package com.beldaro.smalc.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

/**
 * A white canvas drawn on by touch, with a pen (black) or an eraser (white). The drawing is kept
 * in mBitmap, which is made when the view gets its size; a default image is drawn on it then.
 */
public class SktchView extends View {

	/**
	 * Public so callers can read the finished drawing; it is null until the view has a size.
	 */
	public Bitmap mBitmap;

	private Canvas mCanvas;
	private Path mPath = new Path();
	private Paint mPaint = new Paint();
	private File defImgFile;

	public SktchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		usePen();
	}

	public void setDefImgFile(File defImgFile) {
		this.defImgFile = defImgFile;
	}

	public void usePen() {
		mPaint.setColor(Color.BLACK);
		mPaint.setStrokeWidth(4);
	}

	public void useErsr() {
		mPaint.setColor(Color.WHITE);
		mPaint.setStrokeWidth(24);
	}

	public void clrCnvs() {
		mCanvas.drawColor(Color.WHITE);
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w > 0 && h > 0) {
			// Each size change makes a new white bitmap, so strokes drawn before a resize are not
			// kept.
			mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			mCanvas = new Canvas(mBitmap);
			mCanvas.drawColor(Color.WHITE);
			if (defImgFile != null && defImgFile.exists()) {
				Bitmap def = BitmapFactory.decodeFile(defImgFile.getAbsolutePath());
				if (def != null) {
					// Drawn at the top-left at its own pixel size, not scaled, so a larger image
					// is clipped to the view.
					mCanvas.drawBitmap(def, 0, 0, null);
				}
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mBitmap != null) {
			canvas.drawBitmap(mBitmap, 0, 0, null);
		}
		// The paint is read at draw time, so switching between pen and eraser also changes the
		// stroke in progress.
		canvas.drawPath(mPath, mPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mPath.reset();
			mPath.moveTo(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			mPath.lineTo(x, y);
			break;
		case MotionEvent.ACTION_UP:
			mPath.lineTo(x, y);
			// Commits the stroke to the bitmap; after the reset the path holds nothing until the
			// next touch down.
			mCanvas.drawPath(mPath, mPaint);
			mPath.reset();
			break;
		default:
			return false;
		}
		invalidate();
		// Returning true for ACTION_DOWN is what keeps the later move and up events coming to this
		// view.
		return true;
	}

}
