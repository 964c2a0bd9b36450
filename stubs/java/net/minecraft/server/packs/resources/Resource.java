package net.minecraft.server.packs.resources;

/** Stand-in for Minecraft's Resource: a file found in the resource packs. */
public class Resource {
}
