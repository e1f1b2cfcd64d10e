// Stand-in for the Godot engine's annotation that marks a plugin method the engine may call.
package org.godotengine.godot.plugin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UsedByGodot {
}
