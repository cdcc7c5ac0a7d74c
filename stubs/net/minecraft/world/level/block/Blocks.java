// Stand-in for Minecraft: the blocks that the mod and its example use.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block("air");
    public static final Block STONE = new Block("stone");
    public static final Block COAL_ORE = new Block("coal_ore");
    public static final Block DEEPSLATE_COAL_ORE = new Block("deepslate_coal_ore");
    public static final Block IRON_ORE = new Block("iron_ore");
    public static final Block DEEPSLATE_IRON_ORE = new Block("deepslate_iron_ore");
    public static final Block COPPER_ORE = new Block("copper_ore");
    public static final Block DEEPSLATE_COPPER_ORE = new Block("deepslate_copper_ore");
    public static final Block GOLD_ORE = new Block("gold_ore");
    public static final Block DEEPSLATE_GOLD_ORE = new Block("deepslate_gold_ore");
    /**
     * It has one state here; Minecraft's redstone ore also has a lit state.
     */
    public static final Block REDSTONE_ORE = new Block("redstone_ore");
    public static final Block DEEPSLATE_REDSTONE_ORE = new Block("deepslate_redstone_ore");
    public static final Block EMERALD_ORE = new Block("emerald_ore");
    public static final Block DEEPSLATE_EMERALD_ORE = new Block("deepslate_emerald_ore");
    public static final Block LAPIS_ORE = new Block("lapis_ore");
    public static final Block DEEPSLATE_LAPIS_ORE = new Block("deepslate_lapis_ore");
    public static final Block DIAMOND_ORE = new Block("diamond_ore");
    public static final Block DEEPSLATE_DIAMOND_ORE = new Block("deepslate_diamond_ore");
    public static final Block NETHER_GOLD_ORE = new Block("nether_gold_ore");
    public static final Block NETHER_QUARTZ_ORE = new Block("nether_quartz_ore");
    public static final Block ANCIENT_DEBRIS = new Block("ancient_debris");
}
