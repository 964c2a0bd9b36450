package com.supermartijn642.core.item;

import net.minecraft.world.item.Item;

/** Stand-in for SuperMartijn642's Core Lib BaseItem, the base of that library's items. */
public class BaseItem extends Item {
}
