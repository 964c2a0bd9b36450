package net.neoforged.neoforge.common;

/** Stand-in for NeoForge's CommonHooks; there are no entity attributes here to modify. */
public final class CommonHooks {

    public static void modifyAttributes() {
    }
}
