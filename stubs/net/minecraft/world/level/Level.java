// Minecraft stand-in.
package net.minecraft.world.level;

/**
 * Adds nothing to LevelAccessor here.
 */
public abstract class Level implements LevelAccessor {}
