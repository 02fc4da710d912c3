/*
 * Bottom dialog, 60% of the screen high, holding a two-level horizontal list. The first level
 * holds fixed category labels; picking one makes the view call requestAdapter2Data, which fills
 * the second level with CusWeb sites from DBManager or WebManager. Picking a site goes to the host
 * through PassData, so setPassData must be called before that. Enter in the keyword field runs a
 * search into the same second list.
 */
package com.example.so.finalpicshow.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.mvp.bean.CusWeb;
import com.example.so.finalpicshow.mvp.model.WebManager;
import com.example.so.finalpicshow.mvp.model.db.DBManager;
import com.example.so.finalpicshow.mvp.view.DoubleRevHorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class SortDialog extends DialogFragment {
    /**
     * Stays null until setPassData; jumpToWeb dereferences it.
     */
    private PassData passData;

    public static SortDialog newInstance() {
        SortDialog newFragment = new SortDialog();
        return newFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("Itemselect", "onCreate: ");
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("Itemselect", "onCreateView: ");
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // The window is pinned to the bottom edge, centered across.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setAttributes(params);
        View view = inflater.inflate(R.layout.fragment_sort,container);
        final DoubleRevHorizontalListView doubleRevHorizontalListView =
                (DoubleRevHorizontalListView) view.findViewById(R.id.horizontalList);
        // Order matters: position 0 is read as the saved likes and position 3 as other sites. Any
        // other label is passed as a keyword. The list holds eight entries despite the initial
        // capacity of 5.
        List<String> list = new ArrayList<>(5);
        list.add("喜欢");
        list.add("美女");
        list.add("🙂");
        list.add("其他");
        list.add("🈲");
        list.add("漫画");
        list.add("视频");
        list.add("失效");

        doubleRevHorizontalListView.getAdapter1().addAll(list);
        doubleRevHorizontalListView.setRequest(new DoubleRevHorizontalListView.IRequest() {
            @Override
            public void requestAdapter2Data(String keyword,int positon) {
                // Position 0 reads the liked sites from the database, position 3 asks
                // getSortOtherWebs, and every other position looks sites up by the label text.
                if (positon==0){
                    List<CusWeb> likeFromDB = DBManager.getLikeFromDB();
                    doubleRevHorizontalListView.getAdapter2().setAll(likeFromDB);
                    return;
                }
                if (positon==3){
                    List<CusWeb> likeFromDB = WebManager.getSortOtherWebs();
                    doubleRevHorizontalListView.getAdapter2().setAll(likeFromDB);
                    return;
                }
                List<CusWeb> sortWebs = WebManager.getSortWebs(keyword);
                doubleRevHorizontalListView.getAdapter2().setAll(sortWebs);
            }

            @Override
            public void jumpToWeb(CusWeb web) {
                passData.jumpToWeb(web);
            }

            @Override
            public void collect(CusWeb s,int position) {
                Log.i("coleect", "collect: ");
                // The site id is stored as an int; an id that is not numeric makes parseInt throw
                // NumberFormatException.
                DBManager.saveLikeToDB(Integer.parseInt(s.getId()));
            }

            @Override
            public void RemoveCollect(CusWeb s,int position) {
                // After deleting, the second list is refilled with the remaining likes.
                DBManager.deleteLikeToDB(Integer.parseInt(s.getId()));
                List<CusWeb> likeFromDB = DBManager.getLikeFromDB();
                doubleRevHorizontalListView.getAdapter2().setAll(likeFromDB);
            }
        });

        final EditText keyword=(EditText)doubleRevHorizontalListView.findViewById(R.id.et_keyword);
        keyword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean b = false;
                // Both ACTION_DOWN and ACTION_UP reach here; the search runs once, on the press.
                if (keyCode== KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                    Toast.makeText(getContext(),"开始搜索",Toast.LENGTH_SHORT).show();

                    // The typed text goes through the same getSortWebs lookup as a category label.
                    List<CusWeb> sortWebs = WebManager.getSortWebs(keyword.getText()
                            .toString());
                    doubleRevHorizontalListView.getAdapter2().setAll(sortWebs);
                    b = true;
                }
                return b;
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        final int screenHeight=getActivity().getResources().getDisplayMetrics().heightPixels; //获取屏幕高度
        // Example: a 1920px-high screen gives a 1152px dialog; the width matches the parent.
        int dialogHeight=(int)(screenHeight*0.6);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,dialogHeight);
        getDialog().setCanceledOnTouchOutside(true);
    }

    public void setPassData(PassData passData) {
        this.passData = passData;
    }

    public interface PassData{
        void jumpToWeb(CusWeb web);
    }

}
