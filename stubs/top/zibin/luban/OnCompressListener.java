/*
 * Small replacement of the Luban image compression library (top.zibin.luban), which the Maven
 * registries used here do not serve. Own code written from the app's calls only.
 */
package top.zibin.luban;

import java.io.File;

/**
 * Progress of one compression, reported on the main thread.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
