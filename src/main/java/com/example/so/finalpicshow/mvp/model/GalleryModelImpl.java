/*
 * Builds the list of picture folders for the gallery screen by walking the folder "a" under
 * external storage, and keeps that list in Realm. getPicDir first files the root's own .jpg files
 * under the root path. It then splits the root's subfolders into batches that FileTask callables
 * walk recursively on a pool of seven threads, merging each task's path-to-files map into
 * mGruopMap. subGroupOfImage turns that map into GalleryBean items, which are sorted, written to
 * Realm by savePicDir2DB and returned, while getPicDirFromDB reads the stored copy back without
 * scanning. scanAllPic is a MediaStore query that groups JPEG and PNG images by folder name.
 */
package com.example.so.finalpicshow.mvp.model;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.example.so.finalpicshow.MyApplication;
import com.example.so.finalpicshow.mvp.bean.GalleryBean;
import com.example.so.finalpicshow.mvp.bean.StringRealm;
import com.example.so.finalpicshow.mvp.contract.GalleryContract;
import com.example.so.finalpicshow.utils.comparator.NumberComparator;
import com.example.so.finalpicshow.utils.comparator.TimeComparator;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class GalleryModelImpl implements GalleryContract.Model {
    /**
     * Sets the number of threads in the pool, and is also the divisor that sizes each batch of
     * subfolders in getPicDir.
     */
    private static final int THREAD_COUNT = 7;//开七个线程用来处理文件夹
    private ExecutorService executorService = Executors.newFixedThreadPool(THREAD_COUNT);
    /**
     * Made anew by each call to getPicDir, so a second call does not add paths again to folders
     * already present.
     */
    HashMap<String, List<String>> mGruopMap = new HashMap<>();

    /**
     * 利用ContentProvider扫描手机中的所有图片
     */
    private HashMap<String, List<String>> scanAllPic() {
        //内容提供器
        ContentResolver mContentResolver = MyApplication.getInstance().getContentResolver();
        //获取外部存储的Uri
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        //根据Uri从数据库中找
        Cursor mCursor = mContentResolver.query(mImageUri, null,
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED);

        HashMap<String, List<String>> mGruopMap = new HashMap<>();

        // A null cursor gives null, not an empty map.
        if (mCursor == null){
            return null;
        }

        // Rows come in ascending DATE_MODIFIED order, so each folder's list starts with its oldest
        // modified image.
        while (mCursor.moveToNext()) {
            //获取图片的路径
            String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
            //获取该图片的父路径名
            String parentName = new File(path).getParentFile().getName();
            Log.i("aeesdee",path);
            //根据父路径名将图片放入到mGruopMap中
            if (!mGruopMap.containsKey(parentName)) {
                List<String> chileList = new ArrayList<>();
                chileList.add(path);
                mGruopMap.put(parentName, chileList);
            } else {
                mGruopMap.get(parentName).add(path);
            }
        }
        mCursor.close();
        return mGruopMap;
    }

    /**
     * 组装分组界面GridView的数据源，因为我们扫描手机的时候将图片信息放在HashMap中
     * 所以需要遍历HashMap将数据组装成List
     * 根据文件去创建Realm
     *
     * @param mGruopMap map
     */
    private List<GalleryBean> subGroupOfImage(HashMap<String, List<String>> mGruopMap) {
        // An empty map gives an empty list, which getPicDir sorts and stores as no folders.
        List<GalleryBean> list = new ArrayList<>();
        //通过遍历HashMap将数据组装到List
        Iterator<Map.Entry<String, List<String>>> it = mGruopMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<String>> entry = it.next();
            //创建Realm
            GalleryBean mImageBean = new GalleryBean();
            // Keys from getPicDir are full parent paths, so the name kept below is the part after
            // the last slash, e.g. "/storage/emulated/0/a/cats" gives "cats".
            String key = entry.getKey();
            // Every list in the map was created holding one path and only grows, so value.get(0)
            // below has an element.
            List<String> value = entry.getValue();
            //把值按编号排序
            Collections.sort(value, new NumberComparator());
            //转换成RealmList以便存入数据库
            RealmList<StringRealm> value_db = new RealmList<>();
            // Each path is wrapped in a StringRealm so the folder's files can be stored as a
            // RealmList on the bean.
            for (String s : value) {
                StringRealm stringRealm = new StringRealm();
                stringRealm.setData(s);
                value_db.add(stringRealm);
            }
            //截取文件夹的名字
            mImageBean.setFolderName(key.substring(key.lastIndexOf("/") + 1));
            //获取该组文件夹内的图片个数
            mImageBean.setImageCounts(value.size());
            //选取文件夹的首个图片作为文件夹的图标
            mImageBean.setTopImagePath(value.get(0));
            mImageBean.setmData(value_db);
            list.add(mImageBean);
        }
        return list;
    }


    @Override
    public List<GalleryBean> getPicDir() {
        // If "a" is missing or unreadable, listFiles gives null; the loop below then throws, the
        // catch prints it, and the call returns and stores an empty list, removing any folders
        // stored before.
        File[] files = new File(Environment.getExternalStorageDirectory() +"/a").listFiles();
        mGruopMap = new HashMap<>();
        List<File> dir = new ArrayList<>();
        try {
            for (File f : files) {
                if (f.isDirectory()) {
                    // Subfolders are gathered for the thread tasks; only files lying directly in
                    // the root are filed here, keyed by the root's path.
                    dir.add(f);
                } else if (!f.isDirectory() && f.getName().endsWith(".jpg")) {
                    String parentName = f.getParentFile().getPath();
                    if (!mGruopMap.containsKey(parentName)) {
                        List<String> chileList = new ArrayList<>();
                        chileList.add(f.getAbsolutePath());
                        mGruopMap.put(parentName, chileList);
                    } else {
                        mGruopMap.get(parentName).add(f.getPath());
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        Log.i("seeeefffss", "getPicDir: " + dir.size() / THREAD_COUNT);

        int foldersPerTask;
        //如果文件夹少于THREAD_COUNT个，每个任务分配一个文件夹，否则平均分配
        if (dir.size() < THREAD_COUNT){
            foldersPerTask = 1;
        }else {
            foldersPerTask = dir.size() / THREAD_COUNT;
        }
        List<Future<HashMap<String, List<String>>>> futures = new ArrayList<>();
        if (foldersPerTask==0){
            Future<HashMap<String, List<String>>> submit = executorService.submit(new FileTask(dir));
            futures.add(submit);
        }else {
            for (int i = 0; i < dir.size(); i+=foldersPerTask) {
                List<File> taskFolders;
                // The last batch takes whatever remains: with 15 subfolders and 2 per task, the
                // eighth task gets subList(14, 15), a single folder.
                if ((i + foldersPerTask) < dir.size()) {
                    taskFolders = dir.subList(i, i + foldersPerTask);

                    for (File file : taskFolders) {
                        Log.i("seeeefffss", "getPicDir: " + (file.getName() + taskFolders.size() + ""));
                    }

                } else {
                    taskFolders = dir.subList(i, dir.size());

                    for (File file : taskFolders) {
                        Log.i("seeeefffss", "getPicDir: " + (file.getName() + taskFolders.size() + ""));
                    }

                }
                Future<HashMap<String, List<String>>> submit = executorService.submit(new FileTask(taskFolders));
                futures.add(submit);
            }
        }

        // get blocks until each task ends, so getPicDir returns only after every batch is scanned;
        // a failed task or an interrupted wait is printed and that batch's folders are left out.
        for (Future<HashMap<String, List<String>>> future : futures) {
            try {
                HashMap<String, List<String>> stringListHashMap = future.get();
                // Keys are folder paths inside each task's own subfolders, so putAll normally adds
                // entries rather than replacing the root's or another task's.
                mGruopMap.putAll(stringListHashMap);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }
        List<GalleryBean> galleryBeen = subGroupOfImage(mGruopMap);
        // Sorted by TimeComparator before the list is saved and returned.
        Collections.sort(galleryBeen, new TimeComparator());
        savePicDir2DB(galleryBeen);
        return galleryBeen;
    }

    /**
     * Deleting every GalleryBean and copying the new list within one transaction replaces the
     * stored folders as a whole; the Realm opened here is closed once the transaction ends.
     */
    public void savePicDir2DB(List<GalleryBean> galleryBeen){
        Realm saveRealm = Realm.getDefaultInstance();
        saveRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                //删除所有GalleryBean记录后重新写入
                realm.delete(GalleryBean.class);
                realm.copyToRealm(galleryBeen);
            }
        });
        saveRealm.close();
    }

    /**
     * Returns the GalleryBean rows written by the last savePicDir2DB, read from the default Realm
     * without scanning storage.
     */
    @Override
    public List<GalleryBean> getPicDirFromDB() {
        return Realm.getDefaultInstance().where(GalleryBean.class)
            .findAll();
    }

    /**
     * Callable that recursively scans its assigned subfolders and returns a map from each folder
     * path to the .jpg files directly inside it.
     */
    public class FileTask implements Callable<HashMap<String, List<String>>> {
        /**
         * Filled by listFileTxt and returned by call; call clears it first, so running the task
         * again starts empty.
         */
        HashMap<String, List<String>> maps = new HashMap<>();
        private List<File> filesall;

        public FileTask(List<File> filesall) {
            this.filesall = filesall;
            for (File file : filesall) {
                Log.i("seeeefffss", "FileTask: " + (file.getName() + filesall.size() + ""));
            }
        }

        /**
         * Depth-first walk: .jpg files are filed under their parent's path and subfolders are
         * walked in turn. An unreadable folder gives null from listFiles and the catch skips it;
         * an exception mid-loop also drops that folder's remaining entries.
         */
        public void listFileTxt(File file) {
            File[] files = file.listFiles();
            try {
                for (File f : files) {
                    if (!f.isDirectory()) {
                        if (f.getName().endsWith(".jpg")) {
                            String parentName = f.getParentFile().getPath();
                            if (!maps.containsKey(parentName)) {
                                List<String> chileList = new ArrayList<>();
                                chileList.add(f.getAbsolutePath());
                                maps.put(parentName, chileList);
                            } else {
                                maps.get(parentName).add(f.getPath());
                            }
                        }
                    } else if (f.isDirectory()) {
                        listFileTxt(f);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public HashMap<String, List<String>> call() throws Exception {
            maps.clear();
            for (File file : filesall) {
                listFileTxt(file);
            }
            return maps;
        }
    }


}
