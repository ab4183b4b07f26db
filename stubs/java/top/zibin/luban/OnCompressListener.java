// Stand-in for Luban (top.zibin.luban): told when a compression starts, and its result.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
