// Minecraft stand-in: values start unset.
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T extends Comparable<T>> {}
