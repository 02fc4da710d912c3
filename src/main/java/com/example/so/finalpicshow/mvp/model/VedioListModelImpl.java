/*
 * Builds the list for the video list screen, which getPicDir fills with text files rather than
 * videos. It walks the folder "txt1" under external storage and wraps each large enough .txt file
 * in a VedioListBean holding its path and name. listFileTxt does the walk, appending to the
 * txtList field. scanAllPic is a MediaStore query listing videos with a thumbnail path each, and
 * subGroupOfImage turns a folder-to-files map into folder beans.
 */
package com.example.so.finalpicshow.mvp.model;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.example.so.finalpicshow.MyApplication;
import com.example.so.finalpicshow.mvp.bean.VedioListBean;
import com.example.so.finalpicshow.mvp.contract.VedioListContract;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VedioListModelImpl implements VedioListContract.Model {
    /**
     * Made anew by each call to getPicDir, so files already listed are not appended again.
     */
    List<VedioListBean> txtList = new ArrayList<>();

    @Override
    public List<VedioListBean> getPicDir() {
        // A missing or unreadable "txt1" makes listFiles return null; listFileTxt catches the
        // resulting exception, so an empty list comes back.
        File apkRoot = new File(Environment.getExternalStorageDirectory() + "/txt1");
        txtList = new ArrayList<>();
        listFileTxt(apkRoot);
        return txtList;
    }


    /**
     * 利用ContentProvider扫描手机中的所有视频
     */
    private List<VedioListBean> scanAllPic() {
        //内容提供器
        ContentResolver mContentResolver = MyApplication.getInstance().getContentResolver();
        //获取外部存储的Uri
        Uri mImageUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] thumbColumns = new String[]{MediaStore.Video.Thumbnails.DATA,
                MediaStore.Video.Thumbnails.VIDEO_ID};
        // Only these five columns are read from the video table.
        String[] mediaColumns = new String[]{   //需要获取的文件的属性
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.DISPLAY_NAME,
        };
        Cursor mediaCursor = mContentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaColumns,
                null, null, null);

        // Holds one bean per video row, in the order the provider returns them.
        List<VedioListBean> mGruopMap = new ArrayList<>();

        // A null cursor gives null, not an empty list.
        if (mediaCursor == null){
            return null;
        }

        while (mediaCursor.moveToNext()) {
            //获取视频的路径
            String path = mediaCursor.getString(mediaCursor.getColumnIndex(MediaStore.Video.Media.DATA));
            //获取该视频的父路径名
            String parentName = new File(path).getParentFile().getName();
            int id = mediaCursor.getInt(mediaCursor.getColumnIndex(MediaStore.Video.Media._ID));
            // A separate thumbnail query runs for each video, matching VIDEO_ID to this row's _ID.
            Cursor thumbCursor = mContentResolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                    thumbColumns, MediaStore.Video.Thumbnails.VIDEO_ID + "=" + id, null, null);
            VedioListBean vedioListBean = new VedioListBean();

            vedioListBean.setAbsPath(path);
            vedioListBean.setTitle(mediaCursor.getString(mediaCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)));

            // Only the first thumbnail row is used; with none, the bean's thumbnail path is left
            // unset.
            if (thumbCursor.moveToFirst()){
                String path1 = thumbCursor.getString(thumbCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                Log.i("aeesdee",path1);
                vedioListBean.setThumbPath(path1);
            }
            mGruopMap.add(vedioListBean);
        }
        mediaCursor.close();
        return mGruopMap;
    }
    /**
     * Walks depth first, appending to txtList; the try encloses the whole loop, so an exception
     * drops the rest of that folder's entries.
     */
    public void listFileTxt(File file) {
        File[] files = file.listFiles();
        try {
            for (File f : files) {
                if (!f.isDirectory()) {
                    // 50 * 1024 is 51200 bytes and the test is strict: a 51200-byte file is
                    // skipped, a 51201-byte one kept.
                    if (f.getName().endsWith(".txt")
                            &&(f.length() > 50 * 1024)) {

                        VedioListBean vedioListBean = new VedioListBean();
                        vedioListBean.setAbsPath(f.getAbsolutePath());
                        vedioListBean.setTitle(f.getName());

                        txtList.add(vedioListBean);
                    }
                } else if (f.isDirectory()) {
                    listFileTxt(f);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 组装分组界面GridView的数据源，因为我们扫描手机的时候将图片信息放在HashMap中
     * 所以需要遍历HashMap将数据组装成List
     *
     * @param mGruopMap map
     */
    private List<VedioListBean> subGroupOfImage(HashMap<String, List<String>> mGruopMap) {
        // An empty map gives null rather than an empty list, so callers must check for null.
        if (mGruopMap.size() == 0) {
            return null;
        }
        List<VedioListBean> list = new ArrayList<>();
        //通过遍历HashMap将数据组装到List
        Iterator<Map.Entry<String, List<String>>> it = mGruopMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<String>> entry = it.next();
            VedioListBean mImageBean = new VedioListBean();
            String key = entry.getKey();
            List<String> value = entry.getValue();
            // The key is stored whole as the folder name, with no trimming to its last path
            // segment.
            mImageBean.setFolderName(key);
            //获取该组文件夹内的图片个数
            mImageBean.setImageCounts(value.size());
            //选取文件夹的首个图片作为文件夹的图标
            mImageBean.setTopImagePath(value.get(0));
            mImageBean.setmData(value);
            list.add(mImageBean);
        }
        return list;
    }


}
