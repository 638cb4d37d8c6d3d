/*
 * Captures the List<TaskItem> generic type so Gson can build a typed list from a JSON array.
 */
package com.dralevo.account;

import com.google.gson.reflect.TypeToken;
import com.dralevo.model.TaskItem;

import java.util.List;

class TaskListTypeToken extends TypeToken<List<TaskItem>> {
}
