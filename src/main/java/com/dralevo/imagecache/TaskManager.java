/*
 * Process-wide scheduler that allows one running task per key. submit runs a task at once if its
 * key is free and otherwise parks it in a pending queue. cancelTask frees a key and starts the
 * first pending task whose key is free. The key map and the pending queue are shared state,
 * guarded by making submit and cancelTask synchronized on the single instance.
 */
package com.dralevo.imagecache;

import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskManager {

  private static TaskManager instance;
  private static ThreadPoolExecutor executor = null;
  private static BlockingQueue<Runnable> executorQueue = null;
  private HashMap<String, KeyedRunnable> runningTasks = new HashMap<String, KeyedRunnable>();
  private BlockingQueue<KeyedRunnable> pendingTasks = new LinkedBlockingQueue<KeyedRunnable>();

  public TaskManager() {
    executorQueue = new LinkedBlockingQueue<>();
    // Because the queue is unbounded, the pool never grows past its 28 core threads and idle core
    // threads are not timed out. The caller-runs policy applies only when execute is rejected.
    executor = new ThreadPoolExecutor(28, Integer.MAX_VALUE, 45L, TimeUnit.SECONDS, executorQueue, new ThreadPoolExecutor.CallerRunsPolicy());
  }

  /**
   * Lazily creates the single instance; the constructor also replaces the static executor and
   * queue.
   */
  public static synchronized TaskManager getInstance() {
    if (instance == null) {
      instance = new TaskManager();
    }

    return instance;
  }

  /**
   * 试图注册一个任务和关联的地址
   */
  private boolean tryRegister(String key, KeyedRunnable runnable) {
    boolean success = false;
    if (!runningTasks.containsKey(key)) {
      runningTasks.put(key, runnable);
      success = true;
    }
    return success;
  }

  /**
   * Skips key registration, so tasks given here are not tracked by key.
   */
  public void execute(Runnable runnable) {
    try {
      executor.execute(runnable);
    }catch (Exception e) {
      e.printStackTrace();
    }

  }

  public synchronized boolean cancelTask(String key) {
    //判断这个任务是否存在，若存在则移除这个任务
    boolean success = false;
    if (runningTasks.get(key) != null) {
      // Removes the task from the executor's queue only if it has not started yet. A running task
      // is not stopped, and success reports only whether the task was still queued.
      success = executor.remove(runningTasks.get(key));
      runningTasks.remove(key);
    }

    //每次移除一个正在运行的任务，尝试将一个任务取出来执行。但是因为是一张图片，可能出现两个任务都是这张图片的情况。
    for (KeyedRunnable r : pendingTasks) {
      if (!runningTasks.containsKey(r.getKey())) {
        if (tryRegister(r.getKey(), r)) {
          // At most one pending task starts per call: the first in queue order whose key is free.
          pendingTasks.remove(r);
          execute(r);
          break;
        }
      }
    }
    return success;
  }

  public synchronized boolean submit(String key, KeyedRunnable runnable) {
    try {
      if (tryRegister(key, runnable)) {
        executor.execute(runnable);
        return true;
      }

      // A task whose key is busy waits here; put never blocks on this unbounded queue.
      pendingTasks.put(runnable);
    }catch (Exception e) {
      e.printStackTrace();
    }

    // A false result means the task was queued instead of started, or that queuing failed.
    return false;
  }

}
