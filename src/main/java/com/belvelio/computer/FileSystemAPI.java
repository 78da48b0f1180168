package com.belvelio.computer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Each disk is a folder, named by the disk's UUID, under one root folder.
 */
public class FileSystemAPI {

    public static File root = new File("computers");

    /**
     * A path that leads out of its disk's folder is refused.
     */
    private static File resolve(String uuid, String path) throws IOException {
        File disk = new File(root, uuid).getCanonicalFile();
        File file = new File(disk, path).getCanonicalFile();
        if (!file.toPath().startsWith(disk.toPath())) {
            throw new IOException("Path leaves the disk: " + path);
        }
        return file;
    }

    public static boolean writeFile(String uuid, String path, String content) throws IOException {
        File file = resolve(uuid, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return true;
    }

    /**
     * The file's text, or null if there is no such file.
     */
    public static String readFile(String uuid, String path) throws IOException {
        File file = resolve(uuid, path);
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    /**
     * The names in a folder, sorted; none for a folder not made yet.
     */
    public static String[] list(String uuid, String path) throws IOException {
        String[] names = resolve(uuid, path).list();
        if (names == null) {
            return new String[0];
        }
        Arrays.sort(names);
        return names;
    }
}
