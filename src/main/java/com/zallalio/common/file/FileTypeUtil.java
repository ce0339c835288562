/*
 * Turns java.io.File entries into FileInfo records and picks a drawable icon for a FileInfo or a
 * file name. Icons are chosen by matching the lowercased name against suffix string arrays from
 * resources, and folders get their own icon. FileNameComparator orders lists so folders come
 * before files. A folder's size is stored as the count of its non-hidden direct children, not as
 * bytes.
 */
package com.zallalio.common.file;

import android.content.Context;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import fentedor.com.common.R;

/**
 * 文件类型辅助类
 */
public class FileTypeUtil {

    /**
     * file filter that accepts all files and folders that are not hidden
     */
    public static final FileFilter ALL_FOLDER_AND_FILES_FILTER = new FileFilter() {
        @Override
        public boolean accept(final File file) {
            // On Android a file is hidden when its name starts with a dot, so an entry such as
            // ".nomedia" is dropped.
            return !file.isHidden();
        }
    };

    /**
     * 检查后缀名
     *
     * @param fileName   文件名
     * @param fileSuffix 后缀名列表
     * @return 文件名以其中任一后缀结尾时返回true
     */
    private static boolean checkSuffix(String fileName,
            String[] fileSuffix) {
        // Only fileName is lowercased, so suffix entries must be lowercase to match: an entry
        // "pdf" matches "Report.PDF". A null name or an empty array gives false.
        for (String suffix : fileSuffix) {
            if (fileName != null && fileName.toLowerCase().endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 把系统可以读到的文件信息转换成自定义的文件信息带有详情
     */
    private static FileInfo getFileInfoFromFile(File file) {
        // A null or nonexistent file still yields a FileInfo, with its fields left at their
        // defaults.
        FileInfo f = new FileInfo();
        if (file != null && file.exists()) {
            f.setFileName(file.getName());
            f.setFilePath(file.getPath());
            f.setDirectory(file.isDirectory());
            if (file.isDirectory()) {
                // For a folder, the size field holds its entry count, computed from the FileInfo
                // just filled, so the name, path and directory flag must be set first.
                f.setFileSize(getNumFilesInFolder(f));
            } else {
                f.setFileSize(file.length());
            }
            // index > 0 skips names that start with a dot: ".gitignore" gets no suffix, "a.tar.gz"
            // gets "gz", and "a." gets an empty suffix.
            int index = file.getName().lastIndexOf(".");
            if (index > 0) {
                f.setSuffix(file.getName().substring(index + 1));
            }
        }
        return f;
    }

    /**
     * 根据文件列表获取文件信息列表
     */
    public static List<FileInfo> getFileInfosFromFileArray(File[] files) {
        List<FileInfo> fileInfos = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                fileInfos.add(getFileInfoFromFile(file));
            }
        }
        return fileInfos;
    }

    /**
     * 根据文件名获取文件类型图标
     *
     * @param c        上下文
     * @param fileName 文件名
     * @return 图标资源id
     */
    public static int getFileTypeImageId(
            final Context c, final String fileName) {
        int fileResource = R.drawable.ic_file_other;
        // The arrays are checked in this order and the first match wins, so a suffix listed in two
        // arrays takes the earlier icon. A name that matches none, or a null name, gets
        // ic_file_other. Each branch reads its array from resources again.
        if (checkSuffix(fileName, c.getResources().getStringArray(
                R.array.im_file_txt_suffix))) {
            //文本文件
            fileResource = R.drawable.ic_file_txt;
        } else if (checkSuffix(fileName, c.getResources().getStringArray(
                R.array.im_file_file_suffix))) {
            //文件文件
            fileResource = R.drawable.ic_file_file;
        } else if (checkSuffix(fileName, c.getResources().getStringArray(
                R.array.im_video_file_suffix))) {
            //视频文件
            fileResource = R.drawable.ic_file_video;
        } else if (checkSuffix(fileName, c.getResources().getStringArray(
                R.array.im_audio_file_suffix))) {
            //音频文件
            fileResource = R.drawable.ic_file_audio;
        } else if (checkSuffix(fileName, c.getResources().getStringArray(
                R.array.im_ppt_file_suffix))) {
            //PPT文件
            fileResource = R.drawable.ic_file_ppt;
        } else if (checkSuffix(fileName, c.getResources().getStringArray(
                R.array.im_pdf_file_suffix))) {
            //PDF文件
            fileResource = R.drawable.ic_file_pdf;
        } else if (checkSuffix(fileName, c.getResources().getStringArray(
                R.array.im_image_file_suffix))) {
            //图片文件
            fileResource = R.drawable.ic_file_image;
        } else if (checkSuffix(fileName, c.getResources().getStringArray(
                R.array.im_apk_file_suffix))) {
            //APK文件
            fileResource = R.drawable.ic_file_apk;
        } else if (checkSuffix(fileName, c.getResources().getStringArray(
                R.array.im_word_file_suffix))) {
            //word文件
            fileResource = R.drawable.ic_file_word;
        } else if (checkSuffix(fileName, c.getResources().getStringArray(
                R.array.im_excel_file_suffix))) {
            //Excel文件
            fileResource = R.drawable.ic_file_excel;
        } else if (checkSuffix(fileName, c.getResources().getStringArray(
                R.array.im_numbers_file_suffix))) {
            //numbers文件
            fileResource = R.drawable.ic_file_numbers;
        } else if (checkSuffix(fileName, c.getResources().getStringArray(
                R.array.im_pages_file_suffix))) {
            //pages文件
            fileResource = R.drawable.ic_file_pages;
        }

        return fileResource;
    }

    /**
     * Counts only direct, non-hidden children, not nested ones. A null FileInfo, a non-folder, or
     * a folder that listFiles cannot read gives 0.
     */
    private static int getNumFilesInFolder(FileInfo f) {
        int result = 0;
        if (f != null) {
            if (!f.isDirectory()) {
                return 0;
            } else {
                File file = new File(f.getFilePath());
                File[] files = file.listFiles(ALL_FOLDER_AND_FILES_FILTER);
                if (files != null) {
                    result = files.length;
                }
            }
        } else {
            result = 0;
        }
        return result;
    }

    public static int getFileIconResource(Context context, FileInfo fileInfo) {
        //判断文件是否是文件夹
        if (fileInfo.isDirectory()) {
            return R.drawable.ic_file_folder;
        } else {
            return getFileTypeImageId(context, fileInfo.getFileName());
        }
    }

    /**
     * 文件名称比较器
     */
    public static class FileNameComparator implements Comparator<FileInfo> {
        /**
         * First before second.
         */
        protected static final int FIRST = -1;

        /**
         * First after second.
         */
        protected static final int SECOND = 1;

        @Override
        public int compare(final FileInfo first, final FileInfo second) {
            // Folders sort before files, and two entries of the same kind compare by name ignoring
            // case, so the first two branches give the same result. For example, folder "zip"
            // comes before file "Apple", and file "apple" comes before file "Banana". Names must
            // not be null.
            if (!first.isDirectory() && !second.isDirectory()) {
                return first.getFileName().compareToIgnoreCase(
                        second.getFileName());
            } else if (first.isDirectory() == second.isDirectory()) {
                return first.getFileName().compareToIgnoreCase(
                        second.getFileName());
            } else {
                return first.isDirectory() ? FIRST : SECOND;
            }
        }
    }
}
