// Plain stand-in for the support library's FileProvider, which no registry serves in a usable
// version: a content:// Uri for the file under the given authority.
package android.support.v4.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        // The support library's FileProvider maps configured roots and throws outside them; this
        // takes any absolute path.
        return new Uri.Builder().scheme("content").authority(authority).path(file.getAbsolutePath()).build();
    }
}
