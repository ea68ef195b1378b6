/*
 * Adds the three ModBlockProperties properties to every RotatedPillarBlock and sets their starting
 * values. createBlockStateDefinition runs inside the Block constructor, so the properties exist
 * before the injection at the end of the RotatedPillarBlock constructor sets them on the default
 * state. States from the constructor start stable, not persistent and with a DECAY_DELAY of 0,
 * while any state getStateForPlacement returns is marked persistent.
 */
package net.valrenex.floatingtreedecay.mixin;

import static net.valrenex.floatingtreedecay.util.ModBlockProperties.*;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(RotatedPillarBlock.class)
public abstract class RotatedPillarBlockMixin extends Block {
    private RotatedPillarBlockMixin(Properties properties) { super(properties); }

    @Inject(method = "createBlockStateDefinition", at = @At("TAIL"))
    private void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder, CallbackInfo ci) {
        builder.add(STABLE_LOG, PERSISTENT_LOG, DECAY_DELAY);
    }

    // Generated logs start stable, placed ones persistent
    @Inject(method = "<init>", at = @At("TAIL"))
    private void init(Properties properties, CallbackInfo ci) {
        registerDefaultState(defaultBlockState().setValue(STABLE_LOG, true).setValue(PERSISTENT_LOG, false).setValue(DECAY_DELAY, 0));
    }

    @Inject(method = "getStateForPlacement", at = @At("RETURN"), cancellable = true)
    private void getStateForPlacement(BlockPlaceContext context, CallbackInfoReturnable<BlockState> cir) {
        // It edits the state the base method returned rather than replacing it, so everything that
        // method chose is kept.
        cir.setReturnValue(cir.getReturnValue().setValue(PERSISTENT_LOG, true));
    }
}
