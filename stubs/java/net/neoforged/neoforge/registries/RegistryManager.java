package net.neoforged.neoforge.registries;

/** Stand-in for NeoForge's RegistryManager. */
public final class RegistryManager {

    /** The stand-in registries hold no modded state, so there is nothing to roll back. */
    public static void revertToVanilla() {
    }
}
