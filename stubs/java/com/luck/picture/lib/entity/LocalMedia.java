// Stand-in for PictureSelector (com.luck.picture.lib, support-library era), which no registry serves:
// only the members this app calls.
package com.luck.picture.lib.entity;

/** One picked picture as a local file path, with its compressed and cropped versions where asked for. */
public class LocalMedia {
    private final String path;
    private String compressPath;
    private String cutPath;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }
}
