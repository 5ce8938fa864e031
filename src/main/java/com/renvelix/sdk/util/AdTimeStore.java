/*
 * Keeps one string in a single file at the root of external storage. The file name is APP_ID
 * followed by PROJECT_ID and a debug or release suffix. writeFile replaces the contents and
 * readFile returns them whole. When storage is not mounted, writeFile does nothing and readFile
 * returns "".
 */
package com.renvelix.sdk.util;

import android.os.Environment;

import com.renvelix.sdk.Logger;
import com.renvelix.sdk.model.AdConstants;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import lombok.SneakyThrows;

/**
 * 读写本地存储的广告展示时间的工具类
 */
public class AdTimeStore {

    /**
     * Evaluated once at class load.
     */
    private static String storageDir = Environment.getExternalStorageDirectory()
            .getAbsolutePath() +File.separator;

    private static String debugFileName = "adtime.txt";

    private static String releaseFileName = "adtime";

    /**
     * 将获取的广告展示数据保存到SD卡
     * @param data 广告展示数据
     */
    public static void writeFile(String data) {

        String sdStateString = Environment.getExternalStorageState();
        if (sdStateString.equals(Environment.MEDIA_MOUNTED)) {

            // The file is deleted before it is opened in append mode, so after the write it holds
            // only data.
            if (fileExists()) {
                File file = new File(getFilePath());
                file.delete();
            }

            BufferedWriter bw = null;
            try {
                // OutputStreamWriter encodes with the platform default charset.
                bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(getFilePath(), true)));
                bw.write(data);
            } catch (Exception e) {
                Logger.e("write2file Exception:"+e.toString());
                e.printStackTrace();
            }finally {
                if (bw!=null){
                    try {
                        Logger.d("saveData succ");
                        bw.close();
                    } catch (IOException e) {
                        Logger.e("write2file IOException:"+e.toString());
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 从SD卡读取保存的时间数据
     * @return 时间数据
     */
    @SneakyThrows
    public static String readFile() {
        StringBuilder content = new StringBuilder("");
        String sdStateString = Environment.getExternalStorageState();
        if (sdStateString.equals(Environment.MEDIA_MOUNTED)) {
            byte[] buffer = new byte[1024];
            int len;
            FileInputStream in = new FileInputStream(getFilePath());
            len = in.read(buffer);
            // read returns -1 at end of stream, which ends the loop.
            while (len > 0) {
                content.append(new String(buffer, 0, len));
                len = in.read(buffer);
            }
            in.close();
        }
        return content.toString();
    }

    /**
     * 判断给定文件是否存在
     * @return 文件是否存在
     */
    public static boolean fileExists() {

        File file = new File(getFilePath());
        return file.exists() ? true : false;
    }

    private static String getFilePath(){
        // The identifiers and suffix are joined with no separator, for example storageDir + "ab" +
        // "12" + "adtime.txt".
        return  Logger.isDeBug()?storageDir+ AdConstants.APP_ID+AdConstants.PROJECT_ID+ debugFileName
             :storageDir+ AdConstants.APP_ID+AdConstants.PROJECT_ID+ releaseFileName;
    }

}
