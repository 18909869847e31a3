/*
 * Builds the osmdroid tile source that loads map tiles from the web-service origin.
 */
package ch.cybeno.framework.helpers;

import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.tileprovider.tilesource.XYTileSource;

public class OpenStreetMapHelper {
    /**
     * Tiles from "tiles/{z}/{x}/{y}.png" under the web-service origin.
     */
    public static ITileSource getCybenoTileSource() {
        // Zoom levels run from 0 to 19 with 256-pixel tiles, and the base URL ends in a slash so
        // osmdroid can append zoom, x and y and the .png ending.
        return new XYTileSource("Cybeno", 0, 19, 256, ".png",
                new String[]{EnvironmentHelper.getWebserviceOrigin().resolve("tiles/").toString()});
    }
}
