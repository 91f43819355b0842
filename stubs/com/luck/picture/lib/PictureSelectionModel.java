// Stand-in for PictureSelector 2.x com.luck.picture.lib.PictureSelectionModel: the request's options; forResult
// starts the system gallery (ACTION_GET_CONTENT) or camera for the fragment's onActivityResult. Options that only
// style the library's own screens are accepted and have no effect.
package com.luck.picture.lib;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * Chained setters store options on one model; the constructor calls requireContext on the
 * selector's fragment, which throws unless the fragment is attached, and camera requests stay at
 * one item whatever maxSelectNum is given.
 */
public final class PictureSelectionModel {
    /** the request whose result obtainMultipleResult reads */
    static PictureSelectionModel last;

    private final PictureSelector selector;
    final Context context;
    final int mimeType;
    private final boolean camera;
    int maxSelectNum = 9;
    boolean enableCrop;
    boolean compress;
    int minimumCompressSize = 100;
    int aspectX, aspectY, cropWidth, cropHeight;
    String suffix = ".jpg";
    private int recordVideoSecond;
    private int videoQuality = 1;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.context = selector.fragment.requireContext().getApplicationContext();
        this.mimeType = mimeType;
        this.camera = camera;
        if (camera) {
            maxSelectNum = 1;
        }
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = camera ? 1 : maxSelectNum;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public PictureSelectionModel cropImageWideHigh(int width, int height) {
        cropWidth = width;
        cropHeight = height;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** files up to this many KB are not compressed */
    public PictureSelectionModel minimumCompressSize(int kb) {
        minimumCompressSize = kb;
        return this;
    }

    public PictureSelectionModel imageFormat(String suffix) {
        this.suffix = suffix;
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        recordVideoSecond = seconds;
        return this;
    }

    public PictureSelectionModel videoQuality(int quality) {
        videoQuality = quality;
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int seconds) {
        return this;
    }

    public PictureSelectionModel videoMinSecond(int seconds) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean preview) {
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean sound) {
        return this;
    }

    /**
     * Only the latest request is kept in last; the picker is merely allowed to return several
     * items, with no cap at maxSelectNum as the library has, and video length limits other than
     * the camera's are not applied.
     */
    public void forResult(int requestCode) {
        boolean video = mimeType == 2;
        Intent intent;
        if (camera) {
            intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            if (video) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, recordVideoSecond);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, videoQuality);
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(video ? "video/*" : "image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        }
        last = this;
        selector.fragment.startActivityForResult(intent, requestCode);
    }
}
