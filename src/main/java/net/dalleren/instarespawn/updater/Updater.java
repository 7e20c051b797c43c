/*
 * Asks an update endpoint for the newest version as plain text and compares it with the version in
 * the plugin's description, returning FAIL, NO_UPDATE or UPDATE_AVAILABLE wrapped in
 * UpdateResults. The call blocks its thread on network I/O.
 */
package net.dalleren.instarespawn.updater;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.bukkit.plugin.java.JavaPlugin;

public class Updater {

	public enum UpdateResult {
		FAIL, NO_UPDATE, UPDATE_AVAILABLE
	}

	public static class UpdateResults {
		private final UpdateResult result;

		public UpdateResults(UpdateResult result) {
			this.result = result;
		}

		public UpdateResult getResult() {
			return result;
		}
	}

	private final JavaPlugin plugin;

	public Updater(JavaPlugin plugin) {
		this.plugin = plugin;
	}

	//Reads the newest version from the update API, or from instarespawn.update-url
	public UpdateResults checkForUpdates() {
		// FAIL stays as the result when the request throws or the body is blank.
		UpdateResult result = UpdateResult.FAIL;
		try {
			URLConnection connection = new URL(System.getProperty("instarespawn.update-url", "https://api.spigotmc.org/legacy/update.php?resource=38370")).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			try(InputStream in = connection.getInputStream()) {
				String latest = new String(in.readAllBytes()).trim();
				// Exact text match: a latest of 1.1 against 1.0 gives UPDATE_AVAILABLE, and so
				// would an older latest.
				if(!latest.isEmpty()) result = latest.equals(plugin.getDescription().getVersion()) ? UpdateResult.NO_UPDATE : UpdateResult.UPDATE_AVAILABLE;
			}
		} catch(IOException e) {
			//Unreadable: FAIL
		}
		return new UpdateResults(result);
	}
}
