/*
 * Pairs an ImageView with a tag object of any type; both fields are public.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.widget.ImageView;

public class ImageHolder {
	public Object    tag;
	public ImageView image;
}
