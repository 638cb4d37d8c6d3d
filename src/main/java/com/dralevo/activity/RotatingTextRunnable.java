/*
 * Cycles a text view through a list of strings, one every 3000 ms, by reposting itself on the main
 * handler after each run.
 */
package com.dralevo.activity;

import android.widget.TextView;

import com.dralevo.application.MyApp;

import java.lang.ref.WeakReference;
import java.util.List;

class RotatingTextRunnable implements Runnable {

    /**
     * Weak references let the list and the view be collected. Once either is gone, or the list is
     * empty, run returns without reposting and the cycle stops.
     */
    WeakReference<List<String>> textsRef;
    WeakReference<TextView> viewRef;
    int position;

    public RotatingTextRunnable(List<String> texts, TextView view) {
        this.textsRef = new WeakReference<>(texts);
        this.viewRef = new WeakReference<>(view);
    }

    public void setTexts(List<String> texts) {
        this.textsRef = new WeakReference<>(texts);
    }

    @Override
    public void run() {
        List<String> list = this.textsRef.get();
        TextView view = this.viewRef.get();
        if (view == null || list == null || list.size() == 0) {
            return;
        }
        // Wraps the index, also after setTexts swaps in a shorter list: with 3 items, position 3
        // resets to 0.
        if (position >= list.size()) {
            position = 0;
        }
        view.setText(list.get(position));
        position++;
        MyApp.mainHandler.postDelayed(this, 3000);
    }
}
