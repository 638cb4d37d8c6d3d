/*
 * Captures List<TaskManageTaskItem> as a Gson Type for TaskManager's day section.
 */
package com.dralevo.account;

import com.google.gson.reflect.TypeToken;
import com.dralevo.model.TaskManageTaskItem;

import java.util.List;

class DayTaskToken extends TypeToken<List<TaskManageTaskItem>> {
}
