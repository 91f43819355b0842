// Stand-in for the Banner library's com.youth.banner.loader.ImageLoader: loads one page image into its view.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
