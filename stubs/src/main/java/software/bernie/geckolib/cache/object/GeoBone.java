// Stand-in for GeckoLib's bone.
package software.bernie.geckolib.cache.object;

public class GeoBone {
    private float rotX, rotY, rotZ, posY;

    public float getRotX() { return rotX; }
    public float getRotY() { return rotY; }
    public float getRotZ() { return rotZ; }
    public float getPosY() { return posY; }
    /**
     * Only stores the value; GeckoLib also marks the bone changed.
     */
    public void setRotX(float v) { rotX = v; }
    public void setRotY(float v) { rotY = v; }
    public void setRotZ(float v) { rotZ = v; }
    public void setPosY(float v) { posY = v; }
}
