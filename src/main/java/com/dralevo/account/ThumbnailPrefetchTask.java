/*
 * Preloads each task's thumbnail through ImageLoader on an executor thread. It loops over a
 * snapshot copy of the given list, and a null list preloads nothing.
 */
package com.dralevo.account;

import com.dralevo.imagecache.ImageLoader;
import com.dralevo.model.TaskItem;

import java.util.ArrayList;
import java.util.List;

class ThumbnailPrefetchTask implements Runnable {
    final List<TaskItem> list;

    ThumbnailPrefetchTask(List<TaskItem> tasks) {
        list = tasks;
    }

    public void run() {
        ArrayList<TaskItem> copy = new ArrayList<TaskItem>();
        if (list != null) {
            copy.addAll(list);
        }

        for(TaskItem item: copy){
            ImageLoader.preload(ImageLoader.toImageUrl(item.image_thumb));
        }

    }
}
