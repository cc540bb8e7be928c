/*
 * Stand-in for the legacy AdMob SDK's AdSize, which no registry here serves: only the BANNER
 * size that the screens ask for.
 */
package com.google.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();
}
