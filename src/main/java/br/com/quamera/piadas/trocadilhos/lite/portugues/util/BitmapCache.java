package br.com.quamera.piadas.trocadilhos.lite.portugues.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

/**
 * Keeps the loaded thumbnails in memory, up to an eighth of the heap, dropping the least recently
 * used first.
 */
public class BitmapCache extends LruCache<String, Bitmap> implements ImageCache {

	public BitmapCache() {
		super((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return value.getRowBytes() * value.getHeight() / 1024;
	}

	@Override
	public Bitmap getBitmap(String url) {
		return get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		put(url, bitmap);
	}
}
