// Stand-in for PictureSelector (com.luck.picture.lib, support-library era), which no registry serves: only the
// members this app calls. The system picker offers no theme, preview, crop or compression settings: those
// setters only return the model.
package com.luck.picture.lib;

import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;

/** The settings of one selection (pictures only: PictureMimeType.ofImage()). */
public class PictureSelectionModel {
    private final PictureSelector mSelector;
    private final boolean mCamera;
    private final PictureSelectionConfig mConfig;

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        mSelector = selector;
        mCamera = camera;
        mConfig = PictureSelectionConfig.getCleanInstance();
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        mConfig.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mConfig.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        mConfig.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        mConfig.isCompress = isCompress;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enablePreviewVideo) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    /** Starts the system picker (or camera); the result comes to onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        Intent intent;
        if (mCamera) {
            // No EXTRA_OUTPUT is set, so camera apps hand back only a small thumbnail Bitmap in
            // the result's "data" extra, while PictureSelector saves the full-size photo to a
            // file.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // The system picker sets no upper limit, so more than maxSelectNum pictures can come
            // back, unlike PictureSelector, which stops the selection at that count.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,
                    mConfig.selectionMode == PictureConfig.MULTIPLE && mConfig.maxSelectNum > 1);
        }
        mSelector.startForResult(intent, requestCode);
    }
}
