/*
 * Holds the decay settings as static fields registered with MidnightConfig through @Entry
 * annotations, all under the one "general" category; each getter simply reads its field's current
 * value.
 */
package net.valrenex.floatingtreedecay.config.neoforge;

import eu.midnightdust.lib.config.MidnightConfig;

public class ModConfigImpl extends MidnightConfig {
    public static final String GENERAL = "general";

    /**
     * Used as the chance per random tick that an unstable log breaks, so the default of 1 removes
     * it on its first roll.
     */
    @Entry(category = GENERAL, isSlider = true, min = 0, max = 1)
    public static float decaySpeed = 1f;
    public static float getDecaySpeed() { return decaySpeed; }

    /**
     * Counted in random ticks; a value of 0 or 1 means the log rolls for decay on its first tick.
     */
    @Entry(category = GENERAL, isSlider = true, min = 0, max = 100)
    public static int ticksUntilDecay = 2;
    public static int getTicksUntilDecay() { return ticksUntilDecay; }

    @Entry(category = GENERAL) public static int maxTreeSize = 200;
    public static int getMaxTreeSize() { return maxTreeSize; }

    @Entry(category = GENERAL) public static boolean existingWorldCompat = false;
    public static boolean isExistingWorldCompat() { return existingWorldCompat; }
}
