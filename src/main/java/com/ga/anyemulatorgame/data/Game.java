/*
 * One game of an emulator, with the links and screenshot URLs an engine builds for it. The game
 * holds only its name and emulator until loadGameInfo runs. That method reaches the engine through
 * the emulator and fills the three derived fields.
 */
package com.ga.anyemulatorgame.data;

import com.ga.anyemulatorgame.searchengines.AbstractSearchEngine;

import java.util.HashSet;
import java.util.Set;

public class Game extends BasicListElementHolder {
	private static final long serialVersionUID = 7428719428376138238L;
	private String searchUrl;
	private String imageSearchUrl;
	private Set<String> imagesURLs;
	private Emulator emulator;

	public Game(String name, Emulator emulator) {
		super(name);
		this.emulator = emulator;
	}

	/**
	 * Needs a non-null emulator with a non-null search engine, or it throws a
	 * NullPointerException.
	 */
	public void loadGameInfo() {
		// If an engine call below throws, imagesURLs stays this empty set rather than the one from
		// an earlier load.
		this.imagesURLs = new HashSet<String>();
		AbstractSearchEngine ase = this.emulator.getSearchEngine();

		this.searchUrl = ase.constructSearchQuery(this);
		this.imageSearchUrl = ase.constructImageSearchQuery(this);
		this.imagesURLs = ase.getGameSnapshots(this);
	}

	public Set<String> getImagesURLs() {
		return imagesURLs;
	}

	public void setImagesURLs(Set<String> imagesURLs) {
		this.imagesURLs = imagesURLs;
	}

	public Emulator getEmulator() {
		return emulator;
	}

	public void setEmulator(Emulator emulator) {
		this.emulator = emulator;
	}

	public String getSearchUrl() {
		return searchUrl;
	}

	public void setSearchUrl(String searchUrl) {
		this.searchUrl = searchUrl;
	}

	public String getImageSearchUrl() {
		return imageSearchUrl;
	}

	public void setImageSearchUrl(String imageSearchUrl) {
		this.imageSearchUrl = imageSearchUrl;
	}

}
