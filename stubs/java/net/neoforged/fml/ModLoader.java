package net.neoforged.fml;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Stand-in for NeoForge's ModLoader: delivers events to the mods' listeners in mod order. */
public final class ModLoader {

    /** The listeners the mods' event buses hold, in mod order. */
    public static final List<Consumer<Object>> LISTENERS = new CopyOnWriteArrayList<>();

    /** Posts the event to each mod in mod order; a listener's failure is thrown on. */
    public static void postEventWrapContainerInModOrder(Object event) {
        postEvent(event);
    }

    public static void postEvent(Object event) {
        for (Consumer<Object> listener : LISTENERS) {
            listener.accept(event);
        }
    }
}
