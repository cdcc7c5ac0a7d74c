// Stand-in for Minecraft: the client's own player.
package net.minecraft.client.player;

public class LocalPlayer {
}
