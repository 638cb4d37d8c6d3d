package com.dralevo.account;

import com.google.gson.reflect.TypeToken;
import com.dralevo.model.TaskItem;

import java.util.List;

// Referenced classes of package com.dralevo.account:
//            OpenShowRepository

class TaskListTypeToken extends TypeToken<List<TaskItem>> {
    final OpenShowRepository outer;
    /**
     * The anonymous-style subclass captures List<TaskItem> so Gson can build typed task items.
     */
    TaskListTypeToken(OpenShowRepository repository) {
        super();
        outer = repository;
    }
}
