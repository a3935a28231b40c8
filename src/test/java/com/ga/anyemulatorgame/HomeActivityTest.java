/*
 * Robolectric tests of the home screen. They check the engine and console spinners, the sorted
 * console names, the console picture following the selection, and the browse button handing the
 * selected console with the chosen engine to the game list. select sets a spinner position and
 * idles the main looper so the selection listener runs before the assertions.
 */
package com.ga.anyemulatorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import com.ga.anyemulatorgame.data.Emulator;
import com.ga.anyemulatorgame.searchengines.EmuParadiseSearchEngine;
import com.ga.anyemulatorgame.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/**
	 * JUnit makes a new instance for each test method, so every test starts from a freshly set-up
	 * activity.
	 */
	private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

	private void select(int spinnerId, int position) {
		((Spinner) home.findViewById(spinnerId)).setSelection(position);
		// The spinner reports a new selection through a posted callback, so the looper is idled
		// before anything is read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int shownConsolePicture() {
		// Gives the resource id the console picture was created from.
		return shadowOf(((ImageView) home.findViewById(R.id.consoleImg)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startShowsEnginesSortedConsolesAndTheSelectedConsolePicture() throws IOException {
		Spinner engines = (Spinner) home.findViewById(R.id.searchEngineSpinner);
		assertEquals(3, engines.getCount());
		assertEquals("CoolRom", engines.getItemAtPosition(0));
		assertEquals("EmuParadise", engines.getItemAtPosition(1));
		assertEquals("Google", engines.getItemAtPosition(2));

		Spinner consoles = (Spinner) home.findViewById(R.id.consolesSpinner);
		assertEquals(29, consoles.getCount());
		// Each neighbouring pair must compare strictly less, which proves the names are sorted
		// with no duplicates.
		for (int i = 1; i < consoles.getCount(); i++) {
			assertTrue(consoles.getItemAtPosition(i - 1).toString().compareTo(consoles.getItemAtPosition(i).toString()) < 0);
		}
		assertEquals("Atari 2600", consoles.getSelectedItem());
		assertEquals(R.drawable.atari_2600, shownConsolePicture());

		// Position 23 in the sorted list is Sega Genesis.
		select(R.id.consolesSpinner, 23);
		assertEquals("Sega Genesis", consoles.getSelectedItem());
		assertEquals(R.drawable.sega_genesis, shownConsolePicture());
		// The resource name Utils derives from the console name must open as a stream with at
		// least one byte.
		assertTrue(Utils.getImageAsInputStream(Utils.getImageResourceName("Sega Genesis"), home).read() != -1);
	}

	@Test
	public void browseHandsOnTheSelectedConsoleWithTheChosenEngine() {
		// Position 14 is Nintendo, and engine position 1 is the second engine.
		select(R.id.consolesSpinner, 14);
		select(R.id.searchEngineSpinner, 1);
		((Button) home.findViewById(R.id.browseButton)).performClick();

		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(GameListActivity.class.getName(), started.getComponent().getClassName());
		// The Emulator travels serialized under its class name, the key GameListActivity reads.
		Emulator emulator = (Emulator) started.getExtras().getSerializable(Emulator.class.getName());
		assertEquals("Nintendo", emulator.getName());
		assertTrue(emulator.getSearchEngine() instanceof EmuParadiseSearchEngine);
	}
}
