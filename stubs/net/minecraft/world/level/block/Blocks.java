// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    /**
     * These are plain Block here; Minecraft subclasses AIR, MYCELIUM and OAK_LEAVES.
     */
    public static final Block AIR = block(), DIRT = block(), MYCELIUM = block(), CRIMSON_NYLIUM = block(), SOUL_SOIL = block(),
            NETHERRACK = block(), OAK_LEAVES = block(), FARMLAND = new FarmBlock(new Properties()),
            OAK_LOG = new RotatedPillarBlock(new Properties()), STRIPPED_OAK_LOG = new RotatedPillarBlock(new Properties());

    private static Block block() { return new Block(new Properties()); }
}
