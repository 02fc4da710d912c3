/*
 * Shows a shared list of Enjoin records stored through Bmob and lets the user upload new ones. On
 * creation it opens a wait dialog and runs two queries, one for priority 1 and one for priority 2;
 * priority-2 results are inserted at the top of the list and priority-1 results appended, and the
 * dialog closes on the first successful reply. Scrolling the NestedScrollView to its bottom asks
 * the adapter for the next page of priority-1 records, tracked by page_i. The submit button either
 * switches on AUTH for a fixed user name and password, or saves a new record and reloads the first
 * page. AUTH decides the priority of new uploads and whether a long press deletes an item.
 */
package com.example.so.finalpicshow.mvp.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.example.so.dropview.adapter.BaseViewHolder;
import com.example.so.dropview.adapter.ItemViewDelegate;
import com.example.so.dropview.adapter.LoadMoreAdapter;
import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.event.push.Enjoin;
import com.example.so.finalpicshow.utils.StringAndXmlTrans;

import java.util.List;

public class UploadActivity extends AppCompatActivity   {
    // UI references.
    private EditText mEmailView;
    private EditText mPasswordView;
    private EditText mPeizhiView;
    private View mProgressView;
    private View mLoginFormView;
    private static final int REQUEST_READ_CONTACTS = 0;
    private static final String[] DUMMY_CREDENTIALS = new String[]{
            "foo@example.com:hello", "bar@example.com:world"
    };
    private RecyclerView mRecyclerView;
    private TextView textView;
    private EnjoyAdapter mAdapter;
    /**
     * Count of priority-1 pages already shown; the next load-more request skips page_i*NUM_LIMIT
     * records. It starts at 1 and is set back to 1 after an upload reloads the first NUM_LIMIT
     * records.
     */
    private  int page_i=1;
    private static int NUM_LIMIT=10;
    private NestedScrollView scroller;
    /**
     * Set to true when the fixed user name and password are submitted; nothing in this class
     * clears it, so it holds for the rest of the activity's life. It makes uploads priority 2 and
     * enables long-press deletion.
     */
    private boolean AUTH;
    /**
     * Wait dialog built around textView; the first successful getData reply dismisses it.
     */
    private AlertDialog show;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        Toolbar toolbar= (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("上传与共享");
        Log.i("nnnnn", "onCreate: ");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.scale_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UploadActivity.this.onBackPressed();
            }
        });
        // Set up the login form.
        mEmailView = (EditText) findViewById(R.id.email);
        mPasswordView = (EditText) findViewById(R.id.password);
        mPeizhiView= (EditText) findViewById(R.id.peizhi);
        Button mEmailSignInButton = (Button) findViewById(R.id.email_sign_in_button);
        mEmailSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptLogin();
            }
        });
        mRecyclerView=(RecyclerView)findViewById(R.id.peizhi_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter=new EnjoyAdapter(this,mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // textView is the body of the wait dialog and doubles as its retry button, because getData
        // replaces the waiting text with a reload prompt on failure.
        textView =new TextView(this);
        textView.setText("请等待");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        textView.setGravity(Gravity.CENTER);
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setView(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the waiting text is shown; otherwise the list is emptied
                // before both priorities are fetched again, so a retry does not duplicate items
                // already loaded.
                if(!textView.getText().equals("请等待"))
                {
                    textView.setText("请等待");
                    mAdapter.clearAll();
                    getData(1);
                    getData(2);
                }
            }
        });
        show = builder.show();
        // Both queries run asynchronously; whichever reply arrives first, priority-2 records end
        // up above priority-1 records because they are inserted at position 0.
        getData(1);
        getData(2);
        scroller= (NestedScrollView) findViewById(R.id.nestscroll);
        scroller.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The child's height minus the viewport height is the largest possible scroll
                // offset, so equality means the end was reached; e.g. content of 3000 px in a 1200
                // px viewport triggers at scrollY 1800.
                if (scrollY==v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight()){//判断加载更多
                    mAdapter.onLoadMoreData();
                }
            }
        });
    }

    /**
     * 获取数据
     * @param priority
     */
    private void getData(final int priority) {
        try {
            BmobQuery<Enjoin> sub=new BmobQuery<Enjoin>();
            // Fetches every record of the given priority, newest first; no limit or skip is set
            // here.
            sub.addWhereEqualTo("priority",priority);
            sub.order("-createdAt");
            sub.findObjects(new FindListener<Enjoin>() {
                @Override
                public void done(List<Enjoin> list, BmobException e) {
                    if(e!=null)
                    {
                        // On failure the dialog stays open and its text becomes the reload prompt,
                        // which arms the tap handler set in onCreate.
                        textView.setText("点击重新加载");
                    }
                    else
                    {
                        // Priority 1 is appended at the end, priority 2 inserted at the front, so
                        // records saved with AUTH set stay on top.
                        if(priority==1)
                        {
                            mAdapter.addAll(list);
                        }
                        else
                        {
                            mAdapter.addAllFromPos(0,list);
                        }
                        show.dismiss();
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 上传数据
     */
    private void attemptLogin()  {
        // Reset errors.
        mEmailView.setError(null);
        mPasswordView.setError(null);
        // Store values at the time of the login attempt.
        String email = mEmailView.getText().toString();
        String password = mPasswordView.getText().toString();
        String  peizhi=mPeizhiView.getText().toString();
        // cancel collects every validation failure, so each empty field shows its error before
        // anything is sent.
        boolean cancel = false;
        View focusView = null;

        // Check for a valid email address.
        if (TextUtils.isEmpty(email)) {
            mEmailView.setError("用户为空");
            focusView = mEmailView;
            cancel = true;
        }
        if (TextUtils.isEmpty(password)) {
            mPasswordView.setError("网站名为空");
            focusView = mPasswordView;
            cancel = true;
        }
        // The fixed user name and password pair only switches on AUTH and saves nothing; the
        // configuration field is not checked in this branch.
        if(!cancel&&email.equals("demo_admin")&&password.equals("ADMIN_PASSWORD_PLACEHOLDER"))
        {
            AUTH=true;
            Toast.makeText(this,"管理员登录",Toast.LENGTH_SHORT).show();
        }
        else {
            if (TextUtils.isEmpty(peizhi)) {
                mPeizhiView.setError("配置无效");
                focusView = mPeizhiView;
                cancel = true;
            }
            // The save runs only when user, site name and configuration are all non-empty.
            if (!cancel) {

                Enjoin enjoin = new Enjoin();
                enjoin.setUser(email);
                enjoin.setNetname(password);
                enjoin.setDetail(peizhi);
                // Records saved after the administrator login become priority 2 and are listed at
                // the top; all others are priority 1.
                if(AUTH){
                    enjoin.setPriority(2);
                }
                else
                {
                    enjoin.setPriority(1);
                }
                enjoin.save(new SaveListener<String>() {
                    @Override
                    public void done(String s, BmobException e) {
                        if (e == null) {
                            // After a successful save the first NUM_LIMIT priority-1 records are
                            // reloaded, the list is rebuilt with priority-2 records re-inserted on
                            // top, and page_i is reset so the next load-more starts at skip 10.
                            BmobQuery<Enjoin> bmobQuery = new BmobQuery<Enjoin>();
                            bmobQuery.setLimit(NUM_LIMIT);
                            bmobQuery.addWhereEqualTo("priority", 1);
                            bmobQuery.order("-createdAt");
                            bmobQuery.findObjects(new FindListener<Enjoin>() {
                                @Override
                                public void done(List<Enjoin> list, BmobException e) {
                                    if (e == null) {
                                        mAdapter.clearAll();
                                        mAdapter.addAll(list);
                                        getData(2);
                                        page_i=1;
                                        mRecyclerView.smoothScrollToPosition(0);
                                    }
                                }
                            });
                            // Only site name and configuration are cleared, so the user name stays
                            // for the next upload; these lines run right after the reload query is
                            // sent, before its reply arrives.
                            mPasswordView.setText("");
                            mPeizhiView.setText("");
                            Toast.makeText(UploadActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(UploadActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

        }
    }
    /**
     * Binds every Enjoin with one item layout and supplies LoadMoreAdapter with the paging query
     * and the progress layout.
     */
    class EnjoyAdapter extends LoadMoreAdapter<Enjoin>
    {
        public EnjoyAdapter(Context context, RecyclerView mRecyclerView) {
            super(context, mRecyclerView);


            addItemViewDelegate(new ItemViewDelegate<Enjoin>() {
                @Override
                public int getItemViewLayoutId() {
                    return R.layout.layout_enjoy;
                }

                @Override
                public boolean isForViewType(Enjoin item, int position) {
                    // A single delegate accepts every item, so all rows use the same layout.
                    return true;
                }

                @Override
                public void convert(BaseViewHolder holder, final Enjoin item, final int position) {
                    // User and site name share one text view on two lines; the configuration text
                    // goes to the second view.
                    holder.setText(R.id.yonghu,"上传者："+item.getUser()+"\n网站:"+item.getNetname());
                    holder.setText(R.id.netname,item.getDetail());

                    holder.setWholeOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialog.Builder normalDialog_addNet = new AlertDialog.Builder(UploadActivity.this);
                            normalDialog_addNet.setTitle("输入配置");
                            normalDialog_addNet.setMessage("内容自动插入在a文件夹web4.xml里面，第二行的id不能和已有的重复，可从100开始(如果配置错误打不开应用可删掉这web4文件)");
                            final View inflate = LayoutInflater.from(UploadActivity.this).inflate(R.layout.layout_edit, null);
                            normalDialog_addNet.setView(inflate);
                            final EditText editTextadd=(EditText)inflate.findViewById(R.id.edittext);
                            editTextadd.setText(item.getDetail());
                            Button bottun=(Button) inflate.findViewById(R.id.button);
                            final AlertDialog show = normalDialog_addNet.show();
                            bottun.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The edited text is passed to
                                    // StringAndXmlTrans.addStringToXml only if it contains both an
                                    // opening and a closing url tag, and the toast then asks for a
                                    // restart; in either case the dialog closes.
                                    if(editTextadd.getText().toString().contains("<url>")&&editTextadd.getText().toString().contains("</url>")) {
                                        StringAndXmlTrans.addStringToXml(editTextadd.getText().toString());
                                        show.dismiss();
                                        Toast.makeText(UploadActivity.this, "已加进去，请重启应用", Toast.LENGTH_SHORT).show();
                                    }
                                    else
                                    {
                                        show.dismiss();
                                        Toast.makeText(UploadActivity.this, "无效", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });


                        }
                    });
                    holder.setWholeOnLongClick(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Deletion happens only with AUTH set, and the row is removed from the
                            // adapter at its bound position only after the server reports success.
                            if(AUTH)
                                item.delete(new UpdateListener() {
                                    @Override
                                    public void done(BmobException e) {
                                        if (e != null) {
                                            Toast.makeText(UploadActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        Toast.makeText(UploadActivity.this, "删除", Toast.LENGTH_SHORT).show();
                                        mAdapter.delete(position);
                                    }
                                });
                            // Returning AUTH consumes the long press only after the administrator
                            // login; otherwise the event is passed on.
                            return AUTH;
                        }
                    });
                }
            });

        }

        @Override
        protected void onLoadMoreData() {
            Log.i("nnnnn", "onLoadMoreData: ");
            BmobQuery<Enjoin> bmobQuery=new BmobQuery<>();
            bmobQuery.setLimit(NUM_LIMIT);
            bmobQuery.addWhereEqualTo("priority",1);
            // Skips the pages already shown: with page_i 1 and NUM_LIMIT 10 it requests records 11
            // to 20, and once they arrive page_i becomes 2 so the next call skips 20.
            bmobQuery.setSkip(page_i*NUM_LIMIT);
            bmobQuery.order("-createdAt");
            bmobQuery.findObjects(new FindListener<Enjoin>() {
                @Override
                public void done(List<Enjoin> list, BmobException e) {
                    try {
                        // An empty page leaves page_i unchanged, so reaching the end again repeats
                        // the same query.
                        if (e == null&&list.size()>0) {
                            mAdapter.addAll(list);
                            page_i++;
                        }
                    }catch (Exception ee)
                    {

                    }
                }
            });

        }

        @Override
        protected int getLoadMoreViewID() {
            Log.i("nnnnn", "getLoadMoreViewID: ");
            // Progress-bar layout id returned to LoadMoreAdapter for its load-more view.
            return R.layout.cusprogressbar;
        }
    }
   }
