// Stand-in for Minecraft's limb swing state.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speedOld, speed, position;

    public void setSpeed(float speed) { this.speed = speed; }

    public void update(float target, float lerp) {
        speedOld = speed;
        speed += (target - speed) * lerp;
        position += speed;
    }

    public float speed(float partialTick) { return speedOld + (speed - speedOld) * partialTick; }

    public float position() { return position; }

    public float position(float partialTick) { return position - speed * (1 - partialTick); }
}
