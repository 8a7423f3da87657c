// Stand-in for Ponder's colour palette.
package net.createmod.ponder.api;

public enum PonderPalette {
    WHITE, BLUE, GREEN, INPUT, OUTPUT
}
