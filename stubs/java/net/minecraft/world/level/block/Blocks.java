// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    public static final Block AIR = new Block(new Properties()), DIRT = new Block(new Properties()),
            MYCELIUM = new Block(new Properties()), CRIMSON_NYLIUM = new Block(new Properties()), SOUL_SOIL = new Block(new Properties()),
            NETHERRACK = new Block(new Properties()), FARMLAND = new FarmBlock(new Properties()), OAK_LEAVES = new Block(new Properties()),
            OAK_LOG = new RotatedPillarBlock(new Properties()), STRIPPED_OAK_LOG = new RotatedPillarBlock(new Properties());
}
