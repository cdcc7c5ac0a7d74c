// Stand-in for Minecraft: the id of a tag, a named set of things such as items.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;

public record TagKey<T>(Identifier location) {
}
