/*
 * Subclasses AxeItem only to expose its protected strip table through a static getter that returns
 * that same map.
 */
package net.valrenex.floatingtreedecay.util;

import java.util.Map;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.block.Block;

public class AxeItemChild extends AxeItem {
    public AxeItemChild(Tier material, Item.Properties props) {
        super(material, props);
    }

    public static Map<Block, Block> getStrippables() {
        return STRIPPABLES;
    }

}
