/*
 * Called on the main thread from TaskManagerNotifier.run, after the task list has loaded or the
 * dot has been cleared.
 */
package com.dralevo.utils;

/**
 * Told by TaskManagerNotifier when the task status it keeps has changed.
 */
public interface LoginStateListener {

    void onTaskStatusChanged();
}
