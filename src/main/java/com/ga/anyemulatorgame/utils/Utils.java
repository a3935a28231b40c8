/*
 * Static helpers that load bundled lookup data and images and pick search engines. Game lists and
 * the emulator list are read from classpath resources into sets and maps, and a missing or
 * unreadable resource is logged and yields an empty collection. Search engines live in one shared
 * static set, so repeated lookups reuse one instance per kind. Drawable helpers turn an emulator
 * name into a resource name, then into an id or stream, and the bitmap loader decodes such streams
 * into small thumbnails.
 */
package com.ga.anyemulatorgame.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.ga.anyemulatorgame.constants.Constant;
import com.ga.anyemulatorgame.searchengines.AbstractSearchEngine;
import com.ga.anyemulatorgame.searchengines.CoolRomSearchEngine;
import com.ga.anyemulatorgame.searchengines.EmuParadiseSearchEngine;
import com.ga.anyemulatorgame.searchengines.GoogleSearchEngine;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * The suppression covers the default-locale toLowerCase call in getImageResourceName.
 */
@SuppressLint("DefaultLocale")
public final class Utils {

	/**
	 * Shared by all callers of getSearchEngine; it holds at most one engine per kind because each
	 * branch searches before it creates.
	 */
	private static Set<AbstractSearchEngine> cachedSearchEngines = new HashSet<AbstractSearchEngine>();

	/**
	 * Reads with the platform default charset and leaves the stream open for the caller to close.
	 * Duplicate lines collapse and line order is lost.
	 */
	public static HashSet<String> readLinesFromStream(InputStream input) throws IOException {
		InputStreamReader isReader = new InputStreamReader(input);
		BufferedReader bufReader = new BufferedReader(isReader);
		HashSet<String> list = new HashSet<String>();
		String line = bufReader.readLine();
		while (line != null) {
			list.add(line);
			line = bufReader.readLine();
		}
		return list;
	}

	public static Set<String> getGameList(String emulatorName) {
		// The resource path is the list prefix joined directly with the emulator name, so the name
		// must match the resource file name exactly.
		InputStream stream = Utils.class.getResourceAsStream(Constant.GAMES_LIST_PATH + emulatorName);
		HashSet<String> set;
		if (stream != null) {
			try (stream) {
				set = readLinesFromStream(stream);
			}
			catch (IOException e) {
				Log.e("Error", e.getMessage());
				set = new HashSet<String>();
			}
		}
		else {
			Log.e("Error", "Emulator not Found : " + emulatorName);
			set = new HashSet<String>();
		}
		return set;
	}

	public static Map<String, String> getEmulatorsList(String emulatorListFile) {
		InputStream stream = Utils.class.getResourceAsStream(emulatorListFile);
		Map<String, String> map = new HashMap<String, String>();
		if (stream != null) {
			Properties props = new Properties();
			try (stream) {
				props.load(stream);
			}
			catch (IOException e) {
				// Even after a load error the loop below still copies whatever keys the Properties
				// already hold.
				Log.e("Error loading emulator list file : " + emulatorListFile, e.getMessage());
			}
			for (Enumeration<?> e = props.keys(); e.hasMoreElements();) {
				String emulatorId = (String) e.nextElement();
				String emulatorName = props.getProperty(emulatorId);
				map.put(emulatorId, emulatorName);
			}
		}
		else {
			Log.e("Error loading emulator list file : " + emulatorListFile, "Null when getting input stream -_-");
		}
		return map;
	}

	/**
	 * The query must already be a complete URI, since it is parsed as is and opened with a view
	 * action.
	 */
	public static Intent createSearchIntent(String query) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(query));
		return intent;
	}

	// Returns the cached engine of the requested kind, creating and caching it on first use
	public static AbstractSearchEngine getSearchEngine(String searchEngineId) {
		AbstractSearchEngine engine;
		AbstractSearchEngine newEngine;
		if (Constant.COOL_ROM.equals(searchEngineId)) {
			for (Iterator<AbstractSearchEngine> i = cachedSearchEngines.iterator(); i.hasNext();) {
				engine = i.next();
				if (engine instanceof CoolRomSearchEngine) {
					Log.i("Cached SE", "COOLROM");
					return engine;
				}
			}
			newEngine = new CoolRomSearchEngine();
			cachedSearchEngines.add(newEngine);
			return newEngine;
		}
		else if (Constant.EMU_PARADISE.equals(searchEngineId)) {
			for (Iterator<AbstractSearchEngine> i = cachedSearchEngines.iterator(); i.hasNext();) {
				engine = i.next();
				if (engine instanceof EmuParadiseSearchEngine) {
					Log.i("Cached SE", "EMUPARADISE");
					return engine;
				}
			}
			newEngine = new EmuParadiseSearchEngine();
			cachedSearchEngines.add(newEngine);
			return newEngine;
		}
		else {
			// Any id other than the two known constants, including null, falls through to the
			// Google engine.
			for (Iterator<AbstractSearchEngine> i = cachedSearchEngines.iterator(); i.hasNext();) {
				engine = i.next();
				if (engine instanceof GoogleSearchEngine) {
					Log.i("Cached SE", "GOOGLE");
					return engine;
				}
			}
			newEngine = new GoogleSearchEngine();
			cachedSearchEngines.add(newEngine);
			return newEngine;
		}
	}

	public static String getImageResourceName(String emulatorName) {
		// For example, "Game Boy" becomes "game_boy".
		return emulatorName.toLowerCase().replace(' ', '_');
	}

	public static int getImageResourceId(String resourceName, Context context) {
		// getIdentifier returns 0 when no drawable has that name.
		return context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
	}

	public static InputStream getImageAsInputStream(String resourceName, Context context) throws FileNotFoundException {
		Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/drawable/" + resourceName);
		return context.getContentResolver().openInputStream(uri);
	}

	public static Bitmap loadImageFromUrl(InputStream is) {
		try {
			BufferedInputStream bis = new BufferedInputStream(is);
			Bitmap b = BitmapFactory.decodeStream(bis);
			// Both streams are closed here, so callers must not reuse the input stream afterwards.
			bis.close();
			is.close();
			if (b == null) {
				return null;
			}
			// Every image is forced to 100 by 100 pixels with filtering, so the aspect ratio is
			// not kept. The result is null when the data cannot be decoded or reading fails.
			return Bitmap.createScaledBitmap(b, 100, 100, true);
		}
		catch (IOException e) {
			return null;
		}
	}

	/**
	 * Copies in 1024-byte chunks until read reports end of stream, and neither flushes nor closes
	 * either stream.
	 */
	public static void CopyStream(InputStream is, OutputStream os) throws IOException {
		byte[] bytes = new byte[1024]; // buffer size
		while (true) {
			int count = is.read(bytes, 0, bytes.length); // read from stream
			if (count == -1)
				return; // until end of stream
			os.write(bytes, 0, count); // write to output
		}
	}

}
