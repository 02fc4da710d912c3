/*
 * Shares one OkHttpClient, with a 15-second connect and a 30-second read timeout, across every
 * call. requestGetBySyn blocks and returns the page text or null. Both download methods stream the
 * body into destDir/fileName through save, which reports each chunk and then the file, with every
 * callback posted to a Handler on the main looper. downLoadFileRef runs on OkHttp's dispatcher
 * threads, while downLoadFileRef_syn blocks the caller until the file is written.
 */
package com.example.so.finalpicshow.utils.okdownload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's HTTP client: pages are fetched on the caller's thread, files are saved with the
 * Referer their host wants, and download progress and results reach the main thread.
 */
public class RequestManager {

    private static final String TAG = "RequestManager";
    /**
     * Created lazily under the class lock by getInstance.
     */
    private static RequestManager instance;

    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The context is not used; every caller gets the same instance.
     */
    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public String requestGetBySyn(String url) {
        // Sends no Referer and decodes with the response's own charset.
        return requestGetBySyn(url, null, null);
    }

    /**
     * The page body decoded in the site's charset (the response's own when null), with the site
     * root hostName as Referer; null when the request fails or the page is not there.
     */
    public String requestGetBySyn(String url, String hostName, String charset) {
        // try-with-resources closes the response, releasing its connection, on every path.
        try (Response response = mClient.newCall(request(url, hostName)).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful()) {
                return null;
            }
            // body.string() decodes by the Content-Type charset, falling back to UTF-8; a given
            // charset name decodes the raw bytes instead, and an unknown name throws an
            // UnsupportedEncodingException, which is an IOException, so null is returned.
            return charset == null ? body.string() : new String(body.bytes(), charset);
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "requestGetBySyn " + url, e);
            return null;
        }
    }

    public void downLoadFileRef(String url, String fileName, String destDir, ReqProgressCallBack<File> callBack, String referer) {
        final File file = new File(destDir, fileName);
        // enqueue returns at once; both callbacks run on OkHttp's background threads, and results
        // reach the main thread through save and failed.
        mClient.newCall(request(url, referer)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(callBack, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                save(response, file, callBack);
            }
        });
    }

    public void downLoadFileRef_syn(String url, String fileName, String destDir, ReqProgressCallBack<File> callBack, String referer) {
        try {
            // Blocks the calling thread, yet callbacks are still posted to the main thread, so
            // they may arrive after this method returns.
            save(mClient.newCall(request(url, referer)).execute(), new File(destDir, fileName), callBack);
        } catch (IOException e) {
            failed(callBack, e.toString());
        }
    }

    private static Request request(String url, String referer) {
        Request.Builder builder = new Request.Builder().url(url);
        // A null referer sends no Referer header.
        if (referer != null) {
            builder.header("Referer", referer);
        }
        return builder.build();
    }

    private void save(Response response, final File file, final ReqProgressCallBack<File> callBack) {
        // The body is closed on every path, including the early return.
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful()) {
                // A non-2xx status fails before the file is created.
                failed(callBack, "HTTP " + response.code());
                return;
            }
            file.getParentFile().mkdirs();
            // contentLength is -1 when the server sends no length; total then stays -1 in every
            // progress call.
            final long total = body.contentLength();
            long current = 0;
            byte[] buf = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                // Each read of up to 8192 bytes posts one progress event, so a 1 MB body gives at
                // least 1048576 / 8192 = 128 events.
                for (int len; (len = in.read(buf)) != -1; ) {
                    out.write(buf, 0, len);
                    current += len;
                    // The lambda needs an effectively final copy of the running count.
                    final long done = current;
                    mHandler.post(() -> callBack.onProgress(total, done));
                }
            }
            // Posted after the inner try has closed the output stream, so the file is complete
            // when the callback runs.
            mHandler.post(() -> callBack.onReqSuccess(file));
        } catch (IOException e) {
            // A partly written file is deleted so no truncated file is left behind.
            file.delete();
            failed(callBack, e.toString());
        }
    }

    /**
     * Every failure path goes through here, so onReqFailed also runs on the main thread.
     */
    private void failed(final ReqProgressCallBack<File> callBack, final String errorMsg) {
        mHandler.post(() -> callBack.onReqFailed(errorMsg));
    }
}
