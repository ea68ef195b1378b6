/*
 * Block-state properties that the mixin adds to every RotatedPillarBlock: the flags STABLE_LOG and
 * PERSISTENT_LOG, and DECAY_DELAY, an integer limited to 0 through 100.
 */
package net.valrenex.floatingtreedecay.util;

import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class ModBlockProperties {
    public static final BooleanProperty STABLE_LOG = BooleanProperty.create("stable_log");
    public static final BooleanProperty PERSISTENT_LOG = BooleanProperty.create("persistent_log");
    public static final IntegerProperty DECAY_DELAY = IntegerProperty.create("decay_delay", 0, 100);
}
