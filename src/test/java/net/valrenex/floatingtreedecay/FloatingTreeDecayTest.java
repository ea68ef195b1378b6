/*
 * JUnit tests, plus a printed simulation started from LoadMod's main, for logs cut off from the
 * ground in a map-backed ServerLevel. Each test builds columns at z 0 and cuts one with chop,
 * whose removeBlock sends shape updates to the logs above. It then checks log properties, air or
 * drops after tick calls. Tests that change a static ModConfigImpl field assign it again before
 * asserting, so a failed assertion cannot leave it changed.
 */
package net.valrenex.floatingtreedecay;

import static net.minecraft.world.level.block.Blocks.*;
import static net.valrenex.floatingtreedecay.config.neoforge.ModConfigImpl.*;
import static net.valrenex.floatingtreedecay.util.ModBlockProperties.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.*;
import org.junit.platform.launcher.*;

class FloatingTreeDecayTest {
    /**
     * JUnit makes a new instance for each test method by default, so every test starts with an
     * empty level.
     */
    final ServerLevel level = new ServerLevel();

    // Loads the mod before tests link Minecraft classes; its main is the start.
    public static class LoadMod implements LauncherSessionListener {
        public void launcherSessionOpened(LauncherSession session) { StandInLoader.load(FloatingTreeDecay.class); }

        public static void main(String[] args) {
            StandInLoader.load(FloatingTreeDecay.class);
            new FloatingTreeDecayTest().start();
        }
    }

    void start() {
        chop(0, DIRT, OAK_LOG, 4, true);
        Random random = new Random(1);
        // The empty starting map makes the first round always run. The loop ends after the first
        // tick that leaves every position unchanged, and the seed makes the draws repeat from run
        // to run.
        for (Map<?, ?> before = Map.of(); !before.equals(level.blocks); level.tickRandomly(random::nextFloat)) {
            before = Map.copyOf(level.blocks);
            System.out.println(level.blocks.values().stream().filter(state -> state.is(OAK_LOG)).count() + " logs, " + level.drops.size() + " dropped");
        }
    }

    /**
     * put writes the map without shape updates, so the removal of the log at y 1 is the only
     * update the column gets. With top 3, logs stay at y 2 and 3 with air below.
     */
    void chop(int x, Block ground, Block log, int top, boolean leaves) {
        put(x, 0, ground);
        for (int y = 1; y <= top; y++) put(x, y, log);
        if (leaves) put(x, top + 1, OAK_LEAVES);
        level.removeBlock(new BlockPos(x, 1, 0), false);
    }

    void put(int x, int y, Block block) { level.blocks.put(new BlockPos(x, y, 0), block.defaultBlockState()); }
    BlockState at(int x, int y) { return level.getBlockState(new BlockPos(x, y, 0)); }
    void tick() { level.tickRandomly(() -> 0.5f); }

    @Test
    void floatingLogsCountDownThenDropAndASecondSearchKeepsTheCount() {
        chop(0, DIRT, OAK_LOG, 3, true);
        tick();
        put(1, 3, OAK_LOG);
        level.removeBlock(new BlockPos(1, 4, 0), false);
        // After one tick the first column's top log reads 1, while the log put at (1,3) starts
        // from ticksUntilDecay.
        assertEquals(1, at(0, 3).getValue(DECAY_DELAY));
        assertEquals(ticksUntilDecay, at(1, 3).getValue(DECAY_DELAY));
        tick();
        assertTrue(at(0, 3).isAir());
        assertEquals(2, level.drops.size());
    }

    @Test
    void groupsWithALogOnAnyGroundKindStayThroughDiagonalLinks() {
        Block[] grounds = {DIRT, FARMLAND, CRIMSON_NYLIUM, MYCELIUM, SOUL_SOIL, NETHERRACK, AIR};
        for (int i = 0; i < grounds.length; i++) {
            // Columns sit 3 apart so no groups touch. In round 1 the log left at (3,2) meets the
            // farmland-backed log at (4,1) only diagonally.
            put(i * 3 + 1, 1, OAK_LOG);
            put(i * 3 + 1, 0, grounds[i]);
            chop(i * 3, AIR, OAK_LOG, 2, true);
            assertEquals(grounds[i] != AIR, at(i * 3, 2).getValue(STABLE_LOG));
        }
    }

    @Test
    void groupOverMaxTreeSizeCountsAsGrounded() {
        // The three logs left at y 2, 3 and 4 are more than the limit of 2.
        maxTreeSize = 2;
        chop(0, DIRT, OAK_LOG, 4, true);
        maxTreeSize = 200;
        assertTrue(at(0, 4).getValue(STABLE_LOG));
    }

    @Test
    void placedLogIsPersistentAndStays() {
        // chop with top 2 leaves this persistent log at y 3, above the cut-off log at y 2.
        level.blocks.put(new BlockPos(0, 3, 0), OAK_LOG.getStateForPlacement(new BlockPlaceContext()));
        chop(0, DIRT, OAK_LOG, 2, false);
        tick();
        tick();
        assertTrue(at(0, 2).isAir() && at(0, 3).getValue(PERSISTENT_LOG));
    }

    @Test
    void existingWorldCompatPinsOnlyLeaflessGroups() {
        existingWorldCompat = true;
        chop(0, DIRT, OAK_LOG, 3, false);
        chop(5, DIRT, OAK_LOG, 3, true);
        existingWorldCompat = false;
        assertTrue(at(0, 2).getValue(PERSISTENT_LOG) && !at(5, 2).getValue(STABLE_LOG));
    }

    @Test
    void strippedLogCountsAsLog() {
        chop(0, DIRT, STRIPPED_OAK_LOG, 3, true);
        assertFalse(at(0, 2).getValue(STABLE_LOG));
    }

    @Test
    void configFileSteersDecay() throws Exception {
        // Writing needs the config directory, which MidnightConfig.init creates when the mod
        // loads.
        Path file = Files.writeString(Path.of("config/floating_tree_decay.json"), "{\"decaySpeed\": 0}");
        new FloatingTreeDecay();
        Files.delete(file);
        chop(0, DIRT, OAK_LOG, 3, true);
        tick();
        tick();
        decaySpeed = 1;
        assertTrue(at(0, 3).is(OAK_LOG));
    }
}
