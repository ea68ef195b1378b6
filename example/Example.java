// The start: loads the mod, breaks a trunk and runs random ticks.
import static net.minecraft.world.level.block.Blocks.*;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.fml.loading.StandInLoader;
import net.valrenex.floatingtreedecay.FloatingTreeDecay;

public class Example {
    public static void main(String[] args) {
        StandInLoader.load(FloatingTreeDecay.class);
        World.run();
    }
}

class World {
    static void run() {
        ServerLevel level = new ServerLevel();
        for (int y = 0; y < 6; y++) level.blocks.put(new BlockPos(0, y, 0), (y == 0 ? DIRT : y == 5 ? OAK_LEAVES : OAK_LOG).defaultBlockState());
        level.removeBlock(new BlockPos(0, 1, 0), false);
        Random random = new Random(1);
        for (Map<?, ?> before = Map.of(); !before.equals(level.blocks); level.tickRandomly(random::nextFloat)) {
            before = Map.copyOf(level.blocks);
            System.out.println(level.blocks.values().stream().filter(state -> state.is(OAK_LOG)).count() + " logs, " + level.drops.size() + " dropped");
        }
    }
}
