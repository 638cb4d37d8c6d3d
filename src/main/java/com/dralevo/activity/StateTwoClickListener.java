/*
 * Next button on panel two: closes the panel, then starts state three, which unblocks touches and
 * starts the ripple.
 */
package com.dralevo.activity;

import android.view.View;

class StateTwoClickListener implements View.OnClickListener {

    final LockScreenController controller;

    StateTwoClickListener(LockScreenController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.hidePanelTwo();
        controller.startStateThree();
    }
}
