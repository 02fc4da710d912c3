/*
 * Stand-in for the Bmob back end SDK (cn.bmob.v3), which cannot be had here: see BmobObject.
 */
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Equality conditions, one order (a leading "-" for descending), and a page of limit rows (10 unless set) after skip. */
public class BmobQuery<T> {

    private final Map<String, Object> conditions = new LinkedHashMap<>();
    private String order;
    private int limit = 10;
    private int skip;

    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        conditions.put(key, value);
        return this;
    }

    public BmobQuery<T> order(String order) {
        this.order = order;
        return this;
    }

    public BmobQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public BmobQuery<T> setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    /** The class asked for is the type argument of the listener, as in FindListener<Enjoin>. */
    @SuppressWarnings("unchecked")
    public void findObjects(final FindListener<T> listener) {
        Class<?> clazz = (Class<?>) ((ParameterizedType) listener.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        List<T> found = new ArrayList<>();
        BmobException error = null;
        try {
            List<BmobObject> rows;
            synchronized (BmobObject.TABLES) {
                rows = new ArrayList<>(BmobObject.table(clazz));
            }
            List<BmobObject> matching = new ArrayList<>();
            for (BmobObject row : rows) {
                if (matches(row)) {
                    matching.add(row);
                }
            }
            if (order != null) {
                final boolean descending = order.startsWith("-");
                final String key = descending ? order.substring(1) : order;
                Comparator<BmobObject> byKey = (a, b) -> {
                    int c = compare(value(a, key), value(b, key));
                    return c != 0 ? c : Long.compare(a.sequence, b.sequence);
                };
                matching.sort(descending ? byKey.reversed() : byKey);
            }
            for (int i = skip; i < matching.size() && found.size() < limit; i++) {
                found.add((T) matching.get(i));
            }
        } catch (ReflectiveOperationException e) {
            found = null;
            error = new BmobException(e.toString());
        }
        final List<T> result = found;
        final BmobException exception = error;
        BmobObject.post(() -> listener.done(result, exception));
    }

    private boolean matches(BmobObject row) throws ReflectiveOperationException {
        for (Map.Entry<String, Object> condition : conditions.entrySet()) {
            if (!Objects.equals(value(row, condition.getKey()), condition.getValue())) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        return a == null ? (b == null ? 0 : -1) : b == null ? 1 : ((Comparable) a).compareTo(b);
    }

    private static Object value(BmobObject row, String key) {
        for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(key);
                field.setAccessible(true);
                return field.get(row);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no field " + key + " in " + row.getClass().getSimpleName());
    }
}
