package net.neoforged.fml.loading.progress;

/** Stand-in for NeoForge's StartupNotificationManager; there is no early loading screen here. */
public final class StartupNotificationManager {

    public static void modLoaderMessage(String message) {
    }
}
