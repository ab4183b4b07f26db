// Stand-in for the Hyphenate IM SDK: one page of a paged fetch, with the cursor of the next page.
package com.hyphenate.chat;

import java.util.List;

public class EMCursorResult<T> {

    private final List<T> data;
    private final String cursor;

    public EMCursorResult(List<T> data, String cursor) {
        this.data = data;
        this.cursor = cursor;
    }

    public List<T> getData() {
        return data;
    }

    /** The cursor to pass for the next page; "" when this page is the last. */
    public String getCursor() {
        return cursor;
    }
}
