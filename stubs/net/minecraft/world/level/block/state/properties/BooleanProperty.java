// Minecraft stand-in.
package net.minecraft.world.level.block.state.properties;

public class BooleanProperty extends Property<Boolean> {
    /**
     * The name is ignored here; Minecraft's property keeps it.
     */
    public static BooleanProperty create(String name) { return new BooleanProperty(); }
}
