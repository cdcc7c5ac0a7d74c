// Stand-in for Minecraft: the items that the example and tests hand out.
package net.minecraft.world.item;

import java.util.Set;

import net.minecraft.tags.ItemTags;

public final class Items {
    public static final Item IRON_PICKAXE = new Item(250, Set.of(ItemTags.PICKAXES));
    public static final Item STICK = new Item(0, Set.of());
}
