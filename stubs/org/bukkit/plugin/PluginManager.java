//Stand-in for the server: holds enabled plugins, calls their listeners
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Map<String, JavaPlugin> plugins = new HashMap<>();
	private final Map<Listener, JavaPlugin> listeners = new HashMap<>();

	public JavaPlugin enablePlugin(PluginDescriptionFile description) throws ReflectiveOperationException {
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description);
		plugins.put(description.getName(), plugin);
		plugin.onEnable();
		return plugin;
	}

	public JavaPlugin getPlugin(String name) { return plugins.get(name); }

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		if(plugins.containsValue(plugin)) listeners.put(listener, plugin);
	}

	public void disablePlugin(JavaPlugin plugin) {
		if(plugins.values().remove(plugin)) {
			listeners.values().removeIf(plugin::equals);
			plugin.onDisable();
		}
	}

	public void callEvent(Object event) throws ReflectiveOperationException {
		for(Listener listener : listeners.keySet()) {
			for(Method method : listener.getClass().getDeclaredMethods()) {
				// Invokes each declared method taking this event class, ignoring @EventHandler,
				// unlike Bukkit, which registers only annotated methods.
				if(method.getParameterTypes()[0] == event.getClass()) method.invoke(listener, event);
			}
		}
	}
}
