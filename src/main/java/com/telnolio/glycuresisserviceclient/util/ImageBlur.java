/*
 * Blurs a bitmap into a new drawable. blur copies the pixels into an int array and runs ten
 * horizontal-plus-vertical box blur iterations, then one pair of fractional-radius passes, before
 * writing a new ARGB_8888 bitmap. Each pass writes its output transposed. Calling the next pass
 * with width and height swapped therefore blurs the other axis and restores the original layout.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class ImageBlur {
	/**
	 * 横向模糊半径
	 */
	private static float horizontalRadius = 10;
	/**
	 * 竖向模糊半径
	 */
	private static float verticalRadius = 10;
	/**
	 * 迭代次数,迭代次数越多越模糊
	 */
	private static int iterations = 10;
	public static Drawable blur(Bitmap bitmap, Context context) {
		//获取图像高度和宽度
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		int[] inPixels = new int[width * height];
		int[] outPixels = new int[width * height];
		//建立新的位图
		Bitmap img = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);

		bitmap.getPixels(inPixels, 0, width, 0, 0, width, height);

		// The first call blurs rows into the transposed buffer. The second blurs that buffer's
		// rows, which are the original columns, back into inPixels.
		for (int i = 0; i < iterations; i++) {
			boxBlur(inPixels, outPixels, width, height, horizontalRadius);

			boxBlur(outPixels, inPixels, height, width, verticalRadius);
		}

		// With a radius of 10, rm is 0 and d is 1, so these passes copy pixels unchanged apart
		// from the double transposition.
		gaussianBlur(inPixels, outPixels, width, height, horizontalRadius);

		gaussianBlur(outPixels, inPixels, height, width, verticalRadius);

		img.setPixels(inPixels, 0, width, 0, 0, width, height);

		return new BitmapDrawable(context.getResources(), img);
	}

	public static void boxBlur(int[] in, int[] out, int width, int height,
							   float radius) {
		int widthMinus1 = width - 1;
		int r = (int) radius;
		int tableSize = 2 * r + 1;
		// This table maps a channel sum to the window average. With r at 10 a window holds 21
		// pixels, whose sums reach at most 21 * 255 = 5355, below the table size of 5376.
		int divide[] = new int[256 * tableSize];

		for (int i = 0; i < 256 * tableSize; i++)
			divide[i] = i / tableSize;

		int inIndex = 0;

		for (int y = 0; y < height; y++) {
			int outIndex = y;
			int ta = 0, tr = 0, tg = 0, tb = 0;

			// The first window is centered on column 0; indices outside the row are clamped, so
			// the edge pixel counts repeatedly.
			for (int i = -r; i <= r; i++) {
				int rgb = in[inIndex
						+ clamp(i, 0, width - 1)];
				ta += (rgb >> 24) & 0xff;
				tr += (rgb >> 16) & 0xff;
				tg += (rgb >> 8) & 0xff;
				tb += rgb & 0xff;
			}

			for (int x = 0; x < width; x++) {

				out[outIndex] = (divide[ta] << 24) | (divide[tr] << 16)
						| (divide[tg] << 8) | divide[tb];

				// Each step adds the pixel entering on the right and removes the one leaving on
				// the left, both clamped to the row. This keeps every column at constant cost.
				int i1 = x + r + 1;
				if (i1 > widthMinus1)
					i1 = widthMinus1;
				int i2 = x - r;
				if (i2 < 0)
					i2 = 0;
				int rgb1 = in[inIndex + i1];
				int rgb2 = in[inIndex + i2];

				ta += ((rgb1 >> 24) & 0xff) - ((rgb2 >> 24) & 0xff);
				tr += (((rgb1 & 0xff0000) - (rgb2 & 0xff0000)) >> 16);
				tg += (((rgb1 & 0xff00) - (rgb2 & 0xff00)) >> 8);
				tb += (rgb1 & 0xff) - (rgb2 & 0xff);
				outIndex += height;
			}
			inIndex += width;
		}
	}

	public static void gaussianBlur(int[] in, int[] out, int width, int height,
									float radius) {
		int r = (int) radius;
		float rm = radius - r;
		// rm is the fractional part of the radius and weights both neighbors, while d
		// renormalizes. For example, rm 0.5 gives (center + (left + right) * 0.5) / 2.
		float d = 1.0f / (1 + 2 * rm);

		int inIndex = 0;

		for (int y = 0; y < height; y++) {
			int outIndex = y;

			// The first and last pixel of each row are copied without blending.
			out[outIndex] = in[inIndex];
			outIndex += height;

			for (int x = 1; x < width - 1; x++) {
				int i = inIndex + x;
				int rgb1 = in[i - 1];
				int rgb2 = in[i];
				int rgb3 = in[i + 1];

				float a1 = (rgb1 >> 24) & 0xff;
				float r1 = (rgb1 >> 16) & 0xff;
				float g1 = (rgb1 >> 8) & 0xff;
				float b1 = rgb1 & 0xff;
				float a2 = (rgb2 >> 24) & 0xff;
				float r2 = (rgb2 >> 16) & 0xff;
				float g2 = (rgb2 >> 8) & 0xff;
				float b2 = rgb2 & 0xff;
				float a3 = (rgb3 >> 24) & 0xff;
				float r3 = (rgb3 >> 16) & 0xff;
				float g3 = (rgb3 >> 8) & 0xff;
				float b3 = rgb3 & 0xff;
				// 邻域加权部分先取整再与中心像素相加
				a1 = a2 + (int) ((a1 + a3) * rm);
				r1 = r2 + (int) ((r1 + r3) * rm);
				g1 = g2 + (int) ((g1 + g3) * rm);
				b1 = b2 + (int) ((b1 + b3) * rm);
				a1 *= d;
				r1 *= d;
				g1 *= d;
				b1 *= d;
				out[outIndex] = ((int) a1 << 24) | ((int) r1 << 16)
						| ((int) g1 << 8) | (int) b1;
				outIndex += height;
			}

			out[outIndex] = in[inIndex + width - 1];
			inIndex += width;
		}
	}

	public static int clamp(int x, int a, int b) {
		return (x < a) ? a : (x > b) ? b : x;
	}
}
