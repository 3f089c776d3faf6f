// Stand-in for the publisher library's settings: the addresses of its server, here this machine.
package com.smafundev.android.games.pub;

public class Config {

	public static String URL_SERVER = "http://localhost/";
	public static String URL_PUB;

}
