// Stand-in for the Hyphenate IM SDK: the body of a message that carries a file (image, voice),
// known by its path on this device.
package com.hyphenate.chat;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {

    private String localUrl;

    protected EMFileMessageBody(File file) {
        this.localUrl = file == null ? null : file.getAbsolutePath();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    /** The file's name, the last part of its path. */
    public String getFileName() {
        return localUrl == null ? "" : new File(localUrl).getName();
    }
}
