/*
 * Runnable tagged with a string key, which TaskManager uses to allow one running task per key.
 */
package com.dralevo.imagecache;

/**
 * 任务的封装。有一个key变量，用以标记这个任务与地址的对应关系。
 */
public abstract class KeyedRunnable implements Runnable {
  String key;

  public KeyedRunnable(String key) {
    this.key = key;
  }

  public String getKey() {
    return this.key;
  }

}
