/*
 * Mod entry point: when NeoForge constructs it, the constructor registers ModConfigImpl with
 * MidnightConfig under the mod id.
 */
package net.valrenex.floatingtreedecay;

import eu.midnightdust.lib.config.MidnightConfig;
import net.neoforged.fml.common.Mod;
import net.valrenex.floatingtreedecay.config.neoforge.ModConfigImpl;

@Mod(FloatingTreeDecay.MOD_ID)
public class FloatingTreeDecay {
    public static final String MOD_ID = "floating_tree_decay";

    public FloatingTreeDecay() {
        MidnightConfig.init(MOD_ID, ModConfigImpl.class);
    }
}
