// Minecraft stand-in.
package net.minecraft.core;

/**
 * A record here, while Minecraft's BlockPos is a class.
 */
public record BlockPos(int x, int y, int z) {
    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos below() { return offset(0, -1, 0); }
}
