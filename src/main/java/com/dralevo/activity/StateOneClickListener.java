/*
 * Next button on panel one: closes the panel, then starts state two, which blocks touches and
 * schedules its hint.
 */
package com.dralevo.activity;

import android.view.View;

class StateOneClickListener implements View.OnClickListener {

    final LockScreenController controller;

    StateOneClickListener(LockScreenController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.hidePanelOne();
        controller.startStateTwo();
    }
}
