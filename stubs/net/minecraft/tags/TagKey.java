// Minecraft stand-in.
package net.minecraft.tags;

import java.util.Set;

/**
 * Holds its members itself, unlike Minecraft's TagKey, which names a registry tag.
 */
public record TagKey<T>(Set<T> members) {}
