// Stand-in for Minecraft's path node type.
package net.minecraft.world.level.pathfinder;

public enum PathType { BLOCKED, OPEN, WALKABLE, RAIL }
