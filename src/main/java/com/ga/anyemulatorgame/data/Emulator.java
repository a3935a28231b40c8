/*
 * Models one emulator offered by a search engine and holds the games loaded for it. Engines create
 * these from their resource list using the id/name constructor, which also builds a store search
 * query from the name. loadGameList then fills the set from Utils.getGameList keyed by this
 * emulator's name. Each Game keeps a back-reference to this emulator so it can reach the engine
 * when its info is loaded.
 */
package com.ga.anyemulatorgame.data;

import com.ga.anyemulatorgame.searchengines.AbstractSearchEngine;
import com.ga.anyemulatorgame.utils.Utils;

import java.util.HashSet;
import java.util.Set;

public class Emulator extends BasicListElementHolder {
	private static final long serialVersionUID = -5671527638578863777L;
	/**
	 * loadGameList and flushGameList assign a new set here rather than clearing the old one, so a
	 * set a caller already holds is not emptied by them.
	 */
	private Set<Game> gameList = new HashSet<Game>();
	private AbstractSearchEngine searchEngine;
	private String id;
	private String searchEmuQuery;

	public Emulator(String name, String description, int logoId) {
		super(name, description, logoId);
	}

	public Emulator(String id, String name, AbstractSearchEngine ase) {
		this.id = id;
		this.setName(name);
		this.setSearchEngine(ase);
		setSearchEmuQuery("market://search?q=" + this.getName() + " emulator");
	}

	/**
	 * This constructor sets neither id nor searchEmuQuery.
	 */
	public Emulator(String name, String description, int imageId, AbstractSearchEngine ase) {
		this(name, description, imageId);
		this.searchEngine = ase;
	}

	public void loadGameList() {
		gameList = new HashSet<Game>();
		Set<String> gamesNames = Utils.getGameList(this.getName());

		for (String gameName : gamesNames) {
			this.gameList.add(new Game(gameName, this));
		}
	}

	public void flushGameList() {
		gameList = new HashSet<Game>();
	}

	/**
	 * Copies only the id, the name and a cloned engine, so the copy starts with an empty game set
	 * and a query rebuilt from the name.
	 */
	public Emulator smartClone() {
		return new Emulator(id, this.getName(), this.getSearchEngine().smartClone());
	}

	public Set<Game> getGameList() {
		return gameList;
	}

	public void setGameList(Set<Game> gameList) {
		this.gameList = gameList;
	}

	public AbstractSearchEngine getSearchEngine() {
		return searchEngine;
	}

	public void setSearchEngine(AbstractSearchEngine searchEngine) {
		this.searchEngine = searchEngine;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSearchEmuQuery() {
		return searchEmuQuery;
	}

	public void setSearchEmuQuery(String searchEmuQuery) {
		this.searchEmuQuery = searchEmuQuery;
	}

}
