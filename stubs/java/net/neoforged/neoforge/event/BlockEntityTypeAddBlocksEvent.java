package net.neoforged.neoforge.event;

/** Stand-in for NeoForge's BlockEntityTypeAddBlocksEvent, posted after the registry events. */
public class BlockEntityTypeAddBlocksEvent {
}
