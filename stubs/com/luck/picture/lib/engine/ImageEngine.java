// Stand-in for PictureSelector 2.x com.luck.picture.lib.engine.ImageEngine: the app's image loader for the
// picker's own grid. The stand-in hands picking to the system picker, which draws its own thumbnails.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
