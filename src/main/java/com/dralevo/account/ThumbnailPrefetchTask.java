package com.dralevo.account;

import com.dralevo.imagecache.ImageLoader;
import com.dralevo.model.TaskItem;

import java.util.ArrayList;
import java.util.List;

// Referenced classes of package com.dralevo.account:
//            OpenShowRepository

class ThumbnailPrefetchTask implements Runnable {
    final OpenShowRepository outer;
    final List list;

    ThumbnailPrefetchTask(OpenShowRepository repository, List tasks) {
        outer = repository;
        list = tasks;
    }

    public void run() {
        // Iterates over a copy, so later changes to the caller's list don't affect this pass. A
        // null list preloads nothing.
        ArrayList arraylist = new ArrayList();
        if (list != null) {
            arraylist.addAll(list);
        }

        for(Object o: arraylist){
            TaskItem item = (TaskItem)o;
            ImageLoader.preload(ImageLoader.toImageUrl(item.image_thumb));
        }

    }
}
