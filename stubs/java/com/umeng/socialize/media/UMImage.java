// Stand-in for Umeng share's UMImage: an image file to share.
package com.umeng.socialize.media;

import android.content.Context;
import java.io.File;

public class UMImage {
    private final File file;

    public UMImage(Context context, File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
