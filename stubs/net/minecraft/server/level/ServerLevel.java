// Minecraft stand-in: a map-backed world that records drops.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Block> drops = new ArrayList<>();

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }

    /**
     * Returns true and updates neighbour shapes whatever the flags; Minecraft's returns false for
     * an unchanged state and honours the flags.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        state.updateNeighbourShapes(this, pos, flags);
        return true;
    }

    public void tickRandomly(RandomSource random) {
        for (BlockPos pos : List.copyOf(blocks.keySet())) {
            BlockState state = getBlockState(pos);
            if (state.isRandomlyTicking()) state.randomTick(this, pos, random);
        }
    }
}
