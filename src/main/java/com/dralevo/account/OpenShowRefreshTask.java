package com.dralevo.account;

// Referenced classes of package com.dralevo.account:
//            OpenShowRepository

final class OpenShowRefreshTask implements Runnable {
    OpenShowRefreshTask() {
    }

    /**
     * Uses a fresh repository each run. The only lasting effect is the cache written by
     * loadOpenShow(false).
     */
    public void run() {
        (new OpenShowRepository()).loadOpenShow(false);
    }
}
