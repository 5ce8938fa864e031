/*
 * Static file and storage helpers: space reporting through StatFs and File, lookup of app cache
 * and files directories with fallbacks between external and internal storage, whole-file byte and
 * text reading and writing, a PATH search for a command name, and recursive deletion. The
 * directory getters share one pattern: create the subdirectory with makeDir, then accept it only
 * if isWritableDir passes, otherwise return null. Most failures are caught and turned into null,
 * false, 0 or -1, while the read and write methods let IOException propagate.
 */
package mobi.oneway.sdk.common.files;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

public class FileUtils extends SdkBase {

    private static long toMegabytes(long bytes) {
        // Rounds to the nearest unit, so 1,572,864 bytes (1.5 MiB) gives 2.
        return Math.round(bytes / 1024.0 / 1024);
    }

    private static long toKilobytes(long bytes) {
        return Math.round(bytes / 1024.0);
    }

    private static String getSpaceInfo(File directory) {
        StatFs statF = new StatFs(directory.getPath());
        // Block counts are multiplied by block size as longs; for example, 1000 available blocks
        // of 4096 bytes give 4,096,000 bytes, which rounds to 4 MB.
        long blockSize = statF.getBlockSize();
        long availableBlocks = statF.getAvailableBlocks();
        long totalBlocks = statF.getBlockCount();
        long availableSize = toMegabytes(availableBlocks * blockSize);
        long totalSize = toMegabytes(totalBlocks * blockSize);
        // Result has the form available/total in megabytes, for example 4/16.
        return StringUtils.concat(availableSize, "/", totalSize);
    }

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    /**
     * 返回 存储卡中 存储空间的信息
     */
    public static String getSdCardSpaceInfo() {
        if (!isExternalStorageMounted()) {
            // Keeps the same available/total format, with zero for both parts when no external
            // storage is mounted.
            return "0/0";
        }
        File path = Environment.getExternalStorageDirectory(); // 取得SD卡文件路径
        return getSpaceInfo(path);
    }

    /**
     * 返回 root目录 存储空间的信息
     */
    public static String getRootSpaceInfo() {
        File path = Environment.getRootDirectory();
        return getSpaceInfo(path);
    }

    public static long getFreeSpaceKb(File file) {
        // -1 marks a null or missing file; a thrown query yields 0, so 0 can mean either no free
        // space or a failure.
        long kb = -1;
        if (isMissing(file)) return kb;
        try {
            long size = file.getFreeSpace();
            kb = toKilobytes(size);
        } catch (Exception e) {
            e.printStackTrace();
            kb = 0;
        }
        return kb;
    }

    public static long getTotalSpaceKb(File file) {
        long kb = -1;
        // Same -1 and 0 conventions as getFreeSpaceKb.
        if (isMissing(file)) return kb;
        try {
            long size = file.getTotalSpace();
            kb = toKilobytes(size);
        } catch (Exception e) {
            e.printStackTrace();
            kb = 0;
        }
        return kb;
    }

    public static boolean isMissing(File file) {
        return !exists(file);
    }

    public static boolean isDirectoryExists(File dir) {
        return exists(dir) && dir.isDirectory();
    }

    public static boolean isWritableDir(File dir) {
        // Execute permission on a directory is what allows entering it, so all three permission
        // checks must pass for a usable directory.
        return dir != null
                && dir.isDirectory()
                && dir.canRead()
                && dir.canWrite()
                && dir.canExecute();
    }

    public static File makeDir(String parent, String dir) {
        if (parent != null) {
            // An empty or null dir name makes the parent itself the target; makeSubDir passes null
            // for that case.
            File file = TextUtils.isEmpty(dir) ? new File(parent) : new File(parent, dir);
            // An existing directory is returned as is, and mkdirs also creates missing parents; if
            // a regular file already occupies the path, mkdirs fails and null is returned.
            if ((file.exists() && file.isDirectory()) || file.mkdirs()) {
                return file;
            }
        }
        return null;
    }

    public static File makeSubDir(File parent, String sub) {
        return parent == null ? null : makeDir(parent.getAbsolutePath(), sub);
    }

    public static File getExternalCacheDir(Context context, String sub) {
        if (!isExternalStorageMounted() || context == null) return null;
        try {
            // A null base directory from the context makes makeSubDir return null, which
            // isWritableDir then rejects.
            File file = makeSubDir(context.getExternalCacheDir(), sub);
            return isWritableDir(file) ? file : null;
        } catch (Throwable e) {
            Logger.logError("Exception on get external cache dir.", e);
        }
        return null;
    }

    public static File getInternalCacheDir(Context context, String sub) {
        if (context == null) return null;
        try {
            File file = makeSubDir(context.getCacheDir(), sub);
            return isWritableDir(file) ? file : null;
        } catch (Throwable e) {
            Logger.logError("Exception on get internal cache dir.", e);
        }
        return null;
    }

    public static File getExternalFilesDir(Context context, String dir, String sub) {
        if (!isExternalStorageMounted() || context == null) return null;
        try {
            File file = makeSubDir(context.getExternalFilesDir(dir), sub);
            return isWritableDir(file) ? file : null;
        } catch (Throwable e) {
            Logger.logError("Exception on get external files dir.", e);
        }
        return null;
    }

    public static File getInternalFilesDir(Context context, String sub) {
        if (context == null) return null;
        try {
            File file = makeSubDir(context.getFilesDir(), sub);
            return isWritableDir(file) ? file : null;
        } catch (Throwable e) {
            Logger.logError("Exception on get internal files dir.", e);
        }
        return null;
    }

    public static File getPreferredDir(Context context, String sub, boolean sd) {
        if (context == null) return null;
        // The preferred location is tried first and the other one second; for example, sd=true
        // tries the external cache, then the internal cache.
        File file = sd ? getExternalCacheDir(context, sub) : getInternalCacheDir(context, sub);
        if (file == null) {
            file = sd ? getInternalCacheDir(context, sub) : getExternalCacheDir(context, sub);
        }
        return file;
    }

    @Nullable
    public static File getStorageDir(Context context) {
        File sd = null;
        try {
            File pub = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // A null sub keeps the public Downloads directory itself and creates it if it is
            // absent.
            sd = makeSubDir(pub, null);
            if (isWritableDir(sd)) {
                return sd;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Falls back to the app's own Downloads files directory, then to the internal files
        // directory.
        return getAppStorageDir(context, null);
    }

    public static File getAppStorageDir(Context context, String sub) {
        if (context == null) return null;
        File file = getExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, sub);
        if (file == null) {
            file = getInternalFilesDir(context, sub);
        }
        return file;
    }

    public static boolean isExternalStorageMounted() {
        // Compared against the literal value of Environment.MEDIA_MOUNTED.
        return "mounted".equals(Environment.getExternalStorageState());
    }

    public static boolean writeFileText(File file, String text) throws IOException {
        // Encodes with the platform default charset.
        return writeFileBytes(file, text.getBytes());
    }

    public static boolean writeFileBytes(File file, byte[] data) throws IOException {
        if (file == null || data == null) return false;
        BufferedOutputStream bos = null;
        try {
            // Creates missing parent directories first; a failure to create them shows up as an
            // exception when the stream opens.
            makeDir(file.getParent(), null);
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bos.write(data);
            // The stream is closed in finally even when write throws, so the method either returns
            // true or throws.
            bos.flush();
        } finally {
            IoUtils.close(bos);
        }
        return true;
    }

    public static String readFileWithCharset(String path, String charset) throws IOException {
        byte[] bytes = readBytes(new File(path));
        // A null charset decodes with the platform default; an unknown charset name throws
        // UnsupportedEncodingException.
        return charset == null ? new String(bytes) : new String(bytes, charset);
    }

    public static byte[] readBytes(File file) throws IOException {
        if (file == null) return null;
        BufferedInputStream bis = null;
        ByteArrayOutputStream bos = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(file));
            // available() only sets the starting capacity of the buffer, which grows as needed.
            bos = new ByteArrayOutputStream(bis.available());
            StreamUtils.copy(bis, bos);
            return bos.toByteArray();
        } finally {
            IoUtils.close(bis, bos);
        }
    }

    public static String readText(File file) throws IOException {
        return readFileWithCharset(file.getAbsolutePath(), null);
    }

    public static boolean chmod755(File file) {
        if (file == null) return false;
        return chmod755(file.getAbsolutePath());
    }

    public static boolean chmod755(String absPath) {
        // Success means only that the process started, not that the mode changed.
        String command = "chmod 755 " + absPath;
        try {
            Runtime.getRuntime().exec(command);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static String readFileByPath(String filePath) throws IOException {
        return readText(new File(filePath));
    }

    public static boolean writeObjectToFile(String filePath, Object object) throws IOException {
        return object != null && writeFileText(new File(filePath), object.toString());
    }

    public static boolean fileExists(String filePath) {
        return exists(new File(filePath));
    }

    public static boolean isCommandInPath(String command) {
        String pathEnv = System.getenv("PATH");
        // Splits PATH on colons and checks the entries of each existing directory for an exact
        // name match, so a file with that name counts whether or not it is executable.
        String[] pathArr = pathEnv.split(":");

        for (String aPathArr : pathArr) {
            File path = new File(aPathArr);
            if (isDirectoryExists(path)) {
                File[] files = path.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.getName().equals(command)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public static boolean deleteByPath(String path) {
        // Null or empty paths return false instead of resolving against the working directory.
        return !TextUtils.isEmpty(path) && deleteRecursively(new File(path));
    }

    public static boolean deleteRecursively(File file) {
        if (file == null) {
            return false;
        }
        // A path that is already gone counts as successfully deleted.
        if (!file.exists())
            return true;
        if (file.isFile()) {
            try {
                return file.delete();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            // Iterative depth-first walk: the stack takes the place of recursion, and listed
            // records directories whose entries were already handled, so their next visit deletes
            // them.
            Stack<File> dirStack = new Stack<File>();
            Set<File> listed = new HashSet<File>();
            dirStack.push(file);
            // Stays true only if every delete succeeded; the walk continues past failures.
            boolean retVal = true;
            while (!dirStack.isEmpty()) {
                // Get top of stack
                File dir = dirStack.peek();
                File[] files = dir.listFiles();
                // A directory is popped and deleted once it lists as empty or its entries have been
                // handled once; one that cannot be deleted is still popped, so the loop ends.
                if (files == null || files.length == 0 || !listed.add(dir)) {
                    if (!dirStack.pop().delete())
                        retVal = false;
                } else {
                    for (File child : files) {
                        // A symbolic link is removed itself; what it points to is left alone.
                        if (child.isFile() || isSymbolicLink(dir, child)) {
                            if (!child.delete())
                                retVal = false;
                        } else {
                            dirStack.push(child);
                        }
                    }
                }
            }
            return retVal;
        }
    }

    private static boolean isSymbolicLink(File dir, File child) {
        try {
            // A child whose canonical path differs from its parent's canonical path plus its name
            // resolves elsewhere; for example, a link a pointing to /data/x inside /tmp gives
            // /data/x, not /tmp/a.
            return !child.getCanonicalFile().equals(new File(dir.getCanonicalFile(), child.getName()));
        } catch (IOException e) {
            // When canonical paths cannot be resolved, the child is treated as a normal entry.
            return false;
        }
    }
}
