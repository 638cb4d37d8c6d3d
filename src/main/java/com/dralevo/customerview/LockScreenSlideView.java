/*
 * Custom View that holds an optional drawable from the exampleDrawable XML attribute and a
 * TextView reference for callers. Its onDraw draws only what View itself draws.
 */
package com.dralevo.customerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dralevo.R;

public class LockScreenSlideView extends View {

  private Drawable exampleDrawable;
  TextView textView;

  public TextView getTextView() {
    return textView;
  }

  public void setTextView(TextView textView) {
    this.textView = textView;
  }

  public LockScreenSlideView(Context context) {
    super(context);
    // With null attributes, obtainStyledAttributes still supplies values from the theme and the
    // default style.
    init(null, 0);
  }

  public LockScreenSlideView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs, 0);
  }

  public LockScreenSlideView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(attrs, defStyle);
  }

  private void init(AttributeSet attrs, int defStyle) {
    // Load attributes
    final TypedArray a = getContext().obtainStyledAttributes(
            attrs, R.styleable.LockScreenSlideView, defStyle, 0);

    // The drawable is loaded only when the exampleDrawable attribute is set.
    if (a.hasValue(R.styleable.LockScreenSlideView_exampleDrawable)) {
      exampleDrawable = a.getDrawable(R.styleable.LockScreenSlideView_exampleDrawable);
      // Registering this view as the callback lets the drawable ask it to invalidate or schedule
      // animation frames.
      exampleDrawable.setCallback(this);
    }

    // A TypedArray must be recycled after use, and no values may be read from it afterwards.
    a.recycle();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

  }

  public Drawable getExampleDrawable() {
    return exampleDrawable;
  }

  public void setExampleDrawable(Drawable exampleDrawable) {
    // Unlike init, this setter neither registers the view as the drawable's callback nor requests
    // a redraw.
    this.exampleDrawable = exampleDrawable;
  }
}
