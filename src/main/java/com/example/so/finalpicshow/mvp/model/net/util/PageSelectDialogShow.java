/*
 * Builds and shows, straight from the constructor, a dialog with two side-by-side inputs for a
 * start and an end page split by a "---" label; Ok hands both raw strings to the subclass's
 * OKAction, Cancel only closes it.
 */
package com.example.so.finalpicshow.mvp.model.net.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PageSelectDialogShow {

	private Context context;

	public PageSelectDialogShow(Context context) {

		this.context = context;

		// Construction alone shows the dialog.
		showDialog();
	}

	public void showDialog() {
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		final EditText inputServer1 = new EditText(context);
		final TextView text = new TextView(context);
		text.setText("---");
		final EditText inputServer2 = new EditText(context);
		linearLayout.addView(inputServer1);
		linearLayout.addView(text);
		linearLayout.addView(inputServer2);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("加载起始和结束页").setView(linearLayout).setNegativeButton(
				"Cancel", null);
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				String from = inputServer1.getText().toString();
				String to = inputServer2.getText().toString();
				// The values are passed unparsed and may be empty; turning them into page numbers
				// is up to OKAction.
				OKAction(from,  to);
			}
		});
		builder.show();
	}

	protected abstract void OKAction(String from,String to);

}
