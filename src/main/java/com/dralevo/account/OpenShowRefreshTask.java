/*
 * Performs a network open-show load, which also rewrites the cached response.
 */
package com.dralevo.account;

final class OpenShowRefreshTask implements Runnable {
    public void run() {
        (new OpenShowRepository()).loadOpenShow(false);
    }
}
