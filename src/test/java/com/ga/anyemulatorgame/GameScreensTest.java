/*
 * Robolectric tests that walk the screens: the home console picker, the game list and its search
 * box, game details with screenshots, the search buttons and the options menus. A local
 * HttpServer, started once for the class, answers every request with the launcher icon and counts
 * the requests. System properties make it the HTTP proxy, so screenshot URLs for any host reach
 * it. Helpers build each next activity from the Intent the previous screen started. idleUntil
 * polls the main looper, because filtering and image loading finish on other threads.
 */
package com.ga.anyemulatorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ga.anyemulatorgame.data.Emulator;
import com.ga.anyemulatorgame.gallery.ImageLoader;
import com.ga.anyemulatorgame.searchengines.CoolRomSearchEngine;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * The screenshot site can't be reached here: an HTTP proxy on 127.0.0.1 stands for it and serves
 * one picture for every URL.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {

	private static HttpServer screenshotSite;
	/**
	 * Server threads increment this count, and the loader test compares it before and after to
	 * prove a picture was fetched once.
	 */
	private static final AtomicInteger requests = new AtomicInteger();

	@BeforeClass
	public static void startScreenshotSite() throws Exception {
		// The path is resolved against the working directory. The later width checks of 100 rest
		// on this picture being 100 pixels wide.
		final byte[] picture = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_launcher.png"));
		// Port 0 lets the system pick a free port. A backlog of 0 means the system default.
		screenshotSite = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		screenshotSite.createContext("/", exchange -> {
			requests.incrementAndGet();
			// The declared length matches the bytes written, so clients read exactly one picture.
			exchange.sendResponseHeaders(200, picture.length);
			try (OutputStream body = exchange.getResponseBody()) {
				body.write(picture);
			}
		});
		screenshotSite.start();
		// With these properties set, http URLs opened through java.net go to this server whatever
		// their host, so every screenshot URL gets the picture.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(screenshotSite.getAddress().getPort()));
	}

	@AfterClass
	public static void stopScreenshotSite() {
		screenshotSite.stop(0);
		// Cleared after the class, so other test classes connect directly.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private static GameListActivity browseFirstConsole() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// Runs main-thread work left over from setup before browse reads the spinners.
		shadowOf(Looper.getMainLooper()).idle();
		home.findViewById(R.id.browseButton).performClick();
		// The Intent the home screen started carries the selected Emulator, so building the list
		// from it gives the default console's games.
		return Robolectric.buildActivity(GameListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	private static GameDetailsActivity openGame(int position) {
		GameListActivity list = browseFirstConsole();
		// Positions follow the sorted list: 0 is Adventure, 1 is Combat, and 2 is the Pitfall
		// game.
		shadowOf(list.getListView()).performItemClick(position);
		return Robolectric.buildActivity(GameDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
	}

	private static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// Gives up after 200 rounds of 10 ms, about two seconds. It returns quietly on timeout, so
		// the assertion that follows reports the failure.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static int width(ImageView view) {
		// 0 means the view holds no BitmapDrawable.
		return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : 0;
	}

	private static int resourceId(ImageView view) {
		// Robolectric records which resource a drawable came from, which tells the loading picture
		// from notavailable.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private static String clickForUrl(Activity activity, int buttonId) {
		activity.findViewById(buttonId).performClick();
		// Takes the Intent off the recorded queue, so each call sees the next one started.
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void browseListsTheConsoleGamesAndNarrowsThemAsYouType() throws Exception {
		GameListActivity list = browseFirstConsole();
		assertEquals(3, list.getListAdapter().getCount());
		assertEquals("Adventure", list.getListAdapter().getItem(0));

		((EditText) list.findViewById(R.id.inputSearch)).setText("Com");
		// The filter answers asynchronously, so the count is polled until it moves off 3.
		idleUntil(() -> list.getListAdapter().getCount() != 3);
		assertEquals(1, list.getListAdapter().getCount());
		assertEquals("Combat", list.getListAdapter().getItem(0));

		// The test expects this console to show an empty list rather than fail.
		Intent noList = new Intent().putExtra(Emulator.class.getName(),
				new Emulator("none", "Console Without List", new CoolRomSearchEngine()));
		assertEquals(0, Robolectric.buildActivity(GameListActivity.class, noList).setup().get().getListAdapter().getCount());
	}

	@Test
	public void openingAGameShowsItsNameAndBothScreenshots() throws Exception {
		GameDetailsActivity details = openGame(1);
		assertEquals("Combat", ((TextView) details.findViewById(R.id.gameinfo)).getText().toString());
		for (int id : new int[] { R.id.firstSnapShot, R.id.secondSnapShot }) {
			ImageView snapshot = (ImageView) details.findViewById(id);
			// Each screenshot goes through the proxy, and width 100 means the served picture has
			// arrived.
			idleUntil(() -> width(snapshot) == 100);
			assertEquals(100, width(snapshot));
		}
	}

	@Test
	public void imageLoaderShowsPlaceholdersAndFetchesEachPictureOnce() throws Exception {
		ImageLoader loader = ImageLoader.getInstance(RuntimeEnvironment.getApplication());
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		int closedPort;
		// The socket is closed before use, so nothing listens on that port and the fetch fails
		// with a connection error.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		loader.DisplayImage("http://127.0.0.1:" + closedPort + "/gone.png", view);
		// The placeholder is set at once, before the background fetch starts.
		assertEquals(R.drawable.loading, resourceId(view));
		idleUntil(() -> resourceId(view) != R.drawable.loading);
		assertEquals(R.drawable.notavailable, resourceId(view));

		String url = "http://127.0.0.1:" + screenshotSite.getAddress().getPort() + "/once.png";
		int before = requests.get();
		loader.DisplayImage(url, view);
		idleUntil(() -> width(view) == 100);
		ImageView again = new ImageView(RuntimeEnvironment.getApplication());
		loader.DisplayImage(url, again);
		// The second view gets the cached bitmap right away, without idling, and the server sees
		// only one more request.
		assertEquals(100, width(again));
		assertEquals(before + 1, requests.get());
	}

	@Test
	public void searchButtonsOpenTheEngineQueries() {
		GameDetailsActivity details = openGame(2);
		// The default engine turns "!" into a space, so "Pitfall!" becomes "Pitfall ".
		assertEquals("http://coolrom.com/search?q=Pitfall ", clickForUrl(details, R.id.searchGameButton));
		// The image search encodes "!" as %21 and spaces as plus signs.
		assertEquals("http://www.google.com/search?q=Pitfall%21+Atari+2600&site=imghp&tbm=isch",
				clickForUrl(details, R.id.searchImagesButton));
		assertEquals("market://search?q=Atari 2600 emulator", clickForUrl(details, R.id.searchEmuButton));
	}

	@Test
	public void optionsMenuOnBothScreens() {
		// The same three menu items are checked on the home screen and on the details of the first
		// game.
		for (Activity screen : new Activity[] { Robolectric.buildActivity(HomeActivity.class).setup().get(), openGame(0) }) {
			shadowOf(screen).clickMenuItem(R.id.tutorials);
			assertEquals("http://tutorials-blog.example/2013/08/consolesList.html",
					shadowOf(screen).getNextStartedActivity().getDataString());
			shadowOf(screen).clickMenuItem(R.id.contactus);
			assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
			shadowOf(screen).clickMenuItem(R.id.getbios);
			assertEquals("market://details?id=com.ga.emulator.bios", shadowOf(screen).getNextStartedActivity().getDataString());
		}
		// With no market app, get BIOS falls back to the web store.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Intent webStore = new Intent(Intent.ACTION_VIEW,
				android.net.Uri.parse("http://play.google.com/store/apps/details?id=com.ga.emulator.bios"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(webStore, browser);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		shadowOf(home).clickMenuItem(R.id.getbios);
		assertEquals(webStore.getDataString(), shadowOf(home).getNextStartedActivity().getDataString());
	}
}
