package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

/** Stand-in for NeoForge's FMLEnvironment: the loader stand-in runs a client. */
public final class FMLEnvironment {

    public static final Dist dist = Dist.CLIENT;
}
