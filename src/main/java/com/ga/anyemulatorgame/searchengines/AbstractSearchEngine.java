/*
 * Base class for sites that games can be looked up on. initialize turns the emulator list resource
 * into Emulator objects that point back to this engine. The query builders and getGameSnapshots
 * read the game's name and its emulator's name or id. Missing games or emulators become empty
 * strings, so these methods return a link or an empty set rather than throwing.
 */
package com.ga.anyemulatorgame.searchengines;

import com.ga.anyemulatorgame.constants.Constant;
import com.ga.anyemulatorgame.data.Emulator;
import com.ga.anyemulatorgame.data.Game;
import com.ga.anyemulatorgame.utils.Utils;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Subclasses set queryBasicURL and emulatorListResourceFile before calling initialize, which reads
 * that file.
 */
public abstract class AbstractSearchEngine implements Serializable {
	private static final long serialVersionUID = -2166996948594693012L;
	/**
	 * Package-private so subclass constructors can assign both fields; the encoded search text is
	 * appended straight after queryBasicURL.
	 */
	String queryBasicURL;
	String emulatorListResourceFile;
	private Set<Emulator> emulators = new HashSet<Emulator>();

	abstract public String constructSearchQuery(Game game);

	abstract public AbstractSearchEngine smartClone();

	/**
	 * Each map key becomes an emulator id and each value its name, so keys are unique. Each call
	 * replaces the set instead of adding to it.
	 */
	public void initialize() {
		emulators = new HashSet<Emulator>();
		Map<String, String> emulatorsMap = Utils.getEmulatorsList(emulatorListResourceFile);

		for (Entry<String, String> entry : emulatorsMap.entrySet()) {
			emulators.add(new Emulator(entry.getKey(), entry.getValue(), this));
		}

	}

	/**
	 * With "Super Mario" on "SNES" and the flag true, the text "Super Mario SNES" is encoded to
	 * "Super+Mario+SNES" and appended to queryBasicURL.
	 */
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

	public String constructImageSearchQuery(Game game) {
		String emulatorName = "";
		String gameName = "";

		if (game != null) {
			gameName = game.getName();
			if (game.getEmulator() != null) {
				emulatorName = game.getEmulator().getName();
			}
		}

		StringBuffer basicQuery = new StringBuffer("http://www.google.com/search?q=");
		StringBuffer querySuffix = new StringBuffer("&site=imghp&tbm=isch");
		StringBuffer searchQuery = new StringBuffer();

		searchQuery.append(gameName);
		searchQuery.append(' ');
		searchQuery.append(emulatorName);

		StringBuffer encodedQuery = new StringBuffer(URLEncoder.encode(searchQuery.toString()));

		return basicQuery.append(encodedQuery).append(querySuffix).toString();
	}

	/**
	 * Uses the emulator id, not its name, and does no URL encoding. With id "nes" and game "Zelda"
	 * it gives ".../screenshots/nes/Zelda.jpg" and ".../screenshots/nes/Zelda (2).jpg".
	 */
	public Set<String> getGameSnapshots(Game game) {
		HashSet<String> urls = new HashSet<String>();
		String gameName = "";
		String emulatorName = "";

		if (game != null) {
			gameName = game.getName();
			if (game.getEmulator() != null) {
				emulatorName = game.getEmulator().getId();
			}
		}

		// If either the game name or the emulator id is empty, an empty set is returned.
		if (gameName.length() != 0 && emulatorName.length() != 0) {
			StringBuffer url = new StringBuffer("http://coolrom.com/screenshots/" + emulatorName + "/");
			StringBuffer firstSnapShotPath = new StringBuffer(gameName + Constant.JPEG_EXT);
			StringBuffer secondSnapShotPath = new StringBuffer(gameName + " (2)" + Constant.JPEG_EXT);

			String firstSnapShot = new StringBuffer(url).append(firstSnapShotPath).toString();
			String secondSnapShot = new StringBuffer(url).append(secondSnapShotPath).toString();

			urls.add(firstSnapShot);
			urls.add(secondSnapShot);
		} else {
			urls = new HashSet<String>();
		}

		return urls;
	}

	public Set<Emulator> getEmulators() {
		return emulators;
	}

	public void setEmulators(Set<Emulator> emulators) {
		this.emulators = emulators;
	}

}
