// Stand-in for the Hyphenate IM SDK: told when the list of conversations changes (the SDK spells
// the method this way).
package com.hyphenate;

public interface EMConversationListener {

    void onCoversationUpdate();
}
