// Stand-in for Minecraft: a kind of item, with its uses before it breaks (0: never) and its tags.
package net.minecraft.world.item;

import java.util.Set;

import net.minecraft.tags.TagKey;

public record Item(int maxDamage, Set<TagKey<Item>> tags) {
}
