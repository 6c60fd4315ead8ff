package com.torranix.inbetween.common;

/**
 * ServerConfig holds the addresses and keys the client uses: the game server,
 * the GCM sender, the billing key and the links it shares.
 */
public class ServerConfig {

	// Game server for the lobby channel (the values LoginActivity.reconnect uses)
	public static final String host = "game.server.example";
	public static final int port = 6789;

	// GCM sender id (Google API project number)
	public static final String projectNumber = "123456789012";

	// In-app billing public key: no key is kept here
	public static final String publicKey = "";

	// Page shared for the leaderboard results
	public static final String leaderboardShareUrl = "https://game.server.example/leaderboard";

	// Store page of the app
	public static final String appLink = "https://play.google.com/store/apps/details?id=com.torranix.inbetween";

}
