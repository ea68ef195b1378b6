/*
 * Makes logs that are cut off from the ground decay on their own. When a stable log gets air as a
 * neighbour, a flood fill gathers the connected logs and checks whether any rests on ground. It
 * then writes stability flags and a decay countdown into each log's block state. Random ticking is
 * forced on for unstable logs, and each tick counts the delay down and then rolls against the
 * configured speed to drop and remove the log. Persistent logs are skipped at every step.
 */
package net.valrenex.floatingtreedecay.mixin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.valrenex.floatingtreedecay.config.ModConfig;
import net.valrenex.floatingtreedecay.util.AxeItemChild;
import net.valrenex.floatingtreedecay.util.ModBlockProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockBehaviour.class)
public abstract class BlockBehaviourMixin {
    /**
     * Runs after vanilla has decided and only ever overrides the answer to true, so logs lacking
     * either property keep vanilla's result.
     */
    @Inject(method = "isRandomlyTicking", at = @At("RETURN"), cancellable = true)
    private void isRandomlyTicking(BlockState state, CallbackInfoReturnable<Boolean> cir) {
        // Logs that are neither persistent nor stable must tick so they can decay
        if (floating_tree_decay$isLog(state) && state.hasProperty(ModBlockProperties.STABLE_LOG) && state.hasProperty(ModBlockProperties.PERSISTENT_LOG)) {
            if (!state.getValue(ModBlockProperties.PERSISTENT_LOG) && !state.getValue(ModBlockProperties.STABLE_LOG)) {
                cir.setReturnValue(true);
            }
        }
    }

    @Inject(method = "updateShape", at = @At("RETURN"))
    private void updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos, CallbackInfoReturnable<BlockState> cir) {
        // Only run on the server
        if (!(level instanceof ServerLevel)) return;

        if (!floating_tree_decay$isLog(state)) return;

        if (state.hasProperty(ModBlockProperties.PERSISTENT_LOG)
                && state.hasProperty(ModBlockProperties.STABLE_LOG)) {

            // Persistent logs are never re-checked, and unstable logs are already counting down in
            // randomTick, so only stable logs start a new fill.
            if (state.getValue(ModBlockProperties.PERSISTENT_LOG)) return;
            if (!state.getValue(ModBlockProperties.STABLE_LOG)) return;

            // Only a neighbour that has become air can cut the group off, so every other shape
            // update is ignored.
            if (neighborState.isAir()) {
                floating_tree_decay$markStability(level, pos);
            }
        }
    }

    @Inject(method = "randomTick", at = @At("HEAD"), cancellable = true)
    private void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random, CallbackInfo ci) {
        // Returning without cancelling lets vanilla randomTick run unchanged for non-logs and for
        // persistent or stable logs.
        if (!floating_tree_decay$isLog(state))
            return;

        if (state.hasProperty(ModBlockProperties.PERSISTENT_LOG) && state.hasProperty(ModBlockProperties.STABLE_LOG)){
            if (state.getValue(ModBlockProperties.PERSISTENT_LOG)) return;
            if (state.getValue(ModBlockProperties.STABLE_LOG)) return;

            if (state.hasProperty(ModBlockProperties.DECAY_DELAY)) {
                int currentDelay = state.getValue(ModBlockProperties.DECAY_DELAY);

                // The delay counts down once per random tick. For example, a delay of 2 drops to 1
                // on one tick, and the next tick goes on to the decay roll. A delay of 0 or 1 goes
                // straight to the roll.
                if (currentDelay > 1) {
                    level.setBlock(pos, state.setValue(ModBlockProperties.DECAY_DELAY, currentDelay - 1), Block.UPDATE_ALL);
                    return;
                }
            }
            float chance = ModConfig.getDecaySpeed();
            // nextFloat lies in [0, 1), so a speed of 1 always passes; with a speed of 0.25, a
            // roll of 0.6 exceeds it and the log survives this tick.
            if (random.nextFloat() > chance) {
                ci.cancel();
                return;
            }
            // Items drop before the block is removed, and unstable neighbouring logs do not re-run
            // the fill because updateShape returns early for them.
            Block.dropResources(state, level, pos);
            level.removeBlock(pos, false);
        }
    }

    /**
     * Breadth-first search over connected logs: visited stops a position from being queued twice,
     * and allLogs records every polled log for the write-back pass.
     */
    @Unique
    private void floating_tree_decay$markStability(LevelAccessor level, BlockPos startPos) {
        Queue<BlockPos> queue = new LinkedList<>();
        Set<BlockPos> visited = new HashSet<>();
        List<BlockPos> allLogs = new ArrayList<>();

        queue.add(startPos);
        visited.add(startPos);
        boolean leavesFound = false;
        boolean connectedToGround = false;

        while (!queue.isEmpty()) {
            BlockPos current = queue.poll();
            allLogs.add(current);

            // A group bigger than the cap is treated as grounded and the search stops. With the
            // default of 200, polling the 201st log ends it, and every gathered log is marked
            // stable.
            if(allLogs.size() > ModConfig.getMaxTreeSize()){
                connectedToGround = true;
                break;
            }

            // A single log resting directly on ground grounds the whole connected group.
            if (floating_tree_decay$isGround(level.getBlockState(current.below()))) {
                connectedToGround = true;
            }
            if (allLogs.size() > ModConfig.getMaxTreeSize()) break;


            // All 26 surrounding positions are scanned, so diagonal logs and any nearby leaves
            // count.
            for (int x = -1; x <= 1; x++) {
                for (int y = -1; y <= 1; y++) {
                    for (int z = -1; z <= 1; z++) {
                        if (x == 0 && y == 0 && z == 0)
                            continue;

                        BlockPos neighborPos = current.offset(x, y, z);
                        if (visited.contains(neighborPos)) continue;

                        BlockState neighborState = level.getBlockState(neighborPos);
                        // Leaves are only noted; they never join the queue, so the fill crosses
                        // logs alone.
                        if (neighborState.is(BlockTags.LEAVES)) {
                            leavesFound = true;
                        }

                        // Follow connected logs, including diagonal neighbours
                        if (floating_tree_decay$isLog(neighborState)) {
                            visited.add(neighborPos);
                            queue.add(neighborPos);
                        }
                    }
                }
            }
        }

        // Re-reads each state and skips positions that are no longer logs or lack the stable
        // property.
        for (BlockPos logPos : allLogs) {
            BlockState logState = level.getBlockState(logPos);
            if (floating_tree_decay$isLog(logState) && logState.hasProperty(ModBlockProperties.STABLE_LOG)) {
                // Baseline: a grounded group becomes stable and a cut-off group becomes unstable.
                BlockState nextState = logState.setValue(ModBlockProperties.STABLE_LOG, connectedToGround);

                // With existing-world compatibility on, a group with no leaves beside any of its
                // logs is pinned as stable and persistent, so it is never checked or decayed
                // again; otherwise an ungrounded group is marked unstable.
                if (ModConfig.isExistingWorldCompat() && !leavesFound) {
                    if (nextState.hasProperty(ModBlockProperties.STABLE_LOG))
                        nextState = nextState.setValue(ModBlockProperties.STABLE_LOG, true);
                    if (nextState.hasProperty(ModBlockProperties.PERSISTENT_LOG))
                        nextState = nextState.setValue(ModBlockProperties.PERSISTENT_LOG, true);

                } else if (!connectedToGround && nextState.hasProperty(ModBlockProperties.DECAY_DELAY)) {
                    if (nextState.hasProperty(ModBlockProperties.STABLE_LOG))
                        nextState = nextState.setValue(ModBlockProperties.STABLE_LOG, false);
                    // Only a log whose delay is zero gets a fresh countdown, so a log already
                    // partway through keeps its remaining count instead of restarting.
                    if (logState.getValue(ModBlockProperties.DECAY_DELAY) == 0){
                        nextState = nextState.setValue(ModBlockProperties.DECAY_DELAY, ModConfig.getTicksUntilDecay());
                    }
                }

                // Block states are shared instances, so reference inequality means a property
                // changed; unchanged logs are not rewritten and send no update.
                if (logState != nextState) {
                    level.setBlock(logPos, nextState, Block.UPDATE_ALL);
                }
            }
        }
    }

    /**
     * Ground counts as dirt-tagged blocks, farmland, nylium, mycelium, soul soil or netherrack,
     * judged only from the block directly below a log.
     */
    @Unique
    private static boolean floating_tree_decay$isGround(BlockState state) {
        return state.is(BlockTags.DIRT) || state.getBlock() instanceof FarmBlock || state.is(BlockTags.NYLIUM)
                || state.is(Blocks.MYCELIUM) || state.is(Blocks.SOUL_SOIL) || state.is(Blocks.NETHERRACK);
    }

    /**
     * Besides log-tagged blocks, any block that appears as a result in the axe strip table counts
     * as a log, so stripped variants decay too.
     */
    @Unique
    private boolean floating_tree_decay$isLog(BlockState state) {
        return state.is(BlockTags.LOGS) || AxeItemChild.getStrippables().containsValue(state.getBlock());
    }
}
