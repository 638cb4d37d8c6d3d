/*
 * Keeps its Handler only through a weak reference; run sends it an empty message with what 0 while
 * it is still reachable, and otherwise does nothing.
 */
package com.dralevo.customerview;

import android.os.Handler;

import java.lang.ref.WeakReference;

class WeakHandlerPoster implements Runnable {
    WeakReference<Handler> handlerRef;

    WeakHandlerPoster(Handler handler) {
        handlerRef = new WeakReference<Handler>(handler);
    }

    @Override
    public void run() {
        if (handlerRef.get() != null) {
            handlerRef.get().sendEmptyMessage(0);
        }
    }
}
