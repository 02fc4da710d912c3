/*
 * Stand-in for the Bmob back end SDK (cn.bmob.v3), which cannot be had here. The objects saved are
 * kept by class for the life of the process, queries are answered from them, and every callback
 * comes on the main thread, as from the real service.
 */
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class BmobObject {

    static final Map<Class<?>, List<BmobObject>> TABLES = new HashMap<>();
    private static final AtomicLong SEQUENCE = new AtomicLong();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String objectId;
    private String createdAt;
    transient long sequence;

    public String getObjectId() {
        return objectId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void save(final SaveListener<String> listener) {
        synchronized (TABLES) {
            objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
            createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            sequence = SEQUENCE.incrementAndGet();
            table(getClass()).add(this);
        }
        final String id = objectId;
        MAIN.post(() -> listener.done(id, null));
    }

    public void delete(final UpdateListener listener) {
        boolean removed;
        synchronized (TABLES) {
            removed = table(getClass()).remove(this);
        }
        final BmobException error = removed ? null : new BmobException("object not found for " + objectId);
        MAIN.post(() -> listener.done(error));
    }

    static List<BmobObject> table(Class<?> clazz) {
        List<BmobObject> table = TABLES.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            TABLES.put(clazz, table);
        }
        return table;
    }

    static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
