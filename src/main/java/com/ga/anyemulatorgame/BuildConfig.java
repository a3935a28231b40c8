package com.ga.anyemulatorgame;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
