package com.ga.anyemulatorgame.data;

import java.io.Serializable;

/**
 * Named element of the lists the app shows; Serializable, since emulators and games travel in
 * Intent extras.
 */
public class BasicListElementHolder implements Serializable {
	private static final long serialVersionUID = 3961484470392585314L;
	private String name;
	private String description;
	private int logoId;

	public BasicListElementHolder() {
	}

	public BasicListElementHolder(String name) {
		this.name = name;
	}

	public BasicListElementHolder(String name, String description, int logoId) {
		this.name = name;
		this.description = description;
		this.logoId = logoId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
