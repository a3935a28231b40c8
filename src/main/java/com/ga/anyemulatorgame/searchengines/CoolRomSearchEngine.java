/*
 * Search engine for CoolRom. Its query uses only the game's name, with non-word characters
 * replaced by spaces and no URL encoding.
 */
package com.ga.anyemulatorgame.searchengines;

import com.ga.anyemulatorgame.data.Game;

public class CoolRomSearchEngine extends AbstractSearchEngine {

	private static final long serialVersionUID = -488451021395349519L;

	/**
	 * The fields must be set before initialize, which loads emulators from this resource file.
	 */
	public CoolRomSearchEngine() {
		queryBasicURL = "http://coolrom.com/search?q=";
		emulatorListResourceFile = "/com/ga/anyemulatorgame/resources/emulatorslists/CoolRomEmulatorList.properties";
		initialize();

	}

	@Override
	public String constructSearchQuery(Game game) {
		return constructSearchQuery(game, false);
	}

	/**
	 * The emulator and the includeEmulator flag are ignored. For example, "Zelda: Link's" becomes
	 * "Zelda  Link s" with two spaces, since a space is itself a non-word character.
	 */
	@Override
	public String constructSearchQuery(Game game, boolean includeEmulator) {
		String gameName = "";

		if (game != null) {
			gameName = game.getName();
		}

		// non-word characters and underscores become spaces
		String searchQuery = gameName.replaceAll("[\\W]|_", " ");

		return queryBasicURL + searchQuery;
	}

	@Override
	public AbstractSearchEngine smartClone() {
		// The constructor already sets both fields and calls initialize, so the clone loads its
		// own emulator set. The two assignments repeat the same values.
		CoolRomSearchEngine clone = new CoolRomSearchEngine();
		clone.queryBasicURL = "http://coolrom.com/search?q=";
		clone.emulatorListResourceFile = "/com/ga/anyemulatorgame/resources/emulatorslists/CoolRomEmulatorList.properties";
		return clone;
	}

}
