/*
 * Downloads an m3u8 playlist, collects its segment URLs as absolute addresses and rebuilds the
 * text with those addresses in place.
 */
package com.taltavia.app.httpm3u8;

import com.taltavia.app.data.model.M3u8Info;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class HttpUtil {

    /**
     * 下载 m3u8 并解析：分段地址按播放列表地址补全为绝对地址，m3u8Str 中的分段地址也替换为绝对地址；
     * 请求失败返回 null
     */
    public static M3u8Info getM3u8(String url) throws Exception {
        URL base = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) base.openConnection();
        // Both timeouts are 10 seconds; a timeout or other I/O error propagates to the caller.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            // Any status other than 200 returns null; the finally block disconnects on every path.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            M3u8Info info = new M3u8Info();
            info.tsUrls = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // Blank lines and tag lines starting with # are kept in the text but not counted
                // as segments.
                if (!line.isEmpty() && !line.startsWith("#")) {
                    // A relative name such as seg1.ts resolves against the playlist's folder; an
                    // absolute URL stays as it is.
                    line = new URL(base, line).toString();
                    info.tsUrls.add(line);
                }
                // Every kept line is trimmed and ends with \n, whether or not it is a segment.
                sb.append(line).append('\n');
            }
            reader.close();
            info.m3u8Str = sb.toString();
            info.count = info.tsUrls.size();
            return info;
        } finally {
            conn.disconnect();
        }
    }
}
