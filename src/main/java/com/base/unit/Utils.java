/*
 * Small static helpers: dp-to-pixel conversion, a reflective switch for the static showLog field
 * of com.core.AdLog, and storage of a first-run date and a seconds timestamp. The date and
 * timestamp live in the private preferences file "c_u_c_d" under the keys "fsd" and "rvll". Both
 * storage helpers write once and keep that value, and after an exception they retry with an
 * unconditional write.
 */
package com.base.unit;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {

    protected static String getCurrentDate(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        // Local calendar date such as "2024/03/05".
        return sdf.format(new Date());
    }

    /**
     * Writes "fsd" only when it is absent, so the first recorded date is kept on every later call.
     */
    protected static void saveInstallDate(Context context){
        String installDate = getCurrentDate();
        try {
            SharedPreferences sp = context.getSharedPreferences("c_u_c_d", Context.MODE_PRIVATE);
            if(!sp.contains("fsd")){
                SharedPreferences.Editor spEditor = sp.edit();
                spEditor.putString("fsd", installDate);
                spEditor.commit();
            }
        } catch (Exception e) {
            // The retry overwrites "fsd" without checking whether it exists; a second failure is
            // ignored.
            e.printStackTrace();
            try {
                SharedPreferences sp = context.getSharedPreferences("c_u_c_d", Context.MODE_PRIVATE);
                SharedPreferences.Editor spEditor = sp.edit();
                spEditor.putString("fsd", installDate);
                spEditor.commit();
            } catch (Exception ee) {
            }
        }
    }

    /**
     * Rounds to the nearest pixel for positive values. For example, density 2.75 and 15 dp gives
     * 41.25 + 0.5 = 41.75, which truncates to 41; density 3 and 80 dp gives 240.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Sets a static field through reflection, which is why the target object is null. If the class
     * or field is absent, the exception is printed and nothing changes.
     */
    public static void setAdLogEnabled(boolean enabled){
        try{
            Class clazz=Class.forName("com.core.AdLog");
            Field field=clazz.getDeclaredField("showLog");
            field.setAccessible(true);
            field.set(null, enabled);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns true once commit has been called without throwing; commit's own boolean result is
     * ignored.
     */
    protected static boolean saveTimestamp(Context context, long lastRequestTimestamp){
        boolean result = false;
        try{
            SharedPreferences sp = context.getSharedPreferences("c_u_c_d",Context.MODE_PRIVATE);
            SharedPreferences.Editor spEditor = sp.edit();
            spEditor.putLong("rvll", lastRequestTimestamp);
            spEditor.commit();
            result = true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The value is in whole seconds: for example, 5,999 ms becomes 5. The first call stores the
     * current time, and later calls return that stored value.
     */
    protected static long loadTimestamp(Context context){
        long lastRequestTimestamp = System.currentTimeMillis()/1000;
        try{
            SharedPreferences sp = context.getSharedPreferences("c_u_c_d",Context.MODE_PRIVATE);
            if(!sp.contains("rvll")){
                SharedPreferences.Editor spEditor = sp.edit();
                spEditor.putLong("rvll", lastRequestTimestamp);
                spEditor.commit();
            }
            lastRequestTimestamp = sp.getLong("rvll", lastRequestTimestamp);
        }catch (Exception e){
            e.printStackTrace();
            try {
                SharedPreferences sp = context.getSharedPreferences("c_u_c_d", Context.MODE_PRIVATE);
                SharedPreferences.Editor spEditor = sp.edit();
                spEditor.putLong("rvll", lastRequestTimestamp);
                spEditor.commit();
            } catch (Exception ex) {
                // Returns 0 only when both the first attempt and the retry throw.
                lastRequestTimestamp = 0;
            }
        }
        return lastRequestTimestamp;
    }
}
