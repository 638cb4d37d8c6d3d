/*
 * Handles a pick in the feedback category dialog. The tapped row index is used directly into
 * items, so the list must be in the same order as the dialog's rows.
 */
package com.dralevo.activity;

import android.content.DialogInterface;

import com.dralevo.model.FeedbackBean;

import java.util.List;

class FeedbackItemClickListener implements DialogInterface.OnClickListener {

    final FeedbackActivity activity;

    final List<FeedbackBean> items;

    FeedbackItemClickListener(final FeedbackActivity activity, final List<FeedbackBean> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        activity.setSelectedCata(items.get(which));
    }

}
