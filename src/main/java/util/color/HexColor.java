/*
 * Converts hex strings into float colour channels: "ff" gives 1.0.
 */
package util.color;

public final class HexColor {
    
    public static final int ZERO = 0;
    
    public static float hexToFloat(String pHex) {
        return Integer.parseInt(pHex, 16) / 255.0f;
    }

}
