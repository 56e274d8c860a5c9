// Stand-in for the Bukkit API: registers listeners and hands them events by priority.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public final class PluginManager {
    private final List<Entry<Listener, Method>> handlers = new ArrayList<>();

    /**
     * Ignores the plugin and inherited handler methods; Bukkit registers public inherited ones
     * too.
     */
    public void registerEvents(final Listener listener, final Plugin plugin) {
        for (final Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                handlers.add(new SimpleEntry<>(listener, method));
            }
        }
    }

    public void callEvent(final Event event) {
        for (final EventPriority priority : EventPriority.values()) {
            for (final Entry<Listener, Method> handler : handlers) {
                final Method method = handler.getValue();
                final EventHandler annotation = method.getAnnotation(EventHandler.class);
                if (annotation.priority() == priority && method.getParameterTypes()[0].isInstance(event)
                        && !(annotation.ignoreCancelled() && event.isCancelled())) {
                    try {
                        method.invoke(handler.getKey(), event);
                    } catch (final ReflectiveOperationException e) {
                        // Handler exceptions propagate; Bukkit logs them and goes on to the next
                        // handler.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
