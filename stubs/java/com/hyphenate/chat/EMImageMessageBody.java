// Stand-in for the Hyphenate IM SDK: the body of an image message, a picture file on this device.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {

    public EMImageMessageBody(File imageFile) {
        super(imageFile);
    }

    @Override
    public String toString() {
        return "image:" + getFileName();
    }
}
