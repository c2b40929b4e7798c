/*
 * Builds paths for cached chapter text, reads a file as UTF-8, and deletes a folder tree.
 * PageLoader reads a chapter from here when the content map has no text for it.
 */
package com.home.myapplication.ui.read;

import com.blankj.utilcode.util.Utils;
import com.home.myapplication.constants.Constant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The reader's chapter cache on disk.
 */
public class FileUtils {
    public static String getCachePath() {
        // Needs the utilcode library's Utils set up with the application before the first call.
        return Utils.getApp().getCacheDir().getAbsolutePath();
    }

    /**
     * BOOK_CACHE_PATH/bookId/chapterId_title.txt; the folder is created when missing.
     */
    public static File getBookContentFile(int bookId, int chapterId, String title) {
        // The id is appended straight to BOOK_CACHE_PATH, so the constant must end with a
        // separator; with "/c/" and id 12 the folder is "/c/12".
        File dir = new File(Constant.BOOK_CACHE_PATH + bookId);
        // The result is ignored, and mkdirs also returns false when the folder already exists.
        dir.mkdirs();
        // Separators in the title become underscores, so a title cannot add folders; chapter 5
        // "A/B" becomes "5_A_B.txt".
        return new File(dir, chapterId + "_" + title.replace(File.separatorChar, '_') + ".txt");
    }

    public static boolean isChapterCached(int bookId, int chapterId, String title) {
        // Calling this creates the book's folder even when the chapter is absent.
        return getBookContentFile(bookId, chapterId, title).exists();
    }

    /**
     * The file's UTF-8 text, or null when it cannot be read.
     */
    public static String readFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing file raises FileNotFoundException, an IOException, so it also gives null.
            return null;
        }
    }

    public static void deleteFile(String path) {
        File file = new File(path);
        // listFiles is null for plain files and unreadable folders, so those are deleted directly.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child.getPath());
            }
        }
        // Children go first because a folder must be empty to delete; failed deletes are ignored.
        file.delete();
    }
}
