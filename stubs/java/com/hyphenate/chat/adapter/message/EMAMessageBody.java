// Stand-in for the Hyphenate IM SDK's inner message body: wraps a public body so an inner
// message can carry one (null for none).
package com.hyphenate.chat.adapter.message;

import com.hyphenate.chat.EMMessageBody;

public class EMAMessageBody {

    private final EMMessageBody body;

    public EMAMessageBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody toBody() {
        return body;
    }
}
