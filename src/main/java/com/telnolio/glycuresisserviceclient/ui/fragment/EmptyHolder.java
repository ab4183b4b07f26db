/*
 * Empty class with no fields or methods; it carries no state.
 */
package com.telnolio.glycuresisserviceclient.ui.fragment;

class EmptyHolder {
}
