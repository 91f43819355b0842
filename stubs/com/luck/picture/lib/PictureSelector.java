// Stand-in for PictureSelector 2.x com.luck.picture.lib.PictureSelector: starts the system picker or camera for
// the fragment's result, and turns the returned Intent into LocalMedia (copied into the app's cache, cropped
// and compressed as the last request asked).
package com.luck.picture.lib;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    final Fragment fragment;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /** The picked media of a result Intent from forResult; empty when cancelled. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel m = PictureSelectionModel.last;
        if (data == null || m == null) {
            return result;
        }
        File dir = new File(m.context.getCacheDir(), "picture");
        dir.mkdirs();
        List<Object> sources = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            sources.add(clip.getItemAt(i).getUri());
        }
        if (clip == null && data.getData() != null) {
            sources.add(data.getData());
        }
        if (sources.isEmpty() && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            sources.add(data.getExtras().get("data")); // camera thumbnail
        }
        boolean video = m.mimeType == 2;
        for (int i = 0; i < sources.size() && result.size() < m.maxSelectNum; i++) {
            try {
                String stamp = System.currentTimeMillis() + "_" + i;
                File file = new File(dir, stamp + (video ? ".mp4" : m.suffix));
                Object src = sources.get(i);
                String name = file.getName();
                if (src instanceof Bitmap) {
                    save((Bitmap) src, file, 100);
                } else if ("file".equals(((Uri) src).getScheme())) {
                    file = new File(((Uri) src).getPath());
                    name = file.getName();
                } else {
                    try (Cursor c = m.context.getContentResolver().query((Uri) src, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                        name = c != null && c.moveToFirst() && c.getString(0) != null ? c.getString(0) : name;
                    }
                    try (InputStream in = m.context.getContentResolver().openInputStream((Uri) src);
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                        }
                    }
                }
                String path = file.getAbsolutePath();
                if (video) {
                    MediaMetadataRetriever r = new MediaMetadataRetriever();
                    r.setDataSource(path);
                    result.add(new LocalMedia(path, name, null, null, number(r, MediaMetadataRetriever.METADATA_KEY_DURATION),
                            (int) number(r, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH), (int) number(r, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
                    r.release();
                    continue;
                }
                String cut = m.enableCrop ? crop(m, path, new File(dir, "cut_" + stamp + ".jpg")) : null;
                String source = cut != null ? cut : path;
                String compressed = !m.compress ? null
                        : new File(source).length() <= m.minimumCompressSize * 1024L ? source
                        : compress(source, new File(dir, "compress_" + stamp + ".jpg"));
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(source, o);
                result.add(new LocalMedia(path, name, cut, compressed, 0, o.outWidth, o.outHeight));
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static long number(MediaMetadataRetriever r, int key) {
        String v = r.extractMetadata(key);
        return v == null ? 0 : Long.parseLong(v);
    }

    /** Centre crop to the asked aspect ratio, scaled down to fit cropImageWideHigh. */
    private static String crop(PictureSelectionModel m, String path, File out) throws IOException {
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) {
            return null;
        }
        float ratio = m.aspectX > 0 && m.aspectY > 0 ? m.aspectX / (float) m.aspectY
                : m.cropWidth > 0 && m.cropHeight > 0 ? m.cropWidth / (float) m.cropHeight : src.getWidth() / (float) src.getHeight();
        int w = Math.min(src.getWidth(), Math.round(src.getHeight() * ratio));
        int h = Math.min(src.getHeight(), Math.round(w / ratio));
        Bitmap cut = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        if (m.cropWidth > 0 && m.cropHeight > 0) {
            float scale = Math.min(1f, Math.min(m.cropWidth / (float) w, m.cropHeight / (float) h));
            cut = Bitmap.createScaledBitmap(cut, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        }
        save(cut, out, 90);
        return out.getAbsolutePath();
    }

    /** Downsamples so the longer side is at most 1920 px and re-encodes as JPEG. */
    private static String compress(String path, File out) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > 1920) {
            o.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, o);
        if (bitmap == null) {
            return path;
        }
        save(bitmap, out, 75);
        return out.getAbsolutePath();
    }

    private static void save(Bitmap bitmap, File file, int quality) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }
}
