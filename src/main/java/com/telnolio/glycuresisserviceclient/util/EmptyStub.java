/*
 * Declares an empty package-private class with no members.
 */
package com.telnolio.glycuresisserviceclient.util;

class EmptyStub {
}
