/*
 * Stand-in for the legacy AdMob SDK's AdRequest, which no registry here serves: an empty
 * request that the stand-in AdView accepts.
 */
package com.google.ads;

public class AdRequest {
}
