// Minecraft stand-in: setValue interns the states it returns.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block getBlock, Map<Property<?>, Object> values) {
    private static final Map<BlockState, BlockState> STATES = new HashMap<>();

    /**
     * Accepts any property and value, while Minecraft throws for a property the block lacks or a
     * value outside its range.
     */
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        Map<Property<?>, Object> next = new HashMap<>(values);
        next.put(property, value);
        return STATES.computeIfAbsent(new BlockState(getBlock, next), state -> state);
    }

    /**
     * Gives null for a missing property, where Minecraft throws.
     */
    public <T extends Comparable<T>> T getValue(Property<T> property) { return (T) values.get(property); }
    public boolean hasProperty(Property<?> property) { return values.containsKey(property); }
    public boolean is(Block block) { return getBlock == block; }
    public boolean is(TagKey<Block> tag) { return tag.members().contains(getBlock); }
    public boolean isAir() { return getBlock == Blocks.AIR; }
    public boolean isRandomlyTicking() { return getBlock.isRandomlyTicking(this); }
    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) { getBlock.randomTick(this, level, pos, random); }

    public void updateNeighbourShapes(LevelAccessor level, BlockPos pos, int flags) {
        for (Direction direction : Direction.values()) {
            BlockPos neighborPos = pos.offset(-direction.x, -direction.y, -direction.z);
            BlockState neighbor = level.getBlockState(neighborPos);
            BlockState updated = neighbor.getBlock.updateShape(neighbor, direction, this, level, neighborPos, pos);
            if (updated != neighbor) level.setBlock(neighborPos, updated, flags);
        }
    }
}
