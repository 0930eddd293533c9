// Stand-in for Matisse (com.zhihu.matisse), which Maven Central does not serve: how a picker loads
// the pictures it shows.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
