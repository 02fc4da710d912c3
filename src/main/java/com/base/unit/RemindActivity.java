/*
 * Shows the consent text with an accept button, a decline button and links to the user agreement
 * and privacy policy pages, either as a full activity or as a dialog over MyActivity. Accepting
 * commits "remind" = "1" to shared preferences and hands control back to MyActivity's startup.
 * Declining ends the process, except in the dialog when MyActivity.gotoMode is "3": ads are then
 * turned off and startup goes on. The links open RemindActivity2 with a "type" extra of "1" or
 * "2". A floating entry managed through FloatingView gives a menu that reopens those pages or
 * detaches the entry. All shown text and labels come from RemindActivity2's static members.
 */
package com.base.unit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlalio.FloatingMagnetView;
import com.fenlalio.FloatingView;
import com.fenlalio.MagnetViewListener;

public class RemindActivity extends Activity {

    /**
     * View ids are offsets from this base so that RelativeLayout BELOW rules can name a sibling;
     * they only need to be unique within one root.
     */
    private static final int baseId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The whole screen is built in code, so layout changes go here rather than into resources.
        RelativeLayout root = new RelativeLayout(this);
        root.setId(baseId);
        root.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(Color.parseColor("#ffffffff"));

        TextView text = new TextView(this);
        text.setId(baseId + 1);
        text.setBackgroundColor(Color.parseColor("#ffffffff"));
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Margins are given in dp and converted per device; the 80 dp top margin leaves empty
        // space above the consent text.
        textLayoutParams.setMargins(Utils.dpToPx(this, 15), Utils.dpToPx(this, 80), Utils.dpToPx(this, 15), 0);
        textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        text.setLayoutParams(textLayoutParams);
        text.setText(RemindActivity2.getRemindContent());
        text.setTextColor(Color.parseColor("#000000"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setMovementMethod(ScrollingMovementMethod.getInstance());//超过一屏幕可上下滚动。

        Button button0 = new Button(this);
        button0.setId(baseId + 2);
        RelativeLayout.LayoutParams buttonLayoutParams0 = new RelativeLayout.LayoutParams(Utils.dpToPx(this, 80), RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams0.setMargins(Utils.dpToPx(this, 15), Utils.dpToPx(this, 15), Utils.dpToPx(this, 15), Utils.dpToPx(this, 15));
        // Accept sits at the bottom left and decline at the bottom right; both are 80 dp wide.
        buttonLayoutParams0.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonLayoutParams0.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        button0.setLayoutParams(buttonLayoutParams0);
        button0.setText(RemindActivity2.leftButtonText);
        button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit writes the flag before startup continues, so a later readString(context,
                // "remind") returns "1".
                saveString(RemindActivity.this,"remind","1");
                MyActivity.continueStartup(RemindActivity.this, "1");
            }
        });

        Button button1 = new Button(this);
        button1.setId(baseId + 3);
        RelativeLayout.LayoutParams buttonLayoutParams1 = new RelativeLayout.LayoutParams(Utils.dpToPx(this, 80), RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams1.setMargins(Utils.dpToPx(this, 15), Utils.dpToPx(this, 15), Utils.dpToPx(this, 15), Utils.dpToPx(this, 15));
        buttonLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        button1.setLayoutParams(buttonLayoutParams1);
        button1.setText(RemindActivity2.rightButtonText);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // System.exit stops the whole process, not just this activity, so no other screen
                // of the app stays open.
                System.exit(0);
            }
        });

        TextView text1 = new TextView(this);
        text1.setId(baseId + 4);
        RelativeLayout.LayoutParams textLayoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams1.setMargins(Utils.dpToPx(this, 15), Utils.dpToPx(this, 30), 0, 0);
        // Puts the agreement link under the consent text; the privacy link below is then placed
        // under this link.
        textLayoutParams1.addRule(RelativeLayout.BELOW, baseId + 1);
        text1.setLayoutParams(textLayoutParams1);
        text1.setText("《用户协议》");
        text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text1.setTextColor(Color.parseColor("#0033C1"));
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "1" makes RemindActivity2 show the user agreement.
                openRemindPage(RemindActivity.this, "1");
            }
        });

        TextView text2 = new TextView(this);
        text2.setId(baseId + 5);
        RelativeLayout.LayoutParams textLayoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams2.setMargins(Utils.dpToPx(this, 15), Utils.dpToPx(this, 10), 0, 0);
        textLayoutParams2.addRule(RelativeLayout.BELOW, baseId + 4);
        text2.setLayoutParams(textLayoutParams2);
        text2.setText("《隐私政策》");
        text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text2.setTextColor(Color.parseColor("#0033C1"));
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRemindPage(RemindActivity.this,"2");
            }
        });

        // RelativeLayout places children by their rules, not by the order they are added; add
        // order only decides which child is drawn on top.
        root.addView(text);
        root.addView(button0);
        root.addView(button1);
        root.addView(text1);
        root.addView(text2);

        setContentView(root);

    }

    /**
     * The save and read helpers share this one preferences file, opened with MODE_MULTI_PROCESS.
     */
    protected static SharedPreferences getSharedPrefs(Context context){
        return context.getSharedPreferences("SHARED_ISSUE_PREFERENCES_KEY",  Context.MODE_MULTI_PROCESS);
    }

    protected static void saveString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getSharedPrefs(context).edit();
        editor.putString(key, value);
        // commit blocks until the write finishes; its boolean result is not checked.
        editor.commit();
    }

    protected static String readString(Context context, String key) {
        SharedPreferences prefs = getSharedPrefs(context);
        // A missing key yields "", so callers can compare against "1" without a null check.
        return prefs.getString(key, "");
    }

    /**
     * RemindActivity2 shows the user agreement for "1" and the privacy policy for any other value.
     */
    protected static void openRemindPage(Context context,String type) {
        Intent intent = new Intent(context, RemindActivity2.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 在应用中添加入口
     */
    public static void addPrivacyEntryInApp(final Activity activity) {
        // Stays 0 when viewPosition does not parse as an int; for example, "2" gives 2, while a
        // non-numeric string gives 0.
        int tempViewPos = 0;
        try {
            tempViewPos = Integer.parseInt(RemindActivity2.viewPosition);
        } catch (Exception e) {

        }
        FloatingView.get().add(tempViewPos);
        FloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {
            }

            @Override
            public void onClick(final FloatingMagnetView magnetView) {
                if (magnetView != null) {
                    magnetView.setVisibility(View.GONE);//菜单显示期间隐藏浮窗
                }
                // The menu indexes are 0 for the agreement, 1 for the policy and 2 for closing.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setItems(new CharSequence[]{"用户协议", "隐私政策", "暂时关闭"}, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            openRemindPage(activity,"1");
                        } else if (which == 1) {
                            openRemindPage(activity,"2");
                        } else if (which == 2) {
                            // Detaches the floating entry from this activity only;
                            // attachPrivacyEntryInApp can put it back later.
                            FloatingView.get().detach(activity);
                        }
                    }
                });
                // The dismiss listener is set after show() but still fires on every dismissal,
                // including after an item is chosen, so the hidden floating view always comes
                // back.
                AlertDialog dialog = builder.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (magnetView != null) {
                            magnetView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    /**
     * Thin wrappers that bind the floating entry to, or remove it from, the given activity.
     */
    public static void attachPrivacyEntryInApp(final Activity activity) {
        FloatingView.get().attach(activity);
    }

    public static void detachPrivacyEntryInApp(final Activity activity) {
        FloatingView.get().detach(activity);
    }

    /**
     * Builds the same layout as onCreate, but inside a dialog over MyActivity. Accepting or
     * declining here continues through requestStartupPermissions instead of continueStartup.
     */
    protected static void showPrivacyDialog(final MyActivity myActivity){
        final Dialog dialog = new AlertDialog.Builder(myActivity).create();
        // Only the two buttons close it, so one of accept or decline always runs.
        dialog.setCancelable(false);
        // AlertDialog installs its own layout when it is first shown, so the custom root is set on
        // the window only after show(), at the end of this method; set any earlier, it would be
        // replaced.
        dialog.show();

        RelativeLayout root = new RelativeLayout(myActivity);
        root.setId(baseId);
        root.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(Color.parseColor("#ffffffff"));

        TextView text = new TextView(myActivity);
        text.setId(baseId + 1);
        text.setBackgroundColor(Color.parseColor("#ffffffff"));
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.setMargins(Utils.dpToPx(myActivity, 15), Utils.dpToPx(myActivity, 80), Utils.dpToPx(myActivity, 15), 0);
        textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        text.setLayoutParams(textLayoutParams);
        text.setText(RemindActivity2.getRemindContent());
        text.setTextColor(Color.parseColor("#000000"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setMovementMethod(ScrollingMovementMethod.getInstance());//超过一屏幕可上下滚动。

        Button button0 = new Button(myActivity);
        button0.setId(baseId + 2);
        RelativeLayout.LayoutParams buttonLayoutParams0 = new RelativeLayout.LayoutParams(Utils.dpToPx(myActivity, 80), RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams0.setMargins(Utils.dpToPx(myActivity, 15), Utils.dpToPx(myActivity, 15), Utils.dpToPx(myActivity, 15), Utils.dpToPx(myActivity, 15));
        buttonLayoutParams0.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonLayoutParams0.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        button0.setLayoutParams(buttonLayoutParams0);
        button0.setText(RemindActivity2.leftButtonText);
        button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveString(myActivity, "remind", "1");//再请求权限
                // Closes the dialog before the permission prompt starts, so the two are not on
                // screen together.
                dialog.dismiss();
                myActivity.requestStartupPermissions(myActivity);
            }
        });

        Button button1 = new Button(myActivity);
        button1.setId(baseId + 3);
        RelativeLayout.LayoutParams buttonLayoutParams1 = new RelativeLayout.LayoutParams(Utils.dpToPx(myActivity, 80), RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams1.setMargins(Utils.dpToPx(myActivity, 15), Utils.dpToPx(myActivity, 15), Utils.dpToPx(myActivity, 15), Utils.dpToPx(myActivity, 15));
        buttonLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        button1.setLayoutParams(buttonLayoutParams1);
        button1.setText(RemindActivity2.rightButtonText);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In mode "3", declining does not exit: ads are switched off through the static
                // adEnabled flag and startup goes on without storing "remind". MyActivity.gotoMode
                // must not be null at this point.
                if (MyActivity.gotoMode.equals("3")) {
                    dialog.dismiss();
                    MyActivity.adEnabled = false;
                    myActivity.requestStartupPermissions(myActivity);
                } else {
                    System.exit(0);
                }
            }
        });

        TextView text1 = new TextView(myActivity);
        text1.setId(baseId + 4);
        RelativeLayout.LayoutParams textLayoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams1.setMargins(Utils.dpToPx(myActivity, 15), Utils.dpToPx(myActivity, 30), 0, 0);
        textLayoutParams1.addRule(RelativeLayout.BELOW, baseId + 1);
        text1.setLayoutParams(textLayoutParams1);
        text1.setText("《用户协议》");
        text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text1.setTextColor(Color.parseColor("#0033C1"));
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRemindPage(myActivity, "1");
            }
        });

        TextView text2 = new TextView(myActivity);
        text2.setId(baseId + 5);
        RelativeLayout.LayoutParams textLayoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams2.setMargins(Utils.dpToPx(myActivity, 15), Utils.dpToPx(myActivity, 10), 0, 0);
        textLayoutParams2.addRule(RelativeLayout.BELOW, baseId + 4);
        text2.setLayoutParams(textLayoutParams2);
        text2.setText("《隐私政策》");
        text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text2.setTextColor(Color.parseColor("#0033C1"));
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRemindPage(myActivity,"2");
            }
        });

        root.addView(text);
        root.addView(button0);
        root.addView(button1);
        root.addView(text1);
        root.addView(text2);
        // Replaces the window's content with the custom root, so none of AlertDialog's standard
        // title or button areas are shown.
        dialog.getWindow().setContentView(root);
    }
}
