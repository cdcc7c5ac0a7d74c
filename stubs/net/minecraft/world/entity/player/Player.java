// Stand-in for Minecraft: a player, with the item in its main hand.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public abstract class Player {
    /**
     * Random for each instance; Minecraft takes it from the player's profile.
     */
    private final UUID uuid = UUID.randomUUID();
    private final Component name;
    private ItemStack mainHand = ItemStack.EMPTY;

    protected Player(String name) {
        this.name = Component.literal(name);
    }

    public UUID getUUID() {
        return uuid;
    }

    public Component getName() {
        return name;
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    public void setMainHandItem(ItemStack stack) {
        mainHand = stack;
    }
}
