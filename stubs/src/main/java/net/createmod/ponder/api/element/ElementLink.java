// Stand-in for Ponder's link to a scene element.
package net.createmod.ponder.api.element;

public class ElementLink<T> {
}
