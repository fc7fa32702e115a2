/*
 * Creates files along with any missing parent directories, picks unused file names in the app
 * cache directory, and copies an InputStream into a file. writeStreamToFile calls createFile
 * first, so copying starts only once the target file exists.
 */
package com.pelmelin.framework.common.util.file;

import androidx.annotation.NonNull;

import com.pelmelin.framework.common.util.utils.CacheUtil;
import com.pelmelin.framework.common.util.utils.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /**
     * Returns true at once for an existing file and never alters it. Otherwise it creates the
     * parent directories and then the file. It returns false when mkdirs fails or createNewFile
     * throws, after printing the stack trace.
     */
    public static boolean createFile(File file){
        if (file.exists()){
            return true;
        }
        // getParentFile is null for a bare relative name, and then no directory is made.
        if(file.getParentFile() != null && !file.getParentFile().exists()){
            if (!file.getParentFile().mkdirs()){
                return false;
            }
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static File createTempFile(){
        // Only picks a name and does not create the file. The name is the millisecond timestamp
        // followed by ten characters from StringUtil.randomString.
        File file = new File(CacheUtil.getCacheDir(), System.currentTimeMillis() + StringUtil.randomString(10));
        // On a name clash it recurses with a new timestamp and random suffix.
        return file.exists()? createTempFile() : file;
    }

    /**
     * Copies in 1024-byte chunks and overwrites any earlier content, since the output stream is
     * not opened in append mode. Copy errors are printed and rethrown. The output stream is always
     * closed; the input stream is closed only when closeStream is true, even after a failure.
     */
    public static File writeStreamToFile(@NonNull InputStream stream, File file, boolean closeStream) throws IOException {
        if (!createFile(file)){
            throw new IOException("con not create file " + file);
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int count;
            while((count = stream.read(buf)) != -1){
                fileOutputStream.write(buf, 0, count);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if (fileOutputStream != null) fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (closeStream) {
                stream.close();
            }
        }
        return file;
    }
}
