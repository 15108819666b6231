// Stand-in for Bukkit's ServicesManager: service providers by their type.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {
	public Map<Class<?>, RegisteredServiceProvider<?>> registrations = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return (RegisteredServiceProvider<T>) registrations.get(service);
	}
}
