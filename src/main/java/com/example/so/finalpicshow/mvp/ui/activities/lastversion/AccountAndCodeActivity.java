/*
 * Keeps a list of website, account and password entries in an XML file and lets the user add,
 * delete, search and copy them. onCreate builds the toolbar, the list and the add button, opens
 * the XML store at Constant.codeFile and loads every "user" record into EnjoyAdapter. Submitting a
 * non-empty search replaces the list with the matching records and sets mode to SEARCHMODE; back
 * then reloads the full list instead of leaving. Save and delete write the whole record list back
 * to the file. In search mode they reparse it from disk, because the adapter then holds only the
 * matches. Passwords are stored encrypted with DesUtil and decrypted only when copied to the
 * clipboard.
 */
package com.example.so.finalpicshow.mvp.ui.activities.lastversion;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.so.dropview.adapter.BaseAdapter;
import com.example.so.dropview.adapter.BaseViewHolder;
import com.example.so.finalpicshow.Constant;
import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.event.push.AccoutAndCode;
import com.example.so.finalpicshow.utils.DesUtil;
import com.example.so.finalpicshow.utils.XmlUtil;

import java.util.ArrayList;
import java.util.List;

public class AccountAndCodeActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    private static final int REQUEST_READ_CONTACTS = 0;
    private static final int NORMALMODE = 0;
    private static final int SEARCHMODE = 1;
    private static final String[] DUMMY_CREDENTIALS = new String[]{
            "foo@example.com:hello", "bar@example.com:world"
    };

    private RecyclerView mRecyclerView;
    private EnjoyAdapter mAdapter;
    private FloatingActionButton mButton;
    private XmlUtil mXmlUtil;
    /**
     * Add dialog state, recreated on each tap of the add button; save reads mAdd_view and
     * dismisses mAddDialog.
     */
    private AlertDialog.Builder builder2;
    private View mAdd_view;
    private AlertDialog mAddDialog;
    /**
     * Assigned only inside validate, so save can read them only after validate has run.
     */
    private EditText web;
    private EditText accout;
    private EditText code;
    private SearchView searchView;
    /**
     * NORMALMODE while the adapter shows every stored record, SEARCHMODE while it shows only the
     * last query's matches; save, delete and back branch on it.
     */
    private int mode = NORMALMODE;
    private ClipboardManager cm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_code);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("账号");
        Log.i("nnnnn", "onCreate: ");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.scale_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.peizhi_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EnjoyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mButton = (FloatingActionButton) findViewById(R.id.fab);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddAcount();
            }
        });
        // Must be created before getData, which parses through it.
        mXmlUtil = new XmlUtil(Constant.codeFile);
        getData();

    }

    private void getSearchData(String query) {
        // Rereads the file on each search and keeps records whose toString text contains the
        // query, case-sensitively; for example, query "mail" keeps any record whose text includes
        // "mail".
        List<AccoutAndCode> list = mXmlUtil.parse(AccoutAndCode.class, "user");
        List<AccoutAndCode> list2 = new ArrayList<>();
        for (AccoutAndCode accoutAndCode : list) {
            if (accoutAndCode.toString().contains(query))
                list2.add(accoutAndCode);
        }
        mAdapter.setAll(list2);
    }

    private void getData() {
        List<AccoutAndCode> list = mXmlUtil.parse(AccoutAndCode.class, "user");
        mAdapter.setAll(list);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // An empty query leaves the list and mode unchanged, but the view still collapses.
        if (!query.equals("")) {
            getSearchData(query);
            mode = SEARCHMODE;
        }
        // searchView is set in onCreateOptionsMenu, so submitting is only reachable once the menu
        // exists.
        searchView.onActionViewCollapsed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // In search mode, back restores the full list instead of leaving
        if (mode == SEARCHMODE) {
            getData();
            mode = NORMALMODE;
        } else
            super.onBackPressed();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // No filtering while typing; the list changes only on submit.
        return false;
    }

    private void showAddAcount() {
        // A fresh view and builder each time, so earlier input is not kept between openings.
        mAdd_view = LayoutInflater.from(this).inflate(R.layout.dialog_addacount, null);
        builder2 = new AlertDialog.Builder(this);
        builder2.setView(mAdd_view);
        mAdd_view.findViewById(R.id.btn_signup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        mAddDialog = builder2.show();
    }

    private void save() {
        // When invalid, the dialog stays open with the error markers set by validate.
        if (!validate()) {
        } else {
            String web_str = web.getText().toString();
            String accout_str = accout.getText().toString();
            String code_str = code.getText().toString();
            AccoutAndCode accoutAndCode = new AccoutAndCode();
            accoutAndCode.setWebname(web_str);
            accoutAndCode.setAccout(accout_str);
            // Only the password is encrypted; the site name and account are saved as typed.
            accoutAndCode.setCode(DesUtil.encrypt(code_str));
            // Added before getList is read, so in normal mode the saved list already includes the
            // new entry.
            mAdapter.add(accoutAndCode);
            // In search mode the list holds only the matches, so the stored list takes the new entry.
            List<AccoutAndCode> all = mode == SEARCHMODE ? mXmlUtil.parse(AccoutAndCode.class, "user") : mAdapter.getList();
            if (mode == SEARCHMODE) all.add(accoutAndCode);
            mXmlUtil.saveToXml(all);
            mAddDialog.dismiss();
        }
    }

    /**
     * Looks up the three dialog fields and stores them for save, then checks all three rather than
     * stopping at the first empty one. This lets every error show at once, and a field that is now
     * filled has its earlier error cleared.
     */
    public boolean validate() {
        boolean valid = true;

        web = (EditText) mAdd_view.findViewById(R.id.input_email);
        accout = (EditText) mAdd_view.findViewById(R.id.input_password);
        code = (EditText) mAdd_view.findViewById(R.id.input_password_check);

        String web_str = web.getText().toString();
        String accout_str = accout.getText().toString();
        String code_str = code.getText().toString();

        if (web_str.isEmpty()) {
            web.setError("网站描述为空");
            valid = false;
        } else {
            web.setError(null);
        }

        if (accout_str.isEmpty()) {
            accout.setError("账户为空");
            valid = false;
        } else {
            accout.setError(null);
        }


        if (code_str.isEmpty()) {
            code.setError("密码为空");
            valid = false;
        } else {
            code.setError(null);
        }


        return valid;
    }

    // isJiemi: decrypt the stored value before copying it
    private void copyStr(String accout, boolean isJiemi) {
        // With isJiemi false the text is copied unchanged.
        String res = accout;
        if (isJiemi) {
            res = DesUtil.decrypt(accout);
        }
        // The clipboard service is fetched once and cached for later copies.
        if (cm == null) {
            cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        }
        ClipData myClip = ClipData.newPlainText("text", res);
        cm.setPrimaryClip(myClip);
        Toast.makeText(getBaseContext(), "已复制到剪切板", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_huaban, menu);
        MenuItem menuItem = menu.findItem(R.id.search);
        searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setOnQueryTextListener(this);
        searchView.setSubmitButtonEnabled(true);
        searchView.setQueryHint("输入关键字");
        // The search view starts as an icon and expands only when tapped.
        searchView.setIconifiedByDefault(true);
        return true;
    }


    /**
     * Binds each record to a layout_accoutandcode row with copy and delete buttons that act on
     * that row's record.
     */
    class EnjoyAdapter extends BaseAdapter<AccoutAndCode> {

        @Override
        protected int getResLayout() {
            return R.layout.layout_accoutandcode;
        }

        @Override
        protected void convert(BaseViewHolder holder, final AccoutAndCode item, final int position) {
            holder.setText(R.id.description, item.getWebname());
            holder.setText(R.id.accout, "账号：" + item.getAccout());
            // The real password is never shown, and the mask has the same length for every entry.
            holder.setText(R.id.code, "密码：******");
            holder.setOnClick(R.id.acooutCopy, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyStr(item.getAccout(), false);
                }
            });
            holder.setOnClick(R.id.codeCopy, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored code is encrypted, so it is decrypted before copying.
                    copyStr(item.getCode(), true);
                }
            });
            holder.setOnClick(R.id.delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AccountAndCodeActivity.this);
                    builder.setTitle("确定删除");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // position is the index captured when this row was last bound.
                            mAdapter.delete(position);
                            // In search mode the entry is dropped from the stored list, not just the matches.
                            List<AccoutAndCode> all = mode == SEARCHMODE ? mXmlUtil.parse(AccoutAndCode.class, "user") : mAdapter.getList();
                            // The loop runs only in search mode. In normal mode the adapter list
                            // already lacks the deleted record. Only the first stored record
                            // matching all three fields is removed; the code is compared in its
                            // encrypted form.
                            for (int i = 0; mode == SEARCHMODE && i < all.size(); i++) {
                                if (TextUtils.equals(all.get(i).getWebname(), item.getWebname()) && TextUtils.equals(all.get(i).getAccout(), item.getAccout()) && TextUtils.equals(all.get(i).getCode(), item.getCode())) {
                                    all.remove(i);
                                    break;
                                }
                            }
                            mXmlUtil.saveToXml(all);
                        }
                    });
                    builder.show();
                }
            });
        }
    }
}
