package com.tortetro.cjg.util;

/**
 * Paths of the store's static files, which spread the games over nested folders.
 */
public class NetworkUtilHelper {

    /**
     * The folder of a game's files: below the base, levels - 1 folders numbered by the id's
     * digits in base perFolder, highest first. E.g. id 1001 with 4 levels of 1000 gives
     * base/0/0/1.
     */
    public static String getAppDetailJsonPath(long id, String base, int levels, int perFolder) {
        StringBuilder path = new StringBuilder(base);
        for (int level = levels - 1; level >= 1; level--) {
            long divisor = 1;
            for (int i = 0; i < level; i++) {
                divisor *= perFolder;
            }
            path.append('/').append((id / divisor) % perFolder);
        }
        return path.toString();
    }
}
