/*
 * Builds and shows a one-line text-input dialog straight from the constructor; pressing Ok hands
 * the typed text to the subclass's OKAction, while Cancel only closes the dialog.
 */
package com.example.so.finalpicshow.mvp.model.net.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

public abstract class DialogShow {
	
	private Context context;
	
	public DialogShow(Context context){
		
		this.context = context;
		
		// The dialog opens as part of construction, so creating an instance is enough to show it.
		showDialog();
	}
	
	public void showDialog() {
		 final EditText inputServer = new EditText(context);
         AlertDialog.Builder builder = new AlertDialog.Builder(context);
         builder.setTitle("关键字搜索").setView(inputServer).setNegativeButton(
                 "Cancel", null);
       builder.setPositiveButton("Ok", new  DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				 String s = inputServer.getText().toString();
				 OKAction(s);
			}
		});
         builder.show();
	}
	
	protected  abstract void OKAction(String s);
}
