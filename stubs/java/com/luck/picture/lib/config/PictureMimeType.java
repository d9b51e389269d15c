// Stand-in for PictureSelector (com.luck.picture.lib, support-library era), which no registry serves:
// only the members this app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }
}
