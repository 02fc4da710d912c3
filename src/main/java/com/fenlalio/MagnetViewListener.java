/*
 * Told when a floating magnet view is tapped or taken off its parent.
 */
package com.fenlalio;

public interface MagnetViewListener {

    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);
}
