// Stand-in for Architectury's @ExpectPlatform annotations.
package dev.architectury.injectables.annotations;

public @interface ExpectPlatform {
    @interface Transformed {}
}
