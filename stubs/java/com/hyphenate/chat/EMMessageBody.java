// Stand-in for the Hyphenate IM SDK: what a message carries (text, image, voice...).
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
