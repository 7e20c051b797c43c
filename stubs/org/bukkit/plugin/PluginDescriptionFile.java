//Stand-in for the server API
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final Map<String, Object> yml;

	public PluginDescriptionFile(InputStream stream) { yml = new Yaml().load(stream); }

	public String getName() { return (String) yml.get("name"); }

	public String getMain() { return (String) yml.get("main"); }

	public String getVersion() { return String.valueOf(yml.get("version")); }

	/**
	 * Reads only the author key, whereas Bukkit also merges an authors list.
	 */
	public List<String> getAuthors() { return List.of(String.valueOf(yml.get("author"))); }

	public Map<String, Map<String, String>> getCommands() { return (Map<String, Map<String, String>>) yml.get("commands"); }
}
