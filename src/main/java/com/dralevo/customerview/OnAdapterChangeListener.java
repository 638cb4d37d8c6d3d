/*
 * Callback interface with one method that receives an old and a new PagerAdapter.
 */
package com.dralevo.customerview;

import android.support.v4.view.PagerAdapter;

interface OnAdapterChangeListener {
    void onAdapterChanged(PagerAdapter oldAdapter, PagerAdapter newAdapter);
}
