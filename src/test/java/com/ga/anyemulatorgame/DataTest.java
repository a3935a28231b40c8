/*
 * Unit tests of the data layer, run under Robolectric. They check the query URLs each search
 * engine builds for a game, and the console catalogue each engine builds and clones. They also
 * check loading, cloning and flushing an emulator's games, and that Utils.CopyStream passes read
 * errors on. The nintendo helper picks that console out of an engine by its name.
 */
package com.ga.anyemulatorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ga.anyemulatorgame.data.Emulator;
import com.ga.anyemulatorgame.data.Game;
import com.ga.anyemulatorgame.searchengines.AbstractSearchEngine;
import com.ga.anyemulatorgame.searchengines.CoolRomSearchEngine;
import com.ga.anyemulatorgame.searchengines.EmuParadiseSearchEngine;
import com.ga.anyemulatorgame.searchengines.GoogleSearchEngine;
import com.ga.anyemulatorgame.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

	/**
	 * A missing console fails the test here, with the engine named, instead of returning null for
	 * a later call to trip over.
	 */
	private static Emulator nintendo(AbstractSearchEngine engine) {
		for (Emulator e : engine.getEmulators()) {
			if (e.getName().equals("Nintendo")) {
				return e;
			}
		}
		throw new AssertionError("no Nintendo in " + engine);
	}

	@Test
	public void eachEngineBuildsItsOwnQueries() {
		Game coolRom = new Game("Mega_Man-2", nintendo(new CoolRomSearchEngine()));
		Game emuParadise = new Game("Mega_Man-2", nintendo(new EmuParadiseSearchEngine()));
		Game google = new Game("Mega_Man-2", nintendo(new GoogleSearchEngine()));
		// The first engine turns underscores and dashes into spaces ("Mega_Man-2" becomes "Mega
		// Man 2"). The other two keep the raw name. The Google query adds "ROM" and the console
		// name, joined by plus signs.
		assertEquals("http://coolrom.com/search?q=Mega Man 2", coolRom.getEmulator().getSearchEngine().constructSearchQuery(coolRom));
		assertEquals("http://www.emuparadise.me/roms/search.php?section=roms&query=Mega_Man-2",
				emuParadise.getEmulator().getSearchEngine().constructSearchQuery(emuParadise));
		assertEquals("http://www.google.com/search?q=ROM+Mega_Man-2+Nintendo",
				google.getEmulator().getSearchEngine().constructSearchQuery(google));

		// The image search URL and the screenshot set are read only after loadGameInfo has run.
		google.loadGameInfo();
		assertEquals("http://www.google.com/search?q=Mega_Man-2+Nintendo&site=imghp&tbm=isch", google.getImageSearchUrl());
		Set<String> snapshots = google.getImagesURLs();
		assertEquals(2, snapshots.size());
		assertTrue(snapshots.contains("http://coolrom.com/screenshots/nes/Mega_Man-2.jpg"));
		// The second screenshot URL keeps its space. ImageLoader turns spaces into %20 only when
		// it fetches.
		assertTrue(snapshots.contains("http://coolrom.com/screenshots/nes/Mega_Man-2 (2).jpg"));
	}

	@Test
	public void emulatorsLoadAndFlushTheirGamesAndCloneWithTheirEngine() {
		for (AbstractSearchEngine engine : new AbstractSearchEngine[] { new CoolRomSearchEngine(),
				new EmuParadiseSearchEngine(), new GoogleSearchEngine() }) {
			// Every engine lists 29 consoles, and smartClone gives back the same engine class with
			// the same count.
			assertEquals(29, engine.getEmulators().size());
			AbstractSearchEngine clone = engine.smartClone();
			assertSame(engine.getClass(), clone.getClass());
			assertEquals(29, clone.getEmulators().size());
		}
		Emulator emulator = nintendo(new GoogleSearchEngine());
		assertEquals("nes", emulator.getId());
		emulator.loadGameList();
		// Four games load for the nes console, and each points back to this very emulator object.
		assertEquals(4, emulator.getGameList().size());
		for (Game g : emulator.getGameList()) {
			assertSame(emulator, g.getEmulator());
		}

		Emulator clone = emulator.smartClone();
		assertEquals("nes", clone.getId());
		assertEquals("Nintendo", clone.getName());
		// The clone gets a fresh engine of the same class and no games, so it must load its own
		// list.
		assertNotSame(emulator.getSearchEngine(), clone.getSearchEngine());
		assertTrue(clone.getSearchEngine() instanceof GoogleSearchEngine);
		assertTrue(clone.getGameList().isEmpty());

		emulator.flushGameList();
		assertTrue(emulator.getGameList().isEmpty());
	}

	@Test(expected = IOException.class)
	public void copyStreamReportsAReadError() throws IOException {
		// The stream's first read throws, so the test passes only if CopyStream lets the
		// IOException out.
		Utils.CopyStream(new InputStream() {
			@Override
			public int read() throws IOException {
				throw new IOException("connection dropped");
			}
		}, new ByteArrayOutputStream());
	}
}
