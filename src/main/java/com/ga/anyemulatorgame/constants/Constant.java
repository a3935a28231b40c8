/*
 * Shared string constants: image file extensions, source labels, a resource folder path, a URL
 * separator, a blog link and a package-style identifier.
 */
package com.ga.anyemulatorgame.constants;

public final class Constant {

	/**
	 * AbstractSearchEngine.getGameSnapshots appends this to a game name to build each screenshot
	 * file name.
	 */
	public static final String JPEG_EXT = ".jpg";

	public static final String PNG_EXT = ".png";

	public static final String COOL_ROM = "CoolRom";

	public static final String GAMES_LIST_PATH = "/com/ga/anyemulatorgame/resources/";

	public static final String URL_SEPARATOR = "/";

	public static final String GOOGLE = "Google";

	public static final String EMU_PARADISE = "EmuParadise";

	public static final String GEMINI_BLOG = "http://consoles-blog.example/2013/08/consolesList.html";
	
	public static final String ANY_EMULATOR_BIOS = "com.ga.emulator.bios";
}
