// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.Map;
import net.minecraft.world.level.block.*;

public class AxeItem extends Item {
    /**
     * Maps only the oak log; Minecraft's table covers every strippable log.
     */
    protected static final Map<Block, Block> STRIPPABLES = Map.of(Blocks.OAK_LOG, Blocks.STRIPPED_OAK_LOG);
    public AxeItem(Tier tier, Item.Properties properties) {}
}
