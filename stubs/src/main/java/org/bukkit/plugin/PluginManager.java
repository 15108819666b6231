// Stand-in for Bukkit's PluginManager: registered listeners, and events fired at their @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	public List<Object[]> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Object[] {listener, method});
			}
		}
	}

	/**
	 * Handlers run in registration order with priority ignored, unlike Bukkit, which sorts by
	 * priority.
	 */
	public void callEvent(Object event) {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (ReflectiveOperationException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
