// Stand-in for PictureSelector (com.luck.picture.lib, support-library era), which no registry serves:
// only the members this app and the stand-in use.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int TYPE_IMAGE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
