/*
 * Reports an error with a description, its Throwable and an untyped map of extra data.
 */
package com.telnolio.glycuresisserviceclient.listener;

import java.util.Map;

public interface ErrorReporter {
    public void report(String errorDesc, Throwable e, Map extra);
}
