// Stand-in for PictureSelector (com.luck.picture.lib, support-library era), which no registry serves:
// only the settings the stand-in acts on.
package com.luck.picture.lib.config;

/** The settings of the last selection started; the result is read with them. */
public final class PictureSelectionConfig {
    private static PictureSelectionConfig sInstance = new PictureSelectionConfig();

    public int selectionMode = PictureConfig.MULTIPLE;
    public int maxSelectNum = 9;
    public boolean enableCrop;
    public boolean isCompress;

    private PictureSelectionConfig() {
    }

    public static PictureSelectionConfig getInstance() {
        return sInstance;
    }

    public static PictureSelectionConfig getCleanInstance() {
        sInstance = new PictureSelectionConfig();
        return sInstance;
    }
}
