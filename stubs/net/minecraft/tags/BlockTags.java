// Minecraft stand-in; here the stripped log is outside LOGS.
package net.minecraft.tags;

import java.util.Set;
import net.minecraft.world.level.block.*;

public final class BlockTags {
    public static final TagKey<Block> LOGS = new TagKey<>(Set.of(Blocks.OAK_LOG)), LEAVES = new TagKey<>(Set.of(Blocks.OAK_LEAVES)),
            DIRT = new TagKey<>(Set.of(Blocks.DIRT)), NYLIUM = new TagKey<>(Set.of(Blocks.CRIMSON_NYLIUM));
}
