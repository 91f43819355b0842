/*
 * ImageView that clips its content to a rectangle with 12-pixel rounded corners. onLayout caches
 * the view size, and onDraw builds the outline from that size and clips the canvas before the
 * image is drawn.
 */
package com.example.wsq.library.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

/**   
  * ClassName:RoundImageView <br/>
  * Description: 圆角ImageView
  * 把取出来的圆角当作path与图像的圆角进行合并
  */

public class RoundImageView extends ImageView {
    /**
     * Size in pixels, set by onLayout; both stay 0 before the first layout, so onDraw skips
     * clipping until then.
     */
    float width,height;
    public RoundImageView(Context context) {
        this(context,null);
    }
    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Canvas.clipPath is not supported with hardware acceleration before API 18, so older
        // devices draw this view in a software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE,null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width=getWidth();
        height=getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A view 12 px or smaller in either dimension is drawn without clipping.
        if (width > 12 && height > 12) {
            Path path=new Path();

            path.moveTo(12,0);//左上
            path.lineTo(width-12, 0);//右上
            // Each quadTo uses the corner itself as control point, curving from 12 px along one
            // edge to 12 px along the next.
            path.quadTo(width, 0, width, 12);//上右
            path.lineTo(width, height-12);//下右
            path.quadTo(width, height, width-12, height);//右下
            path.lineTo(12, height);//左下
            path.quadTo(0, height, 0, height-12);//下左
            path.lineTo(0, 12);//上左
            path.quadTo(0, 0, 12, 0);//左上
            canvas.clipPath(path);//合并
        }
        // The clip was set before this call, so the image is drawn only inside the rounded path.
        super.onDraw(canvas);
    }
}
