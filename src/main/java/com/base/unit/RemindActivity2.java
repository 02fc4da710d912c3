/*
 * Full-screen page that shows either the user agreement or the privacy policy, chosen by the
 * "type" extra. It has a centred title at the top, a scrolling body in the middle and a full-width
 * back button at the bottom that finishes the page. The public static strings carry the button
 * labels and floating position that RemindActivity reads, and the body texts are Base64-decoded
 * from literals each time they are requested.
 */
package com.base.unit;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class RemindActivity2 extends Activity {

    private static final int baseId = 0;

    /**
     * Keeps "1", the user agreement, when the intent has no "type" extra.
     */
    private String type = "1";

    /**
     * Public and mutable; RemindActivity reads these for its button labels and, as an integer
     * string, for the floating entry's position.
     */
    public static String leftButtonText = "${left_button}";
    public static String rightButtonText = "${right_button}";
    public static String viewPosition = "${view_position}";

    /**
     * Decodes the literal as NO_WRAP Base64 into UTF-8 on every call. If decoding throws, the
     * literal is returned unchanged, so the screen still gets some text.
     */
    protected static String getRemindContent() {
        String string="${remind_content}";
        try{
            string = new String(Base64.decode(string.getBytes(), Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return string;
    }

    /**
     * Only "1" maps to the agreement title; any other value, "2" included, maps to the privacy
     * policy.
     */
    private String getTitleFor(String type) {
        if (type.equals("1")) {
            return "用户协议";
        } else {
            return "隐私政策";
        }
    }

    /**
     * Uses the same choice rule as getTitleFor and the same decode-or-return-literal fallback as
     * getRemindContent.
     */
    private String getContentFor(String type) {
        String string;
        if (type.equals("1")) {
            string = "${user_agreement_content}";
        } else {
            string = "${privacy_content}";
        }
        try{
            string = new String(Base64.decode(string.getBytes(), Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return string;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra keeps the default "1".
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }

        RelativeLayout root = new RelativeLayout(this);
        root.setId(baseId);
        root.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(Color.parseColor("#ffffffff"));

        TextView text = new TextView(this);
        text.setId(baseId  + 1);
        text.setBackgroundColor(Color.parseColor("#ffffff"));
        // The title uses WRAP_CONTENT width together with CENTER_HORIZONTAL, so it sits centred at
        // the top.
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.setMargins(Utils.dpToPx(this, 15), Utils.dpToPx(this, 10), Utils.dpToPx(this, 15), Utils.dpToPx(this, 10));
        textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        textLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        text.setLayoutParams(textLayoutParams);
        text.setTextColor(Color.parseColor("#000000"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        text.setText(getTitleFor(type));

        Button button0 = new Button(this);
        button0.setId(baseId + 2);
        RelativeLayout.LayoutParams buttonLayoutParams0 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams0.setMargins(Utils.dpToPx(this, 15), Utils.dpToPx(this, 15), Utils.dpToPx(this, 15), Utils.dpToPx(this, 15));
        buttonLayoutParams0.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonLayoutParams0.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        button0.setLayoutParams(buttonLayoutParams0);
        button0.setText("返回");
        button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView text1 = new TextView(this);
        text1.setId(baseId + 3);
        text1.setBackgroundColor(Color.parseColor("#ffffff"));
        RelativeLayout.LayoutParams textLayoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Being ABOVE the button and BELOW the title makes the body fill the space between them;
        // text longer than that space scrolls inside it.
        textLayoutParams1.addRule(RelativeLayout.ABOVE, baseId + 2);
        textLayoutParams1.setMargins(Utils.dpToPx(this, 15), 0, Utils.dpToPx(this, 15), 0);
        textLayoutParams1.addRule(RelativeLayout.BELOW, baseId + 1);
        text1.setLayoutParams(textLayoutParams1);
        text1.setTextColor(Color.parseColor("#000000"));
        text1.setText(getContentFor(type));
        text1.setMovementMethod(ScrollingMovementMethod.getInstance());//超过一屏幕可上下滚动。

        // The body refers to the button and the title by id, and RelativeLayout resolves those
        // rules no matter what order the children are added in.
        root.addView(text);
        root.addView(button0);
        root.addView(text1);

        setContentView(root);
    }

}
