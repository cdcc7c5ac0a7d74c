// Stand-in for Minecraft: an item held by a player; a tool worn out by use is empty.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private int damage;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean isEmpty() {
        return item == null || item.maxDamage() > 0 && damage >= item.maxDamage();
    }

    public boolean is(TagKey<Item> tag) {
        return !isEmpty() && item.tags().contains(tag);
    }

    public void setDamageValue(int damage) {
        this.damage = damage;
    }

    public void hurtAndBreak(int amount) {
        if (!isEmpty()) {
            damage += amount;
        }
    }
}
