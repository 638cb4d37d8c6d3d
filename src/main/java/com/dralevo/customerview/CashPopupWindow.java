/*
 * Shows the popup_cash layout as a full-width, focusable popup; both its close button and a touch
 * outside it dismiss it.
 */
package com.dralevo.customerview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dralevo.R;

/**
 * Tells how invite income is cashed out; closed by its button or a touch outside.
 */
public class CashPopupWindow extends PopupWindow implements View.OnClickListener {

    public CashPopupWindow(Activity activity) {
        super(View.inflate(activity, R.layout.popup_cash, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // PopupWindow uses this background drawable, together with setOutsideTouchable, to dismiss
        // on outside touches; being transparent, it leaves the layout's own look unchanged.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.cash_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
