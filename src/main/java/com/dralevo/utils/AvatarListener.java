/*
 * Called on the main thread from TaskManagerNotifier.run, for each listener that is not a
 * LoginStateListener.
 */
package com.dralevo.utils;

/**
 * Told by TaskManagerNotifier when the task dot on the avatar should be drawn again.
 */
public interface AvatarListener {

    void refreshAvatar();
}
