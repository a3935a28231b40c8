/*
 * Google web search engine. Its default query adds the emulator name to the game name, after a
 * fixed "ROM+" prefix.
 */
package com.ga.anyemulatorgame.searchengines;

import com.ga.anyemulatorgame.data.Game;

public class GoogleSearchEngine extends AbstractSearchEngine {

	private static final long serialVersionUID = 6565854612341888907L;

	public GoogleSearchEngine() {
		queryBasicURL = "http://www.google.com/search?q=ROM+";
		emulatorListResourceFile = "/com/ga/anyemulatorgame/resources/emulatorslists/GoogleEmulatorList.properties";
		initialize();
	}

	@Override
	public AbstractSearchEngine smartClone() {
		GoogleSearchEngine clone = new GoogleSearchEngine();
		clone.queryBasicURL = "http://www.google.com/search?q=ROM+";
		clone.emulatorListResourceFile = "/com/ga/anyemulatorgame/resources/emulatorslists/GoogleEmulatorList.properties";
		return clone;
	}

	@Override
	public String constructSearchQuery(Game game) {
		return constructSearchQuery(game, true);
	}

}
