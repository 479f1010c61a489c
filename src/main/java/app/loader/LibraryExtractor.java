/*
 * Extracts a native library from the installed APK for Bootstrap.Listener. findLibraryInApk looks
 * for lib/<abi>/<name> in the base APK and then in each split APK. It returns the first match with
 * its ZipFile still open, and extractLibrary owns and closes that ZipFile. extractLibrary copies
 * the entry to extractTo, retrying up to five times, and checks that the written length matches.
 * It then sets permissions. When nothing is found, listMatchingAbis gathers ABI names for the
 * MissingLibraryException message.
 */
package app.loader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Bootstrap.Listener 的实现，负责从 APK 中提取原生库。
 */
public final class LibraryExtractor implements Bootstrap.Listener {
    /**
     * 在 APK 及其拆分包里查找原生库，并返回它的位置信息。
     *
     * @param context 应用上下文。
     * @param abis 支持的 ABI 列表。
     * @param libFileName 目标库文件名。
     * @param logger 日志分发器。
     * @return 库条目，找不到时返回 null。
     */
    private static LibraryEntry findLibraryInApk(Context context, String[] abis, String libFileName, Dispatcher logger) {
        ZipFile zipFile;
        ApplicationInfo appInfo = context.getApplicationInfo();
        String[] splitDirs;
        String[] allSourceDirs;
        // Android API >= 21 支持 splitSourceDirs
        if (Build.VERSION.SDK_INT >= 21 && (splitDirs = appInfo.splitSourceDirs) != null && splitDirs.length != 0) {
            allSourceDirs = new String[splitDirs.length + 1];
            allSourceDirs[0] = appInfo.sourceDir;
            System.arraycopy(splitDirs, 0, allSourceDirs, 1, splitDirs.length);
        } else {
            // 旧版系统只有主 APK
            allSourceDirs = new String[]{appInfo.sourceDir};
        }
        String[] apkArray = allSourceDirs;
        for (int i = 0; i < allSourceDirs.length; i++) {
            String apkSource = apkArray[i];
            zipFile = null;
            int count = 0;
            while (true) {
                int i2 = count + 1;
                // 重试 5 次以防文件瞬态读取失败
                if (count >= 5) {
                    // After five failed opens zipFile stays null and this APK is skipped.
                    break;
                }
                try {
                    // Mode 1 is ZipFile.OPEN_READ.
                    zipFile = new ZipFile(new File(apkSource), 1);
                    break;
                } catch (IOException e) {
                    count = i2;
                }
            }
            if (zipFile != null) {
                int count2 = 0;
                while (true) {
                    int i3 = count2 + 1;
                    // 最多查找 5 轮
                    if (count2 >= 5) {
                        break;
                    }
                    // ABIs are tried in the caller's order, so the first listed ABI that holds the
                    // library wins inside each APK.
                    for (String abiEntry : abis) {
                        String zipEntryName = "lib" + File.separatorChar + abiEntry + File.separatorChar + libFileName;
                        // 记录正在寻找
                        logger.getClass();
                        String.format(Locale.US, "Looking for %s in APK %s...", zipEntryName, apkSource);
                        ZipEntry zipEntry = zipFile.getEntry(zipEntryName);
                        if (zipEntry != null) {
                            // The ZipFile is returned still open; extractLibrary closes it in its
                            // finally.
                            return new LibraryEntry(zipFile, zipEntry);
                        }
                    }
                    count2 = i3;
                }
                try {
                    // Only an APK with no matching entry is closed here.
                    zipFile.close();
                } catch (IOException e2) {
                }
            }
        }
        return null;
    }

    /**
     * 列出 APK 中匹配 ABI 目录结构的所有 ABI 名称。
     *
     * @param context 应用上下文。
     * @param libFileName 原始库文件名（用于生成正则）。
     * @return 所有匹配的 ABI 名称数组。
     */
    private static String[] listMatchingAbis(Context context, String libFileName) {
        // 生成匹配 lib/<abi>/<lib> 的正则
        Pattern pattern = Pattern.compile("lib" + File.separatorChar + "" + File.separatorChar + "]*)" + File.separatorChar + libFileName);
        ZipFile zipFile;
        // A HashSet keeps each ABI once but does not keep discovery order.
        HashSet<String> foundAbis = new HashSet();
        ApplicationInfo appInfo = context.getApplicationInfo();
        String[] splitDirs;
        String[] allSourceDirs;
        // 同样处理 splitSourceDirs 差异
        if (Build.VERSION.SDK_INT >= 21 && (splitDirs = appInfo.splitSourceDirs) != null && splitDirs.length != 0) {
            allSourceDirs = new String[splitDirs.length + 1];
            allSourceDirs[0] = appInfo.sourceDir;
            System.arraycopy(splitDirs, 0, allSourceDirs, 1, splitDirs.length);
        } else {
            allSourceDirs = new String[]{appInfo.sourceDir};
        }
        String[] apkArray = allSourceDirs;
        int length = allSourceDirs.length;
        zipFile = null;
        for (int i = 0; i < length; i++) {
            String apkSource = apkArray[i];
            try {
                zipFile = new ZipFile(new File(apkSource), 1);
            } catch (IOException e) {
                // An APK that cannot be opened is skipped without retrying.
                continue;
            }
            // 遍历所有条目并收集匹配的 ABI
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String entryName = entries.nextElement().getName();
                Matcher matcher = pattern.matcher(entryName);
                if (matcher.matches()) {
                    // group(1) 是 ABI 名称
                    String matchedAbi = matcher.group(1);
                    foundAbis.add(matchedAbi);
                }
            }
        }
        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (IOException e2) {
            }
        }
        return (String[]) foundAbis.toArray(new String[foundAbis.size()]);
    }

    @Override
    public final void extractLibrary(Context context, String[] abis, String libFileName, File extractTo, Dispatcher logger) {
        // Declared outside the try so the finally can close the ZipFile found here whether
        // extraction succeeds, fails or throws.
        LibraryEntry libEntry = null;
        try {
            // 从 APK 中搜索库条目
            libEntry = findLibraryInApk(context, abis, libFileName, logger);
            if (libEntry != null) {
                int i = 0;
                // At most five copy attempts. An IOException or a length mismatch moves on to the
                // next attempt.
                while (true) {
                    int i2 = i + 1;
                    // 重试 5 次以防瞬态 I/O 失败
                    if (i >= 5) {
                        break;
                    }
                    InputStream in = null;
                    FileOutputStream out = null;
                    try {
                        Object[] objArr = {libFileName};
                        logger.getClass();
                        String.format(Locale.US, "Found %s! Extracting...", objArr);
                        // 确保输出文件存在
                        if (extractTo.exists() || extractTo.createNewFile()) {
                            in = libEntry.zipFile.getInputStream(libEntry.zipEntry);
                            // FileOutputStream truncates extractTo, so each attempt starts from an
                            // empty file.
                            out = new FileOutputStream(extractTo);
                            // 流式复制 ZIP 条目到目标路径
                            byte[] buf = new byte[4096];
                            // total counts the bytes copied, so it can be compared with the file
                            // length on disk.
                            long total = 0;
                            while (true) {
                                int len = in.read(buf);
                                if (len == -1) {
                                    break;
                                }
                                out.write(buf, 0, len);
                                total += len;
                            }
                            out.flush();
                            // Flushing and syncing before reading the length makes the size check
                            // reflect data that has reached the file.
                            out.getFD().sync();
                            long destSize = extractTo.length();
                            // 校验复制字节数与目标文件长度一致
                            if (total == destSize) {
                                closeQuietly(in);
                                closeQuietly(out);
                                // 设置文件权限
                                extractTo.setReadable(true, false);
                                // Readable and executable for everyone, and writable only by the
                                // owner, since setWritable(true) means owner-only.
                                extractTo.setExecutable(true, false);
                                extractTo.setWritable(true);
                                // Returning here still runs the outer finally, which closes the
                                // ZipFile.
                                return;
                            }
                        }
                    } catch (IOException e) {
                        // 失败后重试
                    } finally {
                        closeQuietly(in);
                        closeQuietly(out);
                    }
                    i = i2;
                }
                // After five failed attempts the method returns normally and throws nothing.
                logger.getClass();
            } else {
                // 未能在任何 APK 条目中找到库，抛出异常
                String[] foundAbis = null;
                try {
                    // Lists the ABIs that do hold this file for the error message. If listing
                    // fails, the exception's text takes the place of that list.
                    foundAbis = listMatchingAbis(context, libFileName);
                } catch (Exception exploitionException) {
                    foundAbis = new String[]{exploitionException.toString()};
                }
                throw new MissingLibraryException(libFileName, abis, foundAbis);
            }
        } finally {
            // Runs on success, after retries run out, and when the exception is thrown.
            if (libEntry != null) {
                try {
                    ZipFile zf = libEntry.zipFile;
                    if (zf != null) {
                        zf.close();
                    }
                } catch (IOException e3) {
                }
            }
        }
    }

    /**
     * 关闭可关闭资源，吞掉异常。
     * @param closeable 待关闭资源。
     */
    private static void closeQuietly(Closeable closeable) {
        // A null argument is ignored and an IOException from close is swallowed.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * 指向 APK 内特定 ZipEntry 的引用。
     */
    public static final class LibraryEntry {
        /** ZIP 文件。 */
        public ZipFile zipFile;
        /** ZIP 条目。 */
        public ZipEntry zipEntry;

        /**
         * 构造。
         * @param zipFile ZIP 文件。
         * @param zipEntry ZIP 条目。
         */
        public LibraryEntry(ZipFile zipFile, ZipEntry zipEntry) {
            // Fields are public and non-final, and extractLibrary reads both directly.
            this.zipFile = zipFile;
            this.zipEntry = zipEntry;
        }
    }
}
