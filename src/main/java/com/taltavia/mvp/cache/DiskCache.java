/*
 * Stores strings as UTF-8 files named by key under the app cache directory. Each getInstance
 * returns a new object, and instances share only that directory.
 */
package com.taltavia.mvp.cache;

import android.content.Context;

import com.taltavia.mvp.log.XLog;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文本缓存，每个 key 一个文件，放在应用缓存目录的 disk_cache 下
 */
public class DiskCache {
    private final File dir;

    private DiskCache(Context context) {
        dir = new File(context.getCacheDir(), "disk_cache");
    }

    public static DiskCache getInstance(Context context) {
        return new DiskCache(context);
    }

    /**
     * @return 缓存的内容，没有缓存时为 null
     */
    public String get(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        // Reads the whole file in one go; the buffer is sized to the file length at this moment.
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
            return new String(bytes, "UTF-8");
        } catch (IOException e) {
            // A read error returns null, the same as a missing entry.
            return null;
        }
    }

    public void put(String key, String value) {
        // Creates the directory on the first write; an existing entry for the same key is
        // overwritten.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, key))) {
            out.write(value.getBytes("UTF-8"));
        } catch (IOException e) {
            XLog.error(e);
        }
    }
}
