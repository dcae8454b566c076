/*
 * Runs one NanoHTTPD instance on a fixed local port, held in static fields and serving the
 * playlist and segments of the video set by execute. serve first tries the request path as a file
 * inside the download folder. Failing that, it tries a file with the same name in the per-video
 * folder, and only then fetches the same path and query from the CDN. In the CDN request, the
 * token read at execute is swapped for the one given to setToken.
 */
package fi.iki.elonen;

import android.content.Context;
import android.text.TextUtils;

import com.taltavia.app.utils.FileUtil;
import com.taltavia.app.utils.SPUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 本地 m3u8 服务（127.0.0.1:8080）：播放页把 m3u8 中的 https://video-cdn.example 换成本服务地址。
 * 请求路径是下载目录 FileUtil.folder_download 中的本地文件（改写后的 m3u8、已下载的 ts）则直接读文件；
 * 否则先找 FileUtil.folder_video/<videoId>/ 下已下载的同名 ts，没有再去 video-cdn.example 取同一路径。
 */
public class M3u8Server extends NanoHTTPD {

    private static final String CDN = "https://video-cdn.example";
    /**
     * Created once by execute; finish stops it and clears it, so a later execute starts a new
     * instance.
     */
    private static M3u8Server server;
    private static String videoId;
    private static String token;
    private static String newToken;

    private M3u8Server() {
        super("127.0.0.1", 8080);
    }

    public static void execute(String id, Context context) {
        videoId = id;
        // Both tokens start out equal, so the path is left unchanged until setToken supplies a
        // different value.
        token = newToken = (String) SPUtils.get(context, "UserInfo", "Token", "");
        if (server == null) {
            server = new M3u8Server();
            try {
                server.start();
            } catch (IOException e) {
                e.printStackTrace();
                // After a failed start the field is null again, so the next execute retries.
                server = null;
            }
        }
    }

    public static void finish() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** 视频 token 更新后，向视频服务器取 ts 时路径中的旧 token 换成新的 */
    public static void setToken(String t) {
        newToken = t;
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        // Any path that does not end in .m3u8 is served as an MPEG-TS segment.
        String mime = uri.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : "video/mp2t";
        try {
            File file = new File(uri);
            // The raw path is used only when it names an existing file whose canonical path is
            // under the download folder. The added separator stops a sibling folder that merely
            // starts with the same name from matching. Otherwise only the last segment is kept:
            // /a/b/seg3.ts becomes folder_video + videoId + "/seg3.ts".
            if (!file.isFile() || !file.getCanonicalPath().startsWith(new File(FileUtil.folder_download).getCanonicalPath() + File.separator)) {
                file = new File(FileUtil.folder_video + videoId + "/" + uri.substring(uri.lastIndexOf('/') + 1));
            }
            if (file.isFile()) {
                return newFixedLengthResponse(Response.Status.OK, mime, new FileInputStream(file), file.length());
            }
            if (!TextUtils.isEmpty(token)) {
                // For example, with token t1 and newToken t2, /hls/t1/seg.ts is requested as
                // /hls/t2/seg.ts.
                uri = uri.replace("/" + token + "/", "/" + newToken + "/");
            }
            String query = session.getQueryParameterString();
            HttpURLConnection conn = (HttpURLConnection) new URL(CDN + uri + (query == null ? "" : "?" + query)).openConnection();
            // Any remote status other than 200 reaches the player as a 404.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                conn.disconnect();
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
            }
            // The remote length is not read, so the connection's stream is sent chunked as the
            // response body.
            return newChunkedResponse(Response.Status.OK, mime, conn.getInputStream());
        } catch (IOException e) {
            // Failures from both local files and the network become a 500 carrying the exception
            // message.
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.getMessage());
        }
    }
}
