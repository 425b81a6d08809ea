/*
 * Lists printers for the user to choose and connects to the chosen one. List rows are built by
 * initAdapter from the static deviceList as it stands when onCreate calls it. Tapping a row takes
 * that row's "description" value as btMac and hands it to the helper held by PrintActivity on a
 * new thread. A PrintStatusThread built on this activity starts in onCreate, and onDestroy clears
 * the volatile polling flag that other threads can read.
 */
package com.evvenex.b2b.ui.activity;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.evvenex.b2b.res.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintSettingActivity extends ListActivity {
	Context context;
	/**
	 * Public and static; onCreate assigns a new empty adapter each time.
	 */
	public static ArrayAdapter<String> deviceAdapter = null;  
	/**
	 * Public and static, so other classes can reach it; buildItems reads it, and onCreate swaps in
	 * a new empty list after initAdapter has already read the old one.
	 */
	public static List <com.zkc.helper.printer.c> deviceList = new ArrayList<com.zkc.helper.printer.c>();  
	private Button addButton;
	TextView statusText;
	LinearLayout scanLayout;
	private String tag = "BtSetting";
	private ArrayAdapter<String> emptyAdapter = null; 
	/**
	 * Read across threads, hence volatile; it starts true and only onDestroy sets it false.
	 */
	volatile boolean polling= true;
	private Thread statusThread;
	public Handler handler;
	private SimpleAdapter simpleAdapter;
	
	
	@Override  
	protected void onCreate(Bundle savedInstanceState)  
	{  
	    super.onCreate(savedInstanceState); 
	    setContentView(R.layout.activity_printsetting);
		// Permits all operations on the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build(); 
		StrictMode.setThreadPolicy(policy); 
	    context = this;
	    emptyAdapter = new ArrayAdapter<String>(this,R.drawable.printer_device_name);  
		initAdapter();
	    scanLayout = (LinearLayout)findViewById(R.id.layoutscan);
	    // The scan area starts hidden.
	    scanLayout.setVisibility(View.GONE);
	    deviceAdapter = new ArrayAdapter<String>(this,R.drawable.printer_device_name);  
	    deviceList = new ArrayList<com.zkc.helper.printer.c>();  
	    
	    addButton = (Button)findViewById(R.id.btn_add);
	    addButton.setText("扫描设备");
	    addButton.setOnClickListener(new PrintSettingClickListener(PrintSettingActivity.this));
	    
	    this.statusText = ((TextView)findViewById(R.id.tv_status));  
	    // A status thread starts here; onDestroy stops it.
	    this.statusThread = new PrintStatusThread(PrintSettingActivity.this);
	    this.statusThread.start();
	}  
	
	final void initAdapter() {
		// Maps each row's "title" and "description" keys onto text1 and text2 of the built-in
		// two-line row layout.
		simpleAdapter = new SimpleAdapter(this, buildItems("simple-list-item-2"), android.R.layout.simple_list_item_2, new String[]{ "title", "description" }, new int[]{ 
			android.R.id.text1, android.R.id.text2 });
		setListAdapter(simpleAdapter);
	}
    
    @Override  
	protected void onListItemClick(ListView l, View v, int position, long id)  
	{  
		// The cast holds because every row the SimpleAdapter serves is one of the maps from
		// buildItems.
		Map<String, String> item = (Map<String, String>) l.getItemAtPosition(position);
		final String btMac = item.get("description").toString();
		// Connecting blocks until the device answers, so it runs off the UI thread; the status
		// thread shows its progress.
		new Thread() {
			@Override
			public void run() {
				try {  
					PrintActivity.printerHelper.a(btMac);
				} catch (Exception e) {
					e.printStackTrace();
				}  
			}
		}.start();
	} 
    
    /**
     * Builds one map per deviceList entry in list order; a null or empty list gives an empty
     * result.
     */
    private List<Map<String, String>> buildItems(String type) {
		List<Map<String, String>> data = new ArrayList<Map<String, String>>();
		if(deviceList != null){
			for(int i=0;i<deviceList.size();i++){		
				Map<String, String> item = new HashMap<String, String>();
				item.put("title", deviceList.get(i).a);
				item.put("description", deviceList.get(i).b);
				data.add(item);
			}
		}else return data;
		return data;
	}  
    
    @Override
    protected void onResume() 
    {
        super.onResume();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        polling = false;
    }

    @Override
    protected void onPause() 
    {
        super.onPause();
    }  

}
