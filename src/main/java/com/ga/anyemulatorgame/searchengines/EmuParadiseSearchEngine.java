/*
 * Search engine for EmuParadise. Its emulator list comes from its own resource file. Its default
 * query uses only the URL-encoded game name.
 */
package com.ga.anyemulatorgame.searchengines;

import com.ga.anyemulatorgame.data.Game;

import java.net.URLEncoder;

public class EmuParadiseSearchEngine extends AbstractSearchEngine {
	private static final long serialVersionUID = 5791672614209745742L;

	/**
	 * The fields must be set before initialize, which loads emulators from this resource file.
	 */
	public EmuParadiseSearchEngine() {
		queryBasicURL = "http://www.emuparadise.me/roms/search.php?section=roms&query=";
		emulatorListResourceFile = "/com/ga/anyemulatorgame/resources/emulatorslists/EmuParadiseEmulatorList.properties";
		initialize();
	}

	/**
	 * Building the clone through the constructor reloads the emulator list. The assignments below
	 * repeat the values the constructor already set.
	 */
	@Override
	public AbstractSearchEngine smartClone() {
		EmuParadiseSearchEngine clone = new EmuParadiseSearchEngine();
		clone.queryBasicURL = "http://www.emuparadise.me/roms/search.php?section=roms&query=";
		clone.emulatorListResourceFile = "/com/ga/anyemulatorgame/resources/emulatorslists/EmuParadiseEmulatorList.properties";
		return clone;
	}

	/**
	 * Passes false, so "Final Fantasy" gives queryBasicURL followed by "Final+Fantasy", with no
	 * emulator name.
	 */
	@Override
	public String constructSearchQuery(Game game) {
		return constructSearchQuery(game, false);
	}

	/**
	 * Builds the same string as the inherited version: the game name, then the emulator name after
	 * a space only when the flag is true, encoded with URLEncoder.
	 */
	@Override
	public String constructSearchQuery(Game game, boolean isWithEmulatorSpec) {
		String emulatorName = "";
		String gameName = "";

		if (game != null) {
			gameName = game.getName();
			if (game.getEmulator() != null) {
				emulatorName = game.getEmulator().getName();
			}
		}

		StringBuffer basicQuery = new StringBuffer(queryBasicURL);
		StringBuffer searchQuery = new StringBuffer();

		searchQuery.append(gameName);

		if (isWithEmulatorSpec) {
			searchQuery.append(' ');
			searchQuery.append(emulatorName);
		}

		StringBuffer encodedQuery = new StringBuffer(URLEncoder.encode(searchQuery.toString()));

		return basicQuery.append(encodedQuery).toString();
	}

}
