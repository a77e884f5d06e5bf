package com.zenrinix.store.utils.updata;

/**
 * Download callbacks of UpdateApp, all delivered on the main thread.
 */
public interface UpdateListener {
    void start();

    /**
     * Percent downloaded, 0 to 100.
     */
    void progress(int progress);

    void downFinish();

    void downFail(Throwable e);
}
