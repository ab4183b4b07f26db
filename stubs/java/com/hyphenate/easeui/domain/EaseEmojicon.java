// Stand-in for the EaseUI kit: an emoji of the input menu, with its name and, for a big
// expression, the code that tells the receiver which picture it is.
package com.hyphenate.easeui.domain;

public class EaseEmojicon {

    private final String name;
    private final String identityCode;

    public EaseEmojicon(String name, String identityCode) {
        this.name = name;
        this.identityCode = identityCode;
    }

    public String getName() {
        return name;
    }

    public String getIdentityCode() {
        return identityCode;
    }
}
