/*
 * Gives common code one place to read the four decay settings; each static getter returns the
 * value currently held in the matching ModConfigImpl field, so callers never refer to the platform
 * config class themselves.
 */
package net.valrenex.floatingtreedecay.config;

import dev.architectury.injectables.annotations.ExpectPlatform;

import net.valrenex.floatingtreedecay.config.neoforge.ModConfigImpl;

public class ModConfig {

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static float getDecaySpeed() {
        return ModConfigImpl.getDecaySpeed();
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static int getTicksUntilDecay() {
        return ModConfigImpl.getTicksUntilDecay();
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static int getMaxTreeSize() {
        return ModConfigImpl.getMaxTreeSize();
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static boolean isExistingWorldCompat() {
        return ModConfigImpl.isExistingWorldCompat();
    }
}
