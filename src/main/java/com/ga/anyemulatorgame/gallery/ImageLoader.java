package com.ga.anyemulatorgame.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.ga.anyemulatorgame.R;
import com.ga.anyemulatorgame.utils.Utils;

import java.io.IOException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows pictures fetched from their URL, off the main thread; each picture is kept by its URL, so
 * it is fetched once.
 */
public class ImageLoader {

	private static ImageLoader instance;
	private final Map<String, Bitmap> cache = new ConcurrentHashMap<String, Bitmap>();
	private final ExecutorService executor = Executors.newFixedThreadPool(2);
	private final Handler handler;

	private ImageLoader(Context context) {
		handler = new Handler(context.getMainLooper());
	}

	public static synchronized ImageLoader getInstance(Context context) {
		if (instance == null) {
			instance = new ImageLoader(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Shows the loading picture at once, then the fetched one, or notavailable when it can't be
	 * had.
	 */
	public void DisplayImage(final String url, final ImageView imageView) {
		Bitmap cached = cache.get(url);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		imageView.setImageResource(R.drawable.loading);
		executor.submit(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					// Game names put spaces in the screenshot URLs.
					bitmap = Utils.loadImageFromUrl(new URL(url.replace(" ", "%20")).openStream());
				}
				catch (IOException e) {
					// Left null: the view shows notavailable.
				}
				if (bitmap != null) {
					cache.put(url, bitmap);
				}
				final Bitmap result = bitmap;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (result != null) {
							imageView.setImageBitmap(result);
						} else {
							imageView.setImageResource(R.drawable.notavailable);
						}
					}
				});
			}
		});
	}
}
